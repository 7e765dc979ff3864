/*
 * Carries the values of an after-sales request as plain Strings, goods info and image paths
 * included, with no @Expose mark on any field. Callers create it with one of three constructors
 * and fill the rest through setters. Source starts as "bd" for every instance, whatever
 * constructor is used, until setSource changes it. Only getWorkOrderType turns null into ""; the
 * other getters return null for anything not set.
 */
package com.obvavel.api.data.aftersale;

import java.io.Serializable;

public class AfterSalesSubmitBean implements Serializable {
    private String bdName;
    private String customerId;
    private String customerName;
    private String description;
    private String goodsInfo;
    private String imgPath;
    private String mmType;
    private String refundAccountName;
    private String refundAmount;
    private String refundBankAccount;
    private String refundBankName;
    private String refundRemarks;
    private String refundType;
    private String serviceTypeId;
    private String soNo;
    /**
     * Field initializers run before any constructor body, so none of the constructors needs to set
     * this; a caller wanting another value must call setSource.
     */
    private String source = "bd";
    private String supplyName;
    private String workOrderType;

    public AfterSalesSubmitBean() {
    }

    /**
     * Sets the order number, service type and customer; every other field except source stays
     * null.
     */
    public AfterSalesSubmitBean(String soNo, String serviceTypeId, String customerId) {
        this.soNo = soNo;
        this.serviceTypeId = serviceTypeId;
        this.customerId = customerId;
    }

    /**
     * Same as the three-argument form plus goodsInfo. Note that goodsInfo is the third argument
     * and customerId the last; since all four are Strings, swapping them still compiles.
     */
    public AfterSalesSubmitBean(String soNo, String serviceTypeId, String goodsInfo, String customerId) {
        this.soNo = soNo;
        this.serviceTypeId = serviceTypeId;
        this.goodsInfo = goodsInfo;
        this.customerId = customerId;
    }

    public String getBdName() {
        return bdName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMmType() {
        return mmType;
    }

    public String getRefundAccountName() {
        return refundAccountName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundBankAccount() {
        return refundBankAccount;
    }

    public String getRefundBankName() {
        return refundBankName;
    }

    public String getRefundRemarks() {
        return refundRemarks;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getSoNo() {
        return soNo;
    }

    public String getSource() {
        return source;
    }

    public String getSupplyName() {
        return supplyName;
    }

    /**
     * Gives "" for an unset value. A serializer that reads fields by reflection, as Gson does,
     * still sees null, because it never calls this getter.
     */
    public String getWorkOrderType() {
        if (workOrderType == null) {
            return "";
        }
        return workOrderType;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setMmType(String mmType) {
        this.mmType = mmType;
    }

    public void setRefundAccountName(String refundAccountName) {
        this.refundAccountName = refundAccountName;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundBankAccount(String refundBankAccount) {
        this.refundBankAccount = refundBankAccount;
    }

    public void setRefundBankName(String refundBankName) {
        this.refundBankName = refundBankName;
    }

    public void setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }
}
