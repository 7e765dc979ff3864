/*
 * Flat record of refund bank account fields plus a refund id and a remark, mapped by Gson through
 * @Expose fields. Every getter returns the stored value, null included. Unlike ReturnBankBean, the
 * bank type is a plain String with a separate name, and a province sits next to the city.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

public class ReturnRecentInfo {

    @Expose
    private String accountName;
    @Expose
    private String bankCardNo;
    @Expose
    private String bankName;
    /**
     * bankType and bankTypeName are stored independently, so setting one does not update the
     * other, and they can disagree if only one is changed.
     */
    @Expose
    private String bankType;
    @Expose
    private String bankTypeName;
    @Expose
    private String openBankCity;
    @Expose
    private String openBankProvince;
    /**
     * Kept as received. Nothing here checks or formats it, and it is null when the JSON omits it.
     */
    @Expose
    private String refundId;
    @Expose
    private String remark;

    public String getAccountName() {
        return accountName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBankTypeName() {
        return bankTypeName;
    }

    public String getOpenBankCity() {
        return openBankCity;
    }

    public String getOpenBankProvince() {
        return openBankProvince;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getRemark() {
        return remark;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBankTypeName(String bankTypeName) {
        this.bankTypeName = bankTypeName;
    }

    public void setOpenBankCity(String openBankCity) {
        this.openBankCity = openBankCity;
    }

    public void setOpenBankProvince(String openBankProvince) {
        this.openBankProvince = openBankProvince;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
