/*
 * Holds one after-sale return request as Gson builds it from JSON. The request has header fields
 * covering the order, customer, addresses, audit, reason and refund, plus a nested list of
 * returned line items in RmaDetailListBean. Every field carries @Expose, so Gson still reads and
 * writes it when configured to skip unannotated fields. Data enters only through Gson or the
 * setters and leaves through the getters. Nothing is validated, converted or defaulted along the
 * way.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Mutable and unsynchronized. Until Gson or a setter fills a field, each String is null and each
 * int is 0, so callers must handle null for any key the response leaves out.
 */
public class ReturnListData {

    @Expose
    private String address;
    @Expose
    private String addressId;
    @Expose
    private String applyTime;
    @Expose
    private String applyType;
    @Expose
    private String asn;
    @Expose
    private String attachmentList;
    @Expose
    private String auditRemark;
    @Expose
    private String auditTime;
    @Expose
    private String auditUserName;
    @Expose
    private String backAddress;
    @Expose
    private String backWay;
    @Expose
    private String backWayName;
    /**
     * Numeric codes are int, so a missing key leaves 0, and that cannot be told apart from a real
     * code of 0. Gson rejects a value with a fraction or one outside int range rather than
     * truncating it.
     */
    @Expose
    private int cityCode;
    @Expose
    private String cityName;
    @Expose
    private String createDate;
    @Expose
    private String customerName;
    @Expose
    private String doNo;
    /**
     * Money values like this one and refundAmount and rmaExpressFee are kept as text. Gson accepts
     * either a JSON number or a JSON string here and stores its text. No rounding happens in this
     * class, and callers must parse the value before doing arithmetic.
     */
    @Expose
    private String freightAmount;
    @Expose
    private String goodsReturnType;
    @Expose
    private int id;
    @Expose
    private String isEditExpressFee;
    /**
     * This flag is an int, while isEditExpressFee and isVirtualStorage are Strings. A check on
     * each flag must compare against the matching type.
     */
    @Expose
    private int isSendExpress;
    @Expose
    private String isVirtualStorage;
    @Expose
    private String mobilePhone;
    @Expose
    private String newSoNo;
    @Expose
    private String orderId;
    @Expose
    private int paymentType;
    @Expose
    private int popFlag;
    @Expose
    private int provinceCode;
    @Expose
    private String provinceName;
    @Expose
    private int reasonId;
    @Expose
    private String reasonName;
    @Expose
    private String reasonType;
    @Expose
    private String reasonTypeOrm;
    @Expose
    private String refundAmount;
    @Expose
    private String refundInfo;
    /**
     * Null when the key is absent, and may be empty when the array is empty. Gson creates the list
     * instance, and the getter hands out that same reference.
     */
    @Expose
    private List<RmaDetailListBean> rmaDetailList;
    @Expose
    private String rmaExpressFee;
    @Expose
    private String rmaNo;
    @Expose
    private String rmaRemark;
    /**
     * The numeric type travels with rmaTypeName as separate fields. Setting one does not update
     * the other.
     */
    @Expose
    private int rmaType;
    @Expose
    private String rmaTypeName;
    @Expose
    private String sendExpress;
    @Expose
    private String soNo;
    /**
     * Kept apart from statusCode, the String form. Neither setter touches the other field, so they
     * can disagree if only one is set.
     */
    @Expose
    private int status;
    @Expose
    private String statusCode;
    @Expose
    private String venderAdress;
    @Expose
    private String venderName;
    @Expose
    private String venderSendExpress;

    public String getAddress() {
        return address;
    }

    /**
     * Declared to return Object although the field is a String. The value is the stored String or
     * null, and callers need a cast to use String methods. getApplyType, getAttachmentList,
     * getIsVirtualStorage, getReasonType, getRefundInfo, getSendExpress, getVenderAdress and
     * getVenderSendExpress follow the same pattern.
     */
    public Object getAddressId() {
        return addressId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public Object getApplyType() {
        return applyType;
    }

    public String getAsn() {
        return asn;
    }

    public Object getAttachmentList() {
        return attachmentList;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getBackAddress() {
        return backAddress;
    }

    public String getBackWay() {
        return backWay;
    }

    public String getBackWayName() {
        return backWayName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDoNo() {
        return doNo;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getGoodsReturnType() {
        return goodsReturnType;
    }

    public int getId() {
        return id;
    }

    public String getIsEditExpressFee() {
        return isEditExpressFee;
    }

    public int getIsSendExpress() {
        return isSendExpress;
    }

    public Object getIsVirtualStorage() {
        return isVirtualStorage;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNewSoNo() {
        return newSoNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getPopFlag() {
        return popFlag;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public Object getReasonType() {
        return reasonType;
    }

    public String getReasonTypeOrm() {
        return reasonTypeOrm;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public Object getRefundInfo() {
        return refundInfo;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items through it changes this object's
     * state.
     */
    public List<RmaDetailListBean> getRmaDetailList() {
        return rmaDetailList;
    }

    public String getRmaExpressFee() {
        return rmaExpressFee;
    }

    public String getRmaNo() {
        return rmaNo;
    }

    public String getRmaRemark() {
        return rmaRemark;
    }

    public int getRmaType() {
        return rmaType;
    }

    public String getRmaTypeName() {
        return rmaTypeName;
    }

    public Object getSendExpress() {
        return sendExpress;
    }

    public String getSoNo() {
        return soNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Object getVenderAdress() {
        return venderAdress;
    }

    public String getVenderName() {
        return venderName;
    }

    public Object getVenderSendExpress() {
        return venderSendExpress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setAsn(String asn) {
        this.asn = asn;
    }

    public void setAttachmentList(String attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public void setBackAddress(String backAddress) {
        this.backAddress = backAddress;
    }

    public void setBackWay(String backWay) {
        this.backWay = backWay;
    }

    public void setBackWayName(String backWayName) {
        this.backWayName = backWayName;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDoNo(String doNo) {
        this.doNo = doNo;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGoodsReturnType(String goodsReturnType) {
        this.goodsReturnType = goodsReturnType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEditExpressFee(String isEditExpressFee) {
        this.isEditExpressFee = isEditExpressFee;
    }

    public void setIsSendExpress(int isSendExpress) {
        this.isSendExpress = isSendExpress;
    }

    public void setIsVirtualStorage(String isVirtualStorage) {
        this.isVirtualStorage = isVirtualStorage;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNewSoNo(String newSoNo) {
        this.newSoNo = newSoNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPopFlag(int popFlag) {
        this.popFlag = popFlag;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setReasonTypeOrm(String reasonTypeOrm) {
        this.reasonTypeOrm = reasonTypeOrm;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundInfo(String refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Stores the caller's list itself. Later changes the caller makes to that list show up here.
     */
    public void setRmaDetailList(List<RmaDetailListBean> rmaDetailList) {
        this.rmaDetailList = rmaDetailList;
    }

    public void setRmaExpressFee(String rmaExpressFee) {
        this.rmaExpressFee = rmaExpressFee;
    }

    public void setRmaNo(String rmaNo) {
        this.rmaNo = rmaNo;
    }

    public void setRmaRemark(String rmaRemark) {
        this.rmaRemark = rmaRemark;
    }

    public void setRmaType(int rmaType) {
        this.rmaType = rmaType;
    }

    public void setRmaTypeName(String rmaTypeName) {
        this.rmaTypeName = rmaTypeName;
    }

    public void setSendExpress(String sendExpress) {
        this.sendExpress = sendExpress;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setVenderAdress(String venderAdress) {
        this.venderAdress = venderAdress;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public void setVenderSendExpress(String venderSendExpress) {
        this.venderSendExpress = venderSendExpress;
    }

    /**
     * One returned goods line, built by Gson for each element of the rmaDetailList array. Like the
     * outer class, it holds only fields and accessors. Several String amounts are exposed through
     * Object-typed getters.
     */
    public static class RmaDetailListBean {

        /**
         * Quantities and ids here are int, price is double, and the remaining amounts are Strings.
         * Each needs handling that suits its own type when lines are totalled.
         */
        @Expose
        private int amount;
        @Expose
        private int applyId;
        @Expose
        private String expireTime;
        @Expose
        private int goodsId;
        @Expose
        private String goodsName;
        @Expose
        private int id;
        @Expose
        private String img;
        /**
         * The only long field, so ids beyond int range (above 2147483647) fit here without Gson
         * failing.
         */
        @Expose
        private long listId;
        @Expose
        private String lotNo;
        @Expose
        private String netOrderDetailId;
        @Expose
        private String otherAmount;
        /**
         * Binary floating point. A price such as 0.1 is not stored exactly, so a sum like 0.1 +
         * 0.2 yields 0.30000000000000004, and totals need rounding before display or comparison.
         */
        @Expose
        private double price;
        @Expose
        private String productNo;
        @Expose
        private String promotionAmount;
        @Expose
        private String rebateAmount;
        @Expose
        private String refundAmount;
        @Expose
        private int rmaCount;
        @Expose
        private String spec;
        @Expose
        private String voucherAmount;
        @Expose
        private String voucherCodeAmount;
        @Expose
        private String voucherShopAmount;

        public int getAmount() {
            return amount;
        }

        public int getApplyId() {
            return applyId;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public long getListId() {
            return listId;
        }

        public String getLotNo() {
            return lotNo;
        }

        /**
         * Returns the stored String typed as Object. getOtherAmount, getPromotionAmount,
         * getRebateAmount, getRefundAmount and the three voucher getters do the same.
         */
        public Object getNetOrderDetailId() {
            return netOrderDetailId;
        }

        public Object getOtherAmount() {
            return otherAmount;
        }

        public double getPrice() {
            return price;
        }

        public String getProductNo() {
            return productNo;
        }

        public Object getPromotionAmount() {
            return promotionAmount;
        }

        public Object getRebateAmount() {
            return rebateAmount;
        }

        /**
         * Unlike the outer class's getRefundAmount, which is typed String, this one is typed
         * Object, so code reading both needs a cast here.
         */
        public Object getRefundAmount() {
            return refundAmount;
        }

        public int getRmaCount() {
            return rmaCount;
        }

        public String getSpec() {
            return spec;
        }

        public Object getVoucherAmount() {
            return voucherAmount;
        }

        public Object getVoucherCodeAmount() {
            return voucherCodeAmount;
        }

        public Object getVoucherShopAmount() {
            return voucherShopAmount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setListId(long listId) {
            this.listId = listId;
        }

        public void setLotNo(String lotNo) {
            this.lotNo = lotNo;
        }

        public void setNetOrderDetailId(String netOrderDetailId) {
            this.netOrderDetailId = netOrderDetailId;
        }

        public void setOtherAmount(String otherAmount) {
            this.otherAmount = otherAmount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRmaCount(int rmaCount) {
            this.rmaCount = rmaCount;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setVoucherAmount(String voucherAmount) {
            this.voucherAmount = voucherAmount;
        }

        public void setVoucherCodeAmount(String voucherCodeAmount) {
            this.voucherCodeAmount = voucherCodeAmount;
        }

        public void setVoucherShopAmount(String voucherShopAmount) {
            this.voucherShopAmount = voucherShopAmount;
        }
    }
}
