/*
 * Holds one reason entry, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order
 * and with matching types, since a Parcel is read back positionally. String getters turn null into
 * an empty string, while writeToParcel writes the raw fields, so a null survives a parcel round
 * trip.
 */
package com.obvavel.api.data.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReasonData implements Parcelable {

    @Expose
    private String createDate; // 创建时间
    @Expose
    private String createStaff; // 创建人
    @Expose
    private int delFlag; // 是否删除
    @Expose
    private String id; // ID
    @Expose
    private String name; // 原因name
    @Expose
    private int priority; // 优先级
    @Expose
    private int type;
    @Expose
    private String updateDate; // 修改时间
    @Expose
    private String updateStaff; // 修改人
    @Expose
    private boolean isChecked;

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparceling; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ReasonData> CREATOR = new Parcelable.Creator<ReasonData>() {

        @Override
        public ReasonData createFromParcel(Parcel source) {
            return new ReasonData(source);
        }

        @Override
        public ReasonData[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ReasonData[size];
        }
    };

    public ReasonData() {}

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two reads would put
     * values into the wrong fields or misread the stream.
     */
    protected ReasonData(Parcel in) {
        createDate = in.readString();
        createStaff = in.readString();
        delFlag = in.readInt();
        id = in.readString();
        name = in.readString();
        priority = in.readInt();
        type = in.readInt();
        updateDate = in.readString();
        updateStaff = in.readString();
        // isChecked was written as one byte, 1 or 0, so any nonzero byte reads back as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Returns the same shared CREATOR instance each time.
     */
    public static Creator<ReasonData> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns "" instead of null, e.g. a reason parsed without createDate gives "", so callers
     * need no null check; the other String getters follow the same rule.
     */
    public String getCreateDate() {
        return null == this.createDate ? "" : this.createDate;
    }

    public String getCreateStaff() {
        return null == this.createStaff ? "" : this.createStaff;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return null == this.id ? "" : this.id;
    }

    public String getName() {
        return null == this.name ? "" : this.name;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public String getUpdateDate() {
        return null == this.updateDate ? "" : this.updateDate;
    }

    public String getUpdateStaff() {
        return null == this.updateStaff ? "" : this.updateStaff;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateStaff(String createStaff) {
        this.createStaff = createStaff;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateStaff(String updateStaff) {
        this.updateStaff = updateStaff;
    }

    /**
     * Writes the raw fields rather than the getters, so a null string is parceled as null and read
     * back as null; the order and types here must match the Parcel constructor, with the boolean
     * stored as a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createDate);
        dest.writeString(this.createStaff);
        dest.writeInt(this.delFlag);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.priority);
        dest.writeInt(this.type);
        dest.writeString(this.updateDate);
        dest.writeString(this.updateStaff);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }
}
