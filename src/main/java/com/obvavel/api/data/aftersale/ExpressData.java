/*
 * Describes one shipping carrier option, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor move the same ten
 * fields in the same order: strings and ints directly, and the boolean isChecked as a single byte.
 * CREATOR is the hook Android uses to rebuild instances from a Parcel. isChecked is also marked
 * @Expose, so it travels in JSON too.
 */
package com.obvavel.api.data.aftersale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ExpressData implements Parcelable {

    @Expose
    private String carrierCode;
    @Expose
    private String carrierId;
    @Expose
    private String carrierName;
    @Expose
    private String carrierURL;
    @Expose
    private int enableFlag;
    @Expose
    private int isYhd;
    @Expose
    private String shortName;
    @Expose
    private int venderUse;
    @Expose
    private int yaoUse;
    @Expose
    private boolean isChecked;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read and yields wrong values. Any
     * nonzero byte counts as checked.
     */
    protected ExpressData(Parcel in) {
        carrierCode = in.readString();
        carrierId = in.readString();
        carrierName = in.readString();
        carrierURL = in.readString();
        enableFlag = in.readInt();
        isYhd = in.readInt();
        shortName = in.readString();
        venderUse = in.readInt();
        yaoUse = in.readInt();
        isChecked = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<ExpressData> CREATOR = new Creator<ExpressData>() {
        @Override
        public ExpressData createFromParcel(Parcel in) {
            return new ExpressData(in);
        }

        @Override
        public ExpressData[] newArray(int size) {
            return new ExpressData[size];
        }
    };

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getCarrierURL() {
        return carrierURL;
    }

    public int getEnableFlag() {
        return enableFlag;
    }

    public int getIsYhd() {
        return isYhd;
    }

    public String getShortName() {
        return shortName;
    }

    public int getVenderUse() {
        return venderUse;
    }

    public int getYaoUse() {
        return yaoUse;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCarrierURL(String carrierURL) {
        this.carrierURL = carrierURL;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setIsYhd(int isYhd) {
        this.isYhd = isYhd;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setVenderUse(int venderUse) {
        this.venderUse = venderUse;
    }

    public void setYaoUse(int yaoUse) {
        this.yaoUse = yaoUse;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carrierCode);
        dest.writeString(carrierId);
        dest.writeString(carrierName);
        dest.writeString(carrierURL);
        dest.writeInt(enableFlag);
        dest.writeInt(isYhd);
        dest.writeString(shortName);
        dest.writeInt(venderUse);
        dest.writeInt(yaoUse);
        // Encodes true as 1 and false as 0, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
