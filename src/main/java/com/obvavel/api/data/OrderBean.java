/*
 * Carries one order as Gson-mapped fields: amounts, status, timing, delivery, invoice, product and
 * freight-rule lists, and supplier and contact details, plus two fields without @Expose, times and
 * loadTime. Most getters return the stored value as is, so String, boxed, BigDecimal and list
 * fields may be null. A few substitute defaults instead: an empty string, "1", 0 or an empty list.
 * loadTime records when the instance was constructed, and getLoadDelayTime measures the
 * milliseconds since then.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Serializable {

    @Expose
    private AddressBean address;
    @Expose
    private String adviserName;
    @Expose
    private String adviserPhoneNumber;
    @Expose
    private String applyTime;
    @Expose
    private String arrivalTime;
    @Expose
    private String arrivalTips;
    /**
     * Primitive int and double fields read as 0 when the key is absent, so 0 cannot be told apart
     * from a missing value, unlike the boxed Integer and Double fields, which stay null, and the
     * self* fields, which start at -1.
     */
    @Expose
    private int billType;
    /**
     * Amounts such as this one, finalPay, freight and orderTotal are double, while
     * orderCouponMoney, orderPlatformCouponMoney and the two rebate fields are BigDecimal.
     * Combining them means converting one side first, for example with
     * BigDecimal.valueOf(couponMoney).
     */
    @Expose
    private double couponMoney;
    @Expose
    private String createTime;
    @Expose
    private int delayTimes;
    @Expose
    private int deliveryMethod;
    @Expose
    private String exceptionOrderId;
    @Expose
    private double finalPay;
    @Expose
    private double freight;
    @Expose
    private int hasSellerRemark;
    @Expose
    private String inventoryStatus;
    @Expose
    private List<InvoiceDto> invoiceDtoList;
    @Expose
    private String isEvaluate;
    @Expose
    private String isPromotionChange;
    @Expose
    private int isSupportIM;
    @Expose
    private String leaveMsg;
    @Expose
    private String merchantDesc;
    /**
     * BigDecimal fields have no getter default and are null when absent, so callers must check for
     * null before calling add or compareTo on them.
     */
    @Expose
    private BigDecimal orderCouponMoney;
    /**
     * Boxed, so it stays null when absent, unlike orderFullReductionMoney, which reads 0.0;
     * unboxing a null value into a double throws NullPointerException.
     */
    @Expose
    private Double orderFullReductionIntegration;
    @Expose
    private double orderFullReductionMoney;
    @Expose
    private String orderId;
    @Expose
    private BigDecimal orderPlatformCouponMoney;
    @Expose
    private String orderPromotionGift;
    @Expose
    private BigDecimal orderRebateDeductibleMoney;
    @Expose
    private BigDecimal orderRebateObtainMoney;
    @Expose
    private String orderStatus;
    @Expose
    private String orderStatusName;
    @Expose
    private double orderTotal;
    @Expose
    private String orderType;
    //退货单使用
    @Expose
    private String originalDeliveryId;
    @Expose
    private String parentOrderId;
    @Expose
    private String partDeliveryType;
    @Expose
    private String payName;
    @Expose
    private String payTypeId;
    @Expose
    private List<String> picurlList;
    @Expose
    private String portionDelivery;
    @Expose
    private int postponeTime;
    /**
     * Unlike invoiceDtoList and picurlList, productList and ruleList get no empty-list fallback in
     * their getters.
     */
    @Expose
    private List<OrderProductBeanBean> productList;
    @Expose
    private int productNumber;
    @Expose
    private long residualTime;
    @Expose
    private String returnDesc;
    @Expose
    private List<FreighRuleBean> ruleList;
    @Expose
    private String selectDeliveryAddressId;
    @Expose
    private String sellerToBuyerRemark;
    @Expose
    private String shopExtendText;
    @Expose
    private String supplyId;
    @Expose
    private String supplyName;
    @Expose
    private int varietyNumber;
    @Expose
    private String qq;
    @Expose
    private String xiaoNengId;
    @Expose
    private Integer isZiYingFlag;
    /**
     * Boxed with no getter default; getPayType may return null, and assigning that result to an
     * int unboxes it and throws NullPointerException.
     */
    @Expose
    private Integer payType;
    @Expose
    private String complaintFlag;
    /**
     * Starts as "", which a parse keeps when the key is absent. The getter has no null check, so a
     * null stored through the setter comes back as null; the same holds for enterpriseCellphone,
     * bdName and bdPhone.
     */
    @Expose
    private String enterpriseTelephone = "";//供应商固定电话
    @Expose
    private String enterpriseCellphone = "";//供应商手机号
    private Long times;

    @Expose
    private String bdName = "";
    @Expose
    private String bdPhone = "";
    @Expose
    private int canShowRemind = 0;//0-不能；1-能催单
    /**
     * -1 marks a value that was neither parsed nor set, kept apart from the 0 an int field would
     * otherwise hold; the same default applies to selfCanReturn and selfReturnApplyStatus.
     */
    @Expose
    private int selfHasReturnOrder = -1;//1-已存在换货单
    @Expose
    private int selfCanReturn = -1;//1-能前往申请换货
    @Expose
    private int selfReturnApplyStatus = -1;//1 可提交申请

    private long loadTime  = System.currentTimeMillis();


    public AddressBean getAddress() {
        return address;
    }

    public String getAdviserName() {
        return adviserName;
    }

    public String getAdviserPhoneNumber() {
        return adviserPhoneNumber;
    }

    public String getApplyTime() {
        return applyTime;
    }

    /**
     * Null becomes "", as in getArrivalTips, getSelectDeliveryAddressId and getShopExtendText; the
     * remaining String getters return null as is.
     */
    public String getArrivalTime() {
        if (arrivalTime == null){
            return "";
        }
        return arrivalTime;
    }

    public String getArrivalTips() {
        if (arrivalTips == null){
            return "";
        }
        return arrivalTips;
    }

    public String getBdName() {
        return bdName;
    }

    public String getBdPhone() {
        return bdPhone;
    }

    public int getBillType() {
        return billType;
    }

    public int getCanShowRemind() {
        return canShowRemind;
    }

    public String getComplaintFlag() {
        return complaintFlag;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelayTimes() {
        return delayTimes;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getEnterpriseCellphone() {
        return enterpriseCellphone;
    }

    public String getEnterpriseTelephone() {
        return enterpriseTelephone;
    }

    public String getExceptionOrderId() {
        return exceptionOrderId;
    }

    public double getFinalPay() {
        return finalPay;
    }

    public double getFreight() {
        return freight;
    }

    public int getHasSellerRemark() {
        return hasSellerRemark;
    }

    /**
     * A missing status reads as "1", not "", so a caller comparing against "1" treats an absent
     * value the same as an explicit "1".
     */
    public String getInventoryStatus() {
        if (inventoryStatus == null){
            return "1";
        }
        return inventoryStatus;
    }

    /**
     * The empty list is new on each call and is not stored, so adding to it does not change the
     * order; a non-null list is returned as the stored reference.
     */
    public List<InvoiceDto> getInvoiceDtoList() {
        if (invoiceDtoList == null){
            return new ArrayList<>();
        }else {
            return invoiceDtoList;
        }
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public String getIsPromotionChange() {
        return isPromotionChange;
    }

    public int getIsSupportIM() {
        return isSupportIM;
    }

    /**
     * Null becomes 0, autoboxed to Integer, so the result can be unboxed without a null check even
     * though the field itself is boxed.
     */
    public Integer getIsZiYingFlag() {
        if (isZiYingFlag == null){
            return 0;
        }else {
            return isZiYingFlag;
        }
    }

    public String getLeaveMsg() {
        return leaveMsg;
    }

    /**
     * Elapsed wall-clock milliseconds since loadTime: created at 1,000,000 and called at 1,004,500
     * gives 4,500. It uses System.currentTimeMillis, so a change to the system clock shifts the
     * result and can make it negative.
     */
    public long getLoadDelayTime() {
        return System.currentTimeMillis() - loadTime;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public BigDecimal getOrderCouponMoney() {
        return orderCouponMoney;
    }

    public Double getOrderFullReductionIntegration() {
        return orderFullReductionIntegration;
    }

    public double getOrderFullReductionMoney() {
        return orderFullReductionMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getOrderPlatformCouponMoney() {
        return orderPlatformCouponMoney;
    }

    public String getOrderPromotionGift() {
        return orderPromotionGift;
    }

    public BigDecimal getOrderRebateDeductibleMoney() {
        return orderRebateDeductibleMoney;
    }

    public BigDecimal getOrderRebateObtainMoney() {
        return orderRebateObtainMoney;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOriginalDeliveryId() {
        return originalDeliveryId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public String getPartDeliveryType() {
        return partDeliveryType;
    }

    public String getPayName() {
        return payName;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    /**
     * Same fallback as getInvoiceDtoList: a fresh unstored empty list when null, otherwise the
     * stored reference.
     */
    public List<String> getPicurlList() {
        if (picurlList == null){
            return new ArrayList<>();
        }else {
            return picurlList;
        }
    }

    public String getPortionDelivery() {
        return portionDelivery;
    }

    public int getPostponeTime() {
        return postponeTime;
    }

    /**
     * May return null when the key was absent or null was set, so callers must check before
     * iterating; getRuleList behaves the same way.
     */
    public List<OrderProductBeanBean> getProductList() {
        return productList;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public String getQq() {
        return qq;
    }

    public long getResidualTime() {
        return residualTime;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public List<FreighRuleBean> getRuleList() {
        return ruleList;
    }

    public String getSelectDeliveryAddressId() {
        if (selectDeliveryAddressId == null){
            return "";
        }
        return selectDeliveryAddressId;
    }

    /**
     * Returns -1 when no value was parsed or set, so a test such as == 1 treats the unset case as
     * false.
     */
    public int getSelfCanReturn() {
        return selfCanReturn;
    }

    public int getSelfHasReturnOrder() {
        return selfHasReturnOrder;
    }

    public int getSelfReturnApplyStatus() {
        return selfReturnApplyStatus;
    }

    public String getSellerToBuyerRemark() {
        return sellerToBuyerRemark;
    }

    public String getShopExtendText() {
        if (shopExtendText == null){
            return "";
        }
        return shopExtendText;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    /**
     * Boxed Long that stays null until setTimes is called, so unboxing it to long without a check
     * can throw NullPointerException.
     */
    public Long getTimes() {
        return times;
    }

    public int getVarietyNumber() {
        return varietyNumber;
    }

    public String getXiaoNengId() {
        return xiaoNengId;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAdviserName(String adviserName) {
        this.adviserName = adviserName;
    }

    public void setAdviserPhoneNumber(String adviserPhoneNumber) {
        this.adviserPhoneNumber = adviserPhoneNumber;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Storing null is allowed; getArrivalTime then returns "" on the next read.
     */
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalTips(String arrivalTips) {
        this.arrivalTips = arrivalTips;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public void setBdPhone(String bdPhone) {
        this.bdPhone = bdPhone;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setCanShowRemind(int canShowRemind) {
        this.canShowRemind = canShowRemind;
    }

    public void setComplaintFlag(String complaintFlag) {
        this.complaintFlag = complaintFlag;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelayTimes(int delayTimes) {
        this.delayTimes = delayTimes;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setEnterpriseCellphone(String enterpriseCellphone) {
        this.enterpriseCellphone = enterpriseCellphone;
    }

    public void setEnterpriseTelephone(String enterpriseTelephone) {
        this.enterpriseTelephone = enterpriseTelephone;
    }

    public void setExceptionOrderId(String exceptionOrderId) {
        this.exceptionOrderId = exceptionOrderId;
    }

    public void setFinalPay(double finalPay) {
        this.finalPay = finalPay;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setHasSellerRemark(int hasSellerRemark) {
        this.hasSellerRemark = hasSellerRemark;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    /**
     * Keeps the passed reference, not a copy, so later changes to the caller's list show through
     * getInvoiceDtoList.
     */
    public void setInvoiceDtoList(List<InvoiceDto> invoiceDtoList) {
        this.invoiceDtoList = invoiceDtoList;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setIsPromotionChange(String isPromotionChange) {
        this.isPromotionChange = isPromotionChange;
    }

    public void setIsSupportIM(int isSupportIM) {
        this.isSupportIM = isSupportIM;
    }

    /**
     * Null is accepted here and read back as 0 by getIsZiYingFlag.
     */
    public void setIsZiYingFlag(Integer isZiYingFlag) {
        this.isZiYingFlag = isZiYingFlag;
    }

    public void setLeaveMsg(String leaveMsg) {
        this.leaveMsg = leaveMsg;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public void setOrderCouponMoney(BigDecimal orderCouponMoney) {
        this.orderCouponMoney = orderCouponMoney;
    }

    public void setOrderFullReductionIntegration(Double orderFullReductionIntegration) {
        this.orderFullReductionIntegration = orderFullReductionIntegration;
    }

    public void setOrderFullReductionMoney(double orderFullReductionMoney) {
        this.orderFullReductionMoney = orderFullReductionMoney;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatformCouponMoney(BigDecimal orderPlatformCouponMoney) {
        this.orderPlatformCouponMoney = orderPlatformCouponMoney;
    }

    public void setOrderPromotionGift(String orderPromotionGift) {
        this.orderPromotionGift = orderPromotionGift;
    }

    public void setOrderRebateDeductibleMoney(BigDecimal orderRebateDeductibleMoney) {
        this.orderRebateDeductibleMoney = orderRebateDeductibleMoney;
    }

    public void setOrderRebateObtainMoney(BigDecimal orderRebateObtainMoney) {
        this.orderRebateObtainMoney = orderRebateObtainMoney;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOriginalDeliveryId(String originalDeliveryId) {
        this.originalDeliveryId = originalDeliveryId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setPartDeliveryType(String partDeliveryType) {
        this.partDeliveryType = partDeliveryType;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    /**
     * Null is stored as is and returned unchanged by getPayType.
     */
    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPicurlList(List<String> picurlList) {
        this.picurlList = picurlList;
    }

    public void setPortionDelivery(String portionDelivery) {
        this.portionDelivery = portionDelivery;
    }

    public void setPostponeTime(int postponeTime) {
        this.postponeTime = postponeTime;
    }

    /**
     * Keeps the caller's list rather than a copy; passing null makes getProductList return null.
     */
    public void setProductList(List<OrderProductBeanBean> productList) {
        this.productList = productList;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setResidualTime(long residualTime) {
        this.residualTime = residualTime;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public void setRuleList(List<FreighRuleBean> ruleList) {
        this.ruleList = ruleList;
    }

    public void setSelectDeliveryAddressId(String selectDeliveryAddressId) {
        this.selectDeliveryAddressId = selectDeliveryAddressId;
    }

    /**
     * Passing -1 restores the unset state that getSelfCanReturn reports.
     */
    public void setSelfCanReturn(int selfCanReturn) {
        this.selfCanReturn = selfCanReturn;
    }

    public void setSelfHasReturnOrder(int selfHasReturnOrder) {
        this.selfHasReturnOrder = selfHasReturnOrder;
    }

    public void setSelfReturnApplyStatus(int selfReturnApplyStatus) {
        this.selfReturnApplyStatus = selfReturnApplyStatus;
    }

    public void setSellerToBuyerRemark(String sellerToBuyerRemark) {
        this.sellerToBuyerRemark = sellerToBuyerRemark;
    }

    public void setShopExtendText(String shopExtendText) {
        this.shopExtendText = shopExtendText;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    /**
     * Only this setter assigns times in the class; Gson restricted to exposed fields leaves it
     * untouched.
     */
    public void setTimes(Long times) {
        this.times = times;
    }

    public void setVarietyNumber(int varietyNumber) {
        this.varietyNumber = varietyNumber;
    }

    public void setXiaoNengId(String xiaoNengId) {
        this.xiaoNengId = xiaoNengId;
    }
}
