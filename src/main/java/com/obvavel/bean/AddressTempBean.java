/*
 * Carries one stored address record as Gson-exposed fields: receiver, region codes and names, the
 * avenu values, contact, purchaser and audit data. Most string fields start as empty strings,
 * while the codes, avenu values, id and timestamps start as null until they are set.
 * getAddressDetail joins the region names and the detail parts into one space-separated line. The
 * avenu getters turn null into an empty string.
 */
package com.obvavel.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AddressTempBean implements Serializable {

    /**
     * Boxed Integer, so it stays null when the JSON lacks it or it is never set.
     */
    @Expose
    private Integer id;

    @Expose
    private String enterpriseId = "";

    @Expose
    private String receiverName = "";

    /**
     * The three region codes have no default, so they are null until set. getAddressDetail checks
     * provinceCode through "-1".equals, which stays false on null.
     */
    @Expose
    private String provinceCode;
    @Expose
    private String cityCode;
    @Expose
    private String districtCode;

    /**
     * The names and the detail address default to "". Gson keeps these defaults for keys missing
     * from the JSON, because the class has a no-argument constructor.
     */
    @Expose
    private String provinceName = "";

    @Expose
    private String cityName = "";

    @Expose
    private String districtName = "";

    @Expose
    private String address = "";
    /**
     * avenu_name and avenu_code default to null. Their getters return "" instead, but
     * getAddressDetail reads avenu_name directly and skips it when it is null, empty or the text
     * "null".
     */
    @Expose
    private String avenu_name;
    @Expose
    private String avenu_code;
    @Expose
    private String contactPhone = "";

    /**
     * Primitive int, so a missing value reads as 0.
     */
    @Expose
    private int defaultAddress;

    @Expose
    private String createUser = "";
    @Expose
    private String createTime;
    @Expose
    private String updateUser = "";
    @Expose
    private String updateTime;

    @Expose
    private String print_address = "";
    @Expose
    private String purchaser = "";
    @Expose
    private String purchaser_phone = "";

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {

        // Returns "" when provinceCode is exactly "-1" or provinceName is null or empty. A null
        // provinceCode does not take this branch, so then only the name decides.
        if ("-1".equals(provinceCode) || TextUtils.isEmpty(provinceName)){
            return "";
        }else {
            // Province, city and district names are always joined with single spaces, whether or
            // not the city or district is empty.
            String receiverAddress = provinceName + " " + cityName + " " + districtName;
            // Both optional parts are skipped when empty or equal to the literal text "null".
            // Example: provinceName "P", cityName "C", districtName "D", avenu_name "null" and
            // address "X" give "P C D X".
            if (!TextUtils.isEmpty(avenu_name) && !avenu_name.equals("null")) {
                receiverAddress = receiverAddress + " " + avenu_name;
            }
            if (!TextUtils.isEmpty(address)&& !address.equals("null")) {
                receiverAddress = receiverAddress + " " + address;
            }
            return receiverAddress;
        }

    }

    public String getAvenu_code() {
        // Null becomes "" so callers can use the value without a null check; the field itself
        // stays null.
        return avenu_code == null ? "" : avenu_code;
    }

    public String getAvenu_name() {
        return avenu_name == null ? "" : avenu_name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public Integer getId() {
        return id;
    }


    public String getPrint_address() {
        return print_address;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public String getPurchaser_phone() {
        return purchaser_phone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvenu_code(String avenu_code) {
        this.avenu_code = avenu_code;
    }

    public void setAvenu_name(String avenu_name) {
        this.avenu_name = avenu_name;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrint_address(String print_address) {
        this.print_address = print_address;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public void setPurchaser_phone(String purchaser_phone) {
        this.purchaser_phone = purchaser_phone;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String toString() {
        // Leaves out the avenu, print_address and purchaser fields, so they never appear in text
        // built from this string.
        return "AddressTempBean{" +
                "id=" + id +
                ", enterpriseId=" + enterpriseId +
                ", receiverName='" + receiverName + '\'' +
                ", provinceCode=" + provinceCode +
                ", cityCode=" + cityCode +
                ", districtCode=" + districtCode +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", address='" + address + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", defaultAddress=" + defaultAddress +
                ", createUser='" + createUser + '\'' +
                ", createTime=" + createTime +
                ", updateUser='" + updateUser + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
