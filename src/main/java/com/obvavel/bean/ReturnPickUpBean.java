/*
 * Models the pickup options for a return: carrier and pickup contact details, a list of
 * appointment dates, and under each date a list of hour slots. Gson fills the @Expose fields from
 * JSON. The check flags in both nested classes have no @Expose, so a Gson that honours only
 * exposed fields skips them and they start as false. All three classes are Serializable, so the
 * tree, check flags included, can also go through Java serialization.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ReturnPickUpBean implements Serializable {

    @Expose
    private String carrierId;
    @Expose
    private String carrierName;
    @Expose
    private String pickupAddress;
    @Expose
    private String pickupConsignee;
    @Expose
    private String pickupMobilePhone;
    /**
     * Each element is one bookable date with its own hour slots. It is null when the JSON lacks
     * this key, so check it before iterating.
     */
    @Expose
    private List<OcsRmaCarrierPickupValidAppointTimeDTOsBean> ocsRmaCarrierPickupValidAppointTimeDTOs;

    public String getCarrierId() {
        return carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public List<OcsRmaCarrierPickupValidAppointTimeDTOsBean> getOcsRmaCarrierPickupValidAppointTimeDTOs() {
        return ocsRmaCarrierPickupValidAppointTimeDTOs;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getPickupConsignee() {
        return pickupConsignee;
    }

    public String getPickupMobilePhone() {
        return pickupMobilePhone;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setOcsRmaCarrierPickupValidAppointTimeDTOs(List<OcsRmaCarrierPickupValidAppointTimeDTOsBean> ocsRmaCarrierPickupValidAppointTimeDTOs) {
        this.ocsRmaCarrierPickupValidAppointTimeDTOs = ocsRmaCarrierPickupValidAppointTimeDTOs;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPickupConsignee(String pickupConsignee) {
        this.pickupConsignee = pickupConsignee;
    }

    public void setPickupMobilePhone(String pickupMobilePhone) {
        this.pickupMobilePhone = pickupMobilePhone;
    }

    /**
     * Static nested class, so it needs no enclosing ReturnPickUpBean instance. It holds one date,
     * its display text and the hour slots offered on it.
     */
    public static class OcsRmaCarrierPickupValidAppointTimeDTOsBean implements Serializable {

        /**
         * Not exposed, so with an expose-only Gson it is never read from or written to JSON. It
         * keeps local selection state only and is false after parsing.
         */
        private boolean check;
        @Expose
        private String appointDate;
        @Expose
        private String appointDateDesc;
        /**
         * Hour slots for this date, or null when absent from the JSON.
         */
        @Expose
        private List<OcsRmaPickupAppointTimeHourDTOsBean> ocsRmaPickupAppointTimeHourDTOs;

        public String getAppointDate() {
            return appointDate;
        }

        public String getAppointDateDesc() {
            return appointDateDesc;
        }

        public List<OcsRmaPickupAppointTimeHourDTOsBean> getOcsRmaPickupAppointTimeHourDTOs() {
            return ocsRmaPickupAppointTimeHourDTOs;
        }

        public boolean isCheck() {
            return check;
        }

        public void setAppointDate(String appointDate) {
            this.appointDate = appointDate;
        }

        public void setAppointDateDesc(String appointDateDesc) {
            this.appointDateDesc = appointDateDesc;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setOcsRmaPickupAppointTimeHourDTOs(List<OcsRmaPickupAppointTimeHourDTOsBean> ocsRmaPickupAppointTimeHourDTOs) {
            this.ocsRmaPickupAppointTimeHourDTOs = ocsRmaPickupAppointTimeHourDTOs;
        }
    }

    /**
     * One hour slot within a date, holding raw and display forms of its start and end times plus a
     * combined display string. It is also static, so it needs no enclosing instance.
     */
    public static class OcsRmaPickupAppointTimeHourDTOsBean implements Serializable {
        /**
         * Local selection flag, kept out of expose-only JSON in the same way as the date's check
         * flag.
         */
        private boolean check;
        @Expose
        private String validPickupEndTime;
        @Expose
        private String validPickupEndTimeStr;
        @Expose
        private String validPickupStartTime;
        @Expose
        private String validPickupStartTimeStr;
        /**
         * Stored as received. Nothing here builds it from the start and end strings, so changing
         * those does not update it.
         */
        @Expose
        private String validPickupTimeStr;

        public String getValidPickupEndTime() {
            return validPickupEndTime;
        }

        public String getValidPickupEndTimeStr() {
            return validPickupEndTimeStr;
        }

        public String getValidPickupStartTime() {
            return validPickupStartTime;
        }

        public String getValidPickupStartTimeStr() {
            return validPickupStartTimeStr;
        }

        public String getValidPickupTimeStr() {
            return validPickupTimeStr;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setValidPickupEndTime(String validPickupEndTime) {
            this.validPickupEndTime = validPickupEndTime;
        }

        public void setValidPickupEndTimeStr(String validPickupEndTimeStr) {
            this.validPickupEndTimeStr = validPickupEndTimeStr;
        }

        public void setValidPickupStartTime(String validPickupStartTime) {
            this.validPickupStartTime = validPickupStartTime;
        }

        public void setValidPickupStartTimeStr(String validPickupStartTimeStr) {
            this.validPickupStartTimeStr = validPickupStartTimeStr;
        }

        public void setValidPickupTimeStr(String validPickupTimeStr) {
            this.validPickupTimeStr = validPickupTimeStr;
        }
    }
}
