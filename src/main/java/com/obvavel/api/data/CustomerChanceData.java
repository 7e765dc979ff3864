/*
 * Describes one customer-opportunity reminder, loaded through Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the eight strings to a Parcel, and CREATOR
 * rebuilds an instance through the protected constructor, which reads them back. Getters turn null
 * into an empty string, except the customer count, which falls back to "0".
 */
package com.obvavel.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * @Description: 提醒客户信息明细
 */
public class CustomerChanceData implements Parcelable {

    @Expose private String chanceType; //商机类型
    @Expose private String content; //详细内容
    @Expose private String customerCount; //商机数量
    @Expose private String grade; //客户等级
    @Expose private String remark; //备注
    @Expose private String title; //标题
    @Expose private String type; //类型
    @Expose private String url; //链接地址

    /**
     * Reads the fields in exactly the order writeToParcel writes them, content first and
     * chanceType last; changing the order on one side only puts values into the wrong fields.
     */
    protected CustomerChanceData(Parcel in) {
        content = in.readString();
        title = in.readString();
        grade = in.readString();
        customerCount = in.readString();
        remark = in.readString();
        url = in.readString();
        type = in.readString();
        chanceType = in.readString();
    }

    /**
     * Parcelable requires this field: the platform uses it to rebuild single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<CustomerChanceData> CREATOR = new Creator<CustomerChanceData>() {
        @Override
        public CustomerChanceData createFromParcel(Parcel in) {
            return new CustomerChanceData(in);
        }

        @Override
        public CustomerChanceData[] newArray(int size) {
            return new CustomerChanceData[size];
        }
    };

    public String getChanceType() {
        return chanceType == null ? "" : chanceType;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCustomerCount() {
        // Defaults to "0" rather than "" so a missing count still parses as a number.
        return customerCount == null ? "0" : customerCount;
    }

    public String getGrade() {
        return grade == null ? "" : grade;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setChanceType(String chanceType) {
        this.chanceType = chanceType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No-argument constructor for building instances directly; Gson also uses a no-argument
     * constructor when one exists.
     */
    public CustomerChanceData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(title);
        parcel.writeString(grade);
        parcel.writeString(customerCount);
        parcel.writeString(remark);
        parcel.writeString(url);
        parcel.writeString(type);
        parcel.writeString(chanceType);
    }
}
