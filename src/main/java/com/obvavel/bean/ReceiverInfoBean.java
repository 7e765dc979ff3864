/*
 * Wraps a response with error and success flags, a code string and a nested ResultBean of address
 * and contact text, both classes Serializable. getCode and every String getter in ResultBean turn
 * null into an empty string, so callers can display them without checks. Only some fields carry
 * @Expose: all four outer fields and ten location fields in ResultBean, while isNeed,
 * wholeAddress, streetId and streetName have none.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ReceiverInfoBean implements Serializable {

    /**
     * This flag and success are separate fields, not one derived from the other, so both can be
     * true or both false; nothing here keeps them consistent.
     */
    @Expose
    private boolean error;
    @Expose
    private boolean success;
    /**
     * Null when the response carried no result; unlike the String getters, getResult does not
     * substitute a default.
     */
    @Expose
    private ResultBean result;

    /**
     * Never returns null; a missing code reads as empty, the same as an explicit empty code.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Declared below its accessors, which makes no difference to Java or to Gson.
     */
    @Expose
    private String code;

    public boolean isError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static and Serializable, so it can be created and serialized without an outer instance, and
     * it is serialized along with the outer bean that holds it.
     */
    public static class ResultBean implements Serializable {

        private boolean isNeed;

        @Expose
        private String cityName;
        @Expose
        private String consignee;
        @Expose
        private String areaName;
        @Expose
        private String address;
        @Expose
        private String childOrderId;
        @Expose
        private String areaId;
        @Expose
        private String mobilePhone;
        @Expose
        private String cityId;
        @Expose
        private String provinceId;
        @Expose
        private String provinceName;

        /**
         * Also unmarked, so with that Gson setting it is filled only through its setter, and
         * getWholeAddress returns an empty string until then.
         */
        private String wholeAddress;

        public String getStreetId() {
            return streetId == null ? "" : streetId;
        }

        public void setStreetId(String streetId) {
            this.streetId = streetId;
        }

        private String streetId;
        private String streetName;

        public String getStreetName() {
            return  streetName == null ? "" : streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getWholeAddress() {
            return wholeAddress == null ? "" : wholeAddress;
        }

        public void setWholeAddress(String wholeAddress) {
            this.wholeAddress = wholeAddress;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getAreaName() {
            return areaName == null ? "" : areaName;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getChildOrderId() {
            return childOrderId == null ? "" : childOrderId;
        }

        public String getAreaId() {
            return areaId == null ? "" : areaId;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        public String getCityId() {
            return cityId == null ? "" : cityId;
        }

        public String getProvinceId() {
            return provinceId == null ? "" : provinceId;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChildOrderId(String childOrderId) {
            this.childOrderId = childOrderId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        /**
         * Getter isNeed and setter setNeed wrap a field also named isNeed, so JavaBean-style tools
         * see a property called need.
         */
        public boolean isNeed() {
            return isNeed;
        }

        public void setNeed(boolean need) {
            isNeed = need;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
