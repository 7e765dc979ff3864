/*
 * Carries one after-sales entry, loaded through Gson and passed between components as a
 * Parcelable. The protected constructor reads title, url, customerCount and afterSaleType in the
 * same order writeToParcel writes them, and CREATOR passes each Parcel to that constructor.
 */
package com.obvavel.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * @Description: 发现页面售后信息
 */
public class FindAfterSalesData implements Parcelable {

    @Expose private String afterSaleType;
    @Expose private String customerCount;
    @Expose private String title;
    @Expose private String url;

    /**
     * The order must match writeToParcel, so a new field has to go at the same position on both
     * sides.
     */
    protected FindAfterSalesData(Parcel in) {
        title = in.readString();
        url = in.readString();
        customerCount = in.readString();
        afterSaleType = in.readString();
    }

    public static final Creator<FindAfterSalesData> CREATOR = new Creator<FindAfterSalesData>() {
        @Override
        public FindAfterSalesData createFromParcel(Parcel in) {
            return new FindAfterSalesData(in);
        }

        @Override
        public FindAfterSalesData[] newArray(int size) {
            return new FindAfterSalesData[size];
        }
    };

    public String getAfterSaleType() {
        return afterSaleType == null ? "" : afterSaleType;
    }

    public String getCustomerCount() {
        // A null count reads as "0"; the other getters fall back to an empty string.
        return customerCount == null ? "0" : customerCount;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setAfterSaleType(String afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FindAfterSalesData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeString(customerCount);
        parcel.writeString(afterSaleType);
    }
}
