/*
 * Extends ProductBean with the per-order fields of one product line (quantities, batches, money
 * amounts, flags and tip texts), mapped by Gson and Serializable. Many getters hide null by
 * substituting a default: several strings read as "", applicatioNum as 0, inventoryStatus as "1",
 * and getIsVip, getIsFullGift, getIsSpecialOffer and the overridden getIsRebate as 1. Others, such
 * as getQuantity, getRealShipment, getBatchList and the rebate tip getters, return the stored
 * value, which may be null.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;
import com.obvavel.api.data.BatchBean;

import java.io.Serializable;
import java.util.List;

public class OrderProductBeanBean extends ProductBean implements Serializable {
    @Expose
    private Integer quantity;
    @Expose
    private Integer isVip;
    @Expose
    private Integer isFullGift;
    @Expose
    private Integer isSpecialOffer;
    @Expose
    private String outDrugSecondCategory;
    @Expose
    private String outDrugSecondCategoryName;
    @Expose
    private String batchNumber;
    @Expose
    private List<BatchBean> batchList;
    @Expose
    private String firstBusinessQualification;
    /**
     * Amounts are mixed: productAllMoney and payPrice are text, while freightTotal, billMoney and
     * productShareMoney are doubles that read 0.0 when absent; no conversion between them happens
     * here.
     */
    @Expose
    private String productAllMoney;
    @Expose
    private String payPrice;
    @Expose
    private double freightTotal;
    @Expose
    private Integer realShipment;
    @Expose
    private String arrivalTips;
    @Expose
    private Integer applicatioNum;
    @Expose
    private String inventoryStatus;
    @Expose
    private double billMoney;
    @Expose
    private double productShareMoney;

    @Expose
    private Boolean prohibitionOnSaleSign;
    /**
     * Gson maps by field name, so the JSON key is isPrimationType even though the setter is named
     * setPrimationType.
     */
    @Expose
    private boolean isPrimationType;

    @Expose
    private String agreementRebateProductTips;
    @Expose
    private String normalRebateProductTips;
    @Expose
    private String agreementRebateDetailUrl;

    private String deliveryProductCount;
    private String orderDeliveryDetailId;
    private String recieveCount;
    private String canReturnDesc;
    /**
     * Gson uses the field name setRmaCount as the key; the accessors built on it are isSetRmaCount
     * and setSetRmaCount.
     */
    @Expose
    private boolean setRmaCount;


    /**
     * The only constructor, so every instance starts with the caller's quantity and batchList and
     * all other fields at their defaults until set; it implicitly calls ProductBean's no-argument
     * constructor first.
     */
    public OrderProductBeanBean(Integer quantity, List<BatchBean> batchList) {
        this.quantity = quantity;
        this.batchList = batchList;
    }

    public String getAgreementRebateDetailUrl() {
        return agreementRebateDetailUrl;
    }

    public String getAgreementRebateProductTips() {
        return agreementRebateProductTips;
    }

    public Integer getApplicatioNum() {
        // A missing count reads as 0, so callers can unbox the result to int without a null check.
        return applicatioNum == null ? 0 :applicatioNum;
    }

    public String getArrivalTips() {
        return arrivalTips == null ? "" : arrivalTips;
    }

    public List<BatchBean> getBatchList() {
        return batchList;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public double getBillMoney() {
        return billMoney;
    }

    public String getCanReturnDesc() {
        return canReturnDesc == null ? "" :  canReturnDesc;

    }

    public String getDeliveryProductCount() {
        return deliveryProductCount == null ? "" :deliveryProductCount;
    }

    public String getFirstBusinessQualification() {
        return firstBusinessQualification == null ? "" : firstBusinessQualification;
    }

    public double getFreightTotal() {
        return freightTotal;
    }

    public String getInventoryStatus() {
        // Null reads as "1", not "", so an absent inventory status is reported as that code rather
        // than as blank.
        return inventoryStatus == null ? "1" : inventoryStatus;
    }


    public Integer getIsFullGift() {
        // Null reads as 1, the same default used by getIsVip, getIsSpecialOffer and getIsRebate,
        // so callers can't tell an absent flag from an explicit 1.
        return isFullGift == null ? 1 : isFullGift;
    }

    /**
     * Overrides ProductBean's getter, reading the inherited isRebate field directly and mapping
     * null to 1 like the other flag getters here.
     */
    @Override
    public Integer getIsRebate() {
        return isRebate == null ? 1 : isRebate;
    }

    public Integer getIsSpecialOffer() {
        return isSpecialOffer == null ? 1 : isSpecialOffer;
    }

    public Integer getIsVip() {
        return isVip == null ? 1 : isVip;
    }

    public String getNormalRebateProductTips() {
        return normalRebateProductTips;
    }

    public String getOrderDeliveryDetailId() {
        return orderDeliveryDetailId;
    }

    public boolean isHGB() {
        // True only when the flag is present and true. Boolean.TRUE gives true, while null or
        // Boolean.FALSE give false. The null test before unboxing keeps a missing value from
        // throwing.
        return prohibitionOnSaleSign!=null&&prohibitionOnSaleSign;
    }

    public String getOutDrugSecondCategory() {
        return outDrugSecondCategory == null ? "" : outDrugSecondCategory;
    }

    public String getOutDrugSecondCategoryName() {
        return outDrugSecondCategoryName == null ? "" : outDrugSecondCategoryName;
    }

    public String getPayPrice() {
        return payPrice == null ? "" : payPrice;
    }

    public boolean isPrimationType() {
        return isPrimationType;
    }

    public String getProductAllMoney() {
        return productAllMoney == null ? "" : productAllMoney;
    }

    public double getProductShareMoney() {
        return productShareMoney;
    }

    /**
     * Returns the stored Integer, which is null if never set or supplied; unboxing it to int then
     * throws NullPointerException, and the same holds for getRealShipment.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public Integer getRealShipment() {
        return realShipment;
    }



    public String getRecieveCount() {
        return  recieveCount == null ? "" :recieveCount ;
    }

    public boolean isSetRmaCount() {
        return setRmaCount;
    }

    public void setAgreementRebateDetailUrl(String agreementRebateDetailUrl) {
        this.agreementRebateDetailUrl = agreementRebateDetailUrl;
    }

    public void setAgreementRebateProductTips(String agreementRebateProductTips) {
        this.agreementRebateProductTips = agreementRebateProductTips;
    }

    public void setApplicatioNum(Integer applicatioNum) {
        this.applicatioNum = applicatioNum;
    }

    public void setArrivalTips(String arrivalTips) {
        this.arrivalTips = arrivalTips;
    }

    public void setBatchList(List<BatchBean> batchList) {
        this.batchList = batchList;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public void setCanReturnDesc(String canReturnDesc) {
        this.canReturnDesc = canReturnDesc;
    }

    public void setDeliveryProductCount(String deliveryProductCount) {
        this.deliveryProductCount = deliveryProductCount;
    }

    public void setFirstBusinessQualification(String firstBusinessQualification) {
        this.firstBusinessQualification = firstBusinessQualification;
    }

    public void setFreightTotal(double freightTotal) {
        this.freightTotal = freightTotal;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public void setIsFullGift(Integer isFullGift) {
        this.isFullGift = isFullGift;
    }

    /**
     * Overrides ProductBean's setter and writes the inherited field directly; null is stored as
     * is, and only the getter applies the default of 1.
     */
    @Override
    public void setIsRebate(Integer isRebate) {
        this.isRebate = isRebate;
    }

    public void setIsSpecialOffer(Integer isSpecialOffer) {
        this.isSpecialOffer = isSpecialOffer;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public void setNormalRebateProductTips(String normalRebateProductTips) {
        this.normalRebateProductTips = normalRebateProductTips;
    }

    public void setOrderDeliveryDetailId(String orderDeliveryDetailId) {
        this.orderDeliveryDetailId = orderDeliveryDetailId;
    }

    public void setOutDrugSecondCategory(String outDrugSecondCategory) {
        this.outDrugSecondCategory = outDrugSecondCategory;
    }

    public void setOutDrugSecondCategoryName(String outDrugSecondCategoryName) {
        this.outDrugSecondCategoryName = outDrugSecondCategoryName;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPrimationType(boolean primationType) {
        isPrimationType = primationType;
    }

    public void setProductAllMoney(String productAllMoney) {
        this.productAllMoney = productAllMoney;
    }

    public void setProductShareMoney(double productShareMoney) {
        this.productShareMoney = productShareMoney;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRealShipment(Integer realShipment) {
        this.realShipment = realShipment;
    }



    public void setRecieveCount(String recieveCount) {
        this.recieveCount = recieveCount;
    }

    public void setSetRmaCount(boolean setRmaCount) {
        this.setRmaCount = setRmaCount;
    }
}
