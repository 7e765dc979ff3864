/*
 * Holds a shipment's tracking record for Gson mapping and for passing between Android components
 * as a Parcelable: a waybill number, a carrier name, an order status and a list of timestamped
 * LogsBean entries. The outer writeToParcel writes the three strings, then the log list with
 * writeTypedList. The Parcel constructor reads them back in that order and rebuilds each entry
 * through LogsBean.CREATOR. Both classes keep a public no-argument constructor for creating empty
 * instances.
 */
package com.obvavel.api.data.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ExpressLogData implements Parcelable {

    @Expose
    private String waybillNo;
    @Expose
    private String carrierName;
    @Expose
    private String orderStatus;
    @Expose
    private List<LogsBean> logs;


    public ExpressLogData() {

    }


    protected ExpressLogData(Parcel in) {
        waybillNo = in.readString();
        carrierName = in.readString();
        orderStatus = in.readString();
        // createTypedArrayList rebuilds each entry with LogsBean.CREATOR; a null list written by
        // writeTypedList comes back as null, not as an empty list.
        logs = in.createTypedArrayList(LogsBean.CREATOR);
    }

    public static final Creator<ExpressLogData> CREATOR = new Creator<ExpressLogData>() {
        @Override
        public ExpressLogData createFromParcel(Parcel in) {
            return new ExpressLogData(in);
        }

        @Override
        public ExpressLogData[] newArray(int size) {
            return new ExpressLogData[size];
        }
    };

    public String getCarrierName() {
        return carrierName;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(waybillNo);
        dest.writeString(carrierName);
        dest.writeString(orderStatus);
        // Pairs with createTypedArrayList in the Parcel constructor; each entry is written by its
        // own LogsBean.writeToParcel, after a leading count.
        dest.writeTypedList(logs);
    }


    /**
     * One tracking step made of three strings. Its Parcel constructor reads context, ftime and
     * time in the same order its writeToParcel writes them, and the outer class relies on this
     * CREATOR to restore the list.
     */
    public static class LogsBean implements Parcelable {

        @Expose
        private String context;
        @Expose
        private String ftime;
        @Expose
        private String time;

        public LogsBean() {

        }


        protected LogsBean(Parcel in) {
            context = in.readString();
            ftime = in.readString();
            time = in.readString();
        }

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

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }

        public String getTime() {
            return time;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(context);
            dest.writeString(ftime);
            dest.writeString(time);
        }
    }
}
