/*
 * Carries the carrier tracking result for a return: carrier identity, tracking number, a status
 * string and a list of LogsBean step records. Gson fills it, and Android components pass it
 * between each other as a Parcelable. Each class writes its fields to a Parcel in writeToParcel
 * and reads them back in the same order in its protected Parcel constructor, which its CREATOR
 * calls. The outer class hands the log list to LogsBean's CREATOR, so a change to either class's
 * field sequence must be made on both its write and read sides.
 */
package com.obvavel.api.data.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ReturnLogisticsData implements Parcelable {

    @Expose
    private String status;
    @Expose
    private String carrierId;
    @Expose
    private String carrierName;
    @Expose
    private String expressNum;
    @Expose
    private List<LogsBean> logs;

    /**
     * Reads in exactly the order writeToParcel writes: four strings, then the typed list. Adding,
     * removing or reordering a field on only one side shifts every later read and yields a
     * corrupted object or a parcel read error.
     */
    protected ReturnLogisticsData(Parcel in) {
        status = in.readString();
        carrierId = in.readString();
        carrierName = in.readString();
        expressNum = in.readString();
        // writeTypedList records -1 for a null list, and createTypedArrayList turns that back into
        // null. A missing log list therefore comes back as null, not as an empty list.
        logs = in.createTypedArrayList(LogsBean.CREATOR);
    }

    /**
     * Android locates this public static field by name to rebuild instances from a Parcel.
     * newArray only allocates, so every slot starts as null.
     */
    public static final Creator<ReturnLogisticsData> CREATOR = new Creator<ReturnLogisticsData>() {
        @Override
        public ReturnLogisticsData createFromParcel(Parcel in) {
            return new ReturnLogisticsData(in);
        }

        @Override
        public ReturnLogisticsData[] newArray(int size) {
            return new ReturnLogisticsData[size];
        }
    };

    public String getCarrierId() {
        return carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public String getStatus() {
        return status;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Zero declares that the parcel holds no file descriptors, and none of the fields here is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String fields may be null; writeString encodes null and readString returns it unchanged.
     * Each element of logs is written through LogsBean.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(carrierId);
        parcel.writeString(carrierName);
        parcel.writeString(expressNum);
        parcel.writeTypedList(logs);
    }

    /**
     * One tracking step of a shipment. It is parcelled field by field in the same style as the
     * outer class, with the boolean stored as a byte because the constructor reads it back with
     * readByte.
     */
    public static class LogsBean implements Parcelable {

        @Expose
        private double actualGrossWeight;

        @Expose
        private String carrierId;
        @Expose
        private String carrierName;

        @Expose
        private boolean changeOrderState;

        @Expose
        private String childOrderId;

        @Expose
        private String contactPerson;
        @Expose
        private String contactPhone;

        @Expose
        private String createDate;

        @Expose
        private int dealFlag;

        @Expose
        private String doOpTime;

        @Expose
        private int doStatus;
        @Expose
        private String doStepInfo;

        @Expose
        private String expressNum;

        @Expose
        private int logKey;
        @Expose
        private String logSource;
        @Expose
        private String opStepCode;

        @Expose
        private String orderDoNo;

        @Expose
        private String remark;

        @Expose
        private String updateTime;

        /**
         * Nineteen reads whose order and types must mirror writeToParcel one for one. Reading an
         * int where a String was written, for example, misaligns every field after it.
         */
        protected LogsBean(Parcel in) {
            actualGrossWeight = in.readDouble();
            carrierId = in.readString();
            carrierName = in.readString();
            // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes
            // for changeOrderState.
            changeOrderState = in.readByte() != 0;
            childOrderId = in.readString();
            contactPerson = in.readString();
            contactPhone = in.readString();
            createDate = in.readString();
            dealFlag = in.readInt();
            doOpTime = in.readString();
            doStatus = in.readInt();
            doStepInfo = in.readString();
            expressNum = in.readString();
            logKey = in.readInt();
            logSource = in.readString();
            opStepCode = in.readString();
            orderDoNo = in.readString();
            remark = in.readString();
            updateTime = in.readString();
        }

        /**
         * Used both by Android for a single LogsBean and by the outer constructor's
         * createTypedArrayList to rebuild each list element.
         */
        public static final Creator<LogsBean> CREATOR = new Creator<LogsBean>() {
            @Override
            public LogsBean createFromParcel(Parcel in) {
                return new LogsBean(in);
            }

            @Override
            public LogsBean[] newArray(int size) {
                return new LogsBean[size];
            }
        };

        public double getActualGrossWeight() {
            return actualGrossWeight;
        }

        public String getCarrierId() {
            return carrierId;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getChildOrderId() {
            return childOrderId;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getDealFlag() {
            return dealFlag;
        }

        public String getDoOpTime() {
            return doOpTime;
        }

        public int getDoStatus() {
            return doStatus;
        }

        public String getDoStepInfo() {
            return doStepInfo;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public int getLogKey() {
            return logKey;
        }

        public String getLogSource() {
            return logSource;
        }

        public String getOpStepCode() {
            return opStepCode;
        }

        public String getOrderDoNo() {
            return orderDoNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isChangeOrderState() {
            return changeOrderState;
        }

        public void setActualGrossWeight(double actualGrossWeight) {
            this.actualGrossWeight = actualGrossWeight;
        }

        public void setCarrierId(String carrierId) {
            this.carrierId = carrierId;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setChangeOrderState(boolean changeOrderState) {
            this.changeOrderState = changeOrderState;
        }

        public void setChildOrderId(String childOrderId) {
            this.childOrderId = childOrderId;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDealFlag(int dealFlag) {
            this.dealFlag = dealFlag;
        }

        public void setDoOpTime(String doOpTime) {
            this.doOpTime = doOpTime;
        }

        public void setDoStatus(int doStatus) {
            this.doStatus = doStatus;
        }

        public void setDoStepInfo(String doStepInfo) {
            this.doStepInfo = doStepInfo;
        }

        public void setExpressNum(String expressNum) {
            this.expressNum = expressNum;
        }

        public void setLogKey(int logKey) {
            this.logKey = logKey;
        }

        public void setLogSource(String logSource) {
            this.logSource = logSource;
        }

        public void setOpStepCode(String opStepCode) {
            this.opStepCode = opStepCode;
        }

        public void setOrderDoNo(String orderDoNo) {
            this.orderDoNo = orderDoNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same order the Parcel constructor reads: a double, then Strings and ints
         * interleaved. Edit both methods together.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeDouble(actualGrossWeight);
            parcel.writeString(carrierId);
            parcel.writeString(carrierName);
            // Stores true as 1 and false as 0, the values the constructor's readByte comparison
            // expects.
            parcel.writeByte((byte) (changeOrderState ? 1 : 0));
            parcel.writeString(childOrderId);
            parcel.writeString(contactPerson);
            parcel.writeString(contactPhone);
            parcel.writeString(createDate);
            parcel.writeInt(dealFlag);
            parcel.writeString(doOpTime);
            parcel.writeInt(doStatus);
            parcel.writeString(doStepInfo);
            parcel.writeString(expressNum);
            parcel.writeInt(logKey);
            parcel.writeString(logSource);
            parcel.writeString(opStepCode);
            parcel.writeString(orderDoNo);
            parcel.writeString(remark);
            parcel.writeString(updateTime);
        }
    }
}
