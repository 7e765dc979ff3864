/*
 * Carries one record of header fields plus four nested parts, decoded from JSON with Gson: a
 * vendor address, a shipment, a list of line items and a list of attachments. Each nested part is
 * a static nested class built the same way as the outer one. Every field carries @Expose, so a
 * Gson built with excludeFieldsWithoutExposeAnnotation reads and writes all of them, and a field
 * added later without the annotation would be skipped without any error. No method does more than
 * read or write one field, so there is no shared state, no validation and no required call order.
 * Any value the JSON omits stays null, 0 or 0.0.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * There is no declared constructor, so Gson and callers both start from the implicit no-argument
 * one, with every reference null and every number zero. With Gson's default field naming each
 * field name is also its JSON key. Renaming a field, even to change its spelling, stops that key
 * from binding, and the field then reads as null or 0.
 */
public class ReturnDetialData {

    /**
     * A primitive int: when the key is absent or holds JSON null, Gson leaves it at 0. A read of 0
     * therefore cannot tell a missing id from a real id of 0. The same holds for every int, long
     * and double field below.
     */
    @Expose
    private int id;
    @Expose
    private String rmaNo;
    @Expose
    private String asn;
    @Expose
    private String goodsReturnType;
    @Expose
    private int isVirtualStorage;
    @Expose
    private int paymentType;
    @Expose
    private String isEditExpressFee;
    @Expose
    private String customerName;
    /**
     * statusCode and the int status below are filled from their own keys. Nothing here keeps them
     * consistent, so calling the setter for one leaves the other unchanged.
     */
    @Expose
    private String statusCode;
    @Expose
    private int status;
    /**
     * Times such as createDate, auditTime and applyTime are kept as unparsed text, so their format
     * is whatever the JSON carries.
     */
    @Expose
    private String createDate;
    /**
     * rmaType and rmaTypeName are likewise separate values; setRmaType does not refresh the name.
     */
    @Expose
    private int rmaType;
    @Expose
    private String rmaTypeName;
    /**
     * Counts such as varietiesNum and goodsNumTotal are text that callers must parse. An absent
     * key leaves them null rather than "0". Gson's string handling also accepts a JSON number
     * here, so 3 is stored as "3".
     */
    @Expose
    private String varietiesNum;
    @Expose
    private String reasonTypeOrm;
    @Expose
    private int reasonId;
    @Expose
    private String reasonName;
    @Expose
    private String soNo;
    @Expose
    private String orderId;
    @Expose
    private String auditRemark;
    @Expose
    private String backWayName;
    @Expose
    private String backWay;
    @Expose
    private String backAddress;
    /**
     * Money values on this class are Strings holding the JSON text as sent, so "12.50" stays
     * "12.50". The fees in SendExpress and price in the line items, by contrast, are doubles.
     */
    @Expose
    private String refundAmount;
    @Expose
    private String freightAmount;
    @Expose
    private String rmaRemark;
    @Expose
    private String doNo;
    @Expose
    private String auditUserName;
    @Expose
    private String auditTime;
    @Expose
    private String goodsNumTotal;
    @Expose
    private String venderName;
    @Expose
    private int popFlag;
    /**
     * Nested objects and lists stay null when their key is missing. Callers should null-check
     * venderAdress, sendExpress, rmaDetailList and attachmentList before reaching into them.
     */
    @Expose
    private VenderAdress venderAdress;
    @Expose
    private SendExpress sendExpress;
    /**
     * A JSON [] yields an empty list, while a missing key yields null, so calling isEmpty()
     * without a null check throws in the second case.
     */
    @Expose
    private List<RmaDetailListBean> rmaDetailList;
    @Expose
    private List<AttachmentListBean> attachmentList;
    /**
     * applyType, reasonType, refundInfo, addressId, applyTime and venderSendExpress are declared
     * String, but their getters return Object. The value is still a String or null, so callers can
     * cast it to String without a ClassCastException.
     */
    @Expose
    private String applyType;
    @Expose
    private String reasonType;
    @Expose
    private String refundInfo;
    @Expose
    private String addressId;
    @Expose
    private String applyTime;
    @Expose
    private String newSoNo;
    @Expose
    private String venderSendExpress;
    @Expose
    private String rmaExpressFee;

    /**
     * Returns the String field typed as Object. If the JSON held "addressId": 42, the field holds
     * "42", and this returns that same String, which needs a cast or toString() before String
     * methods apply.
     */
    public Object getAddressId() {
        return addressId;
    }

    public Object getApplyTime() {
        return applyTime;
    }

    public Object getApplyType() {
        return applyType;
    }

    public String getAsn() {
        return asn;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this record's
     * list too.
     */
    public List<AttachmentListBean> getAttachmentList() {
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

    public String getGoodsNumTotal() {
        return goodsNumTotal;
    }

    public String getGoodsReturnType() {
        return goodsReturnType;
    }

    /**
     * Also 0 when the id was missing from the JSON or was null.
     */
    public int getId() {
        return id;
    }

    public String getIsEditExpressFee() {
        return isEditExpressFee;
    }

    public int getIsVirtualStorage() {
        return isVirtualStorage;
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

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    /**
     * Paired with setReasonType(String): the setter's argument comes back from here unchanged but
     * typed as Object.
     */
    public Object getReasonType() {
        return reasonType;
    }

    public String getReasonTypeOrm() {
        return reasonTypeOrm;
    }

    /**
     * Returns the whole-record amount as a String, separate from each line item's refundAmount.
     * Nothing here sums the items or compares them with this value.
     */
    public String getRefundAmount() {
        return refundAmount;
    }

    public Object getRefundInfo() {
        return refundInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it reach this record.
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

    public SendExpress getSendExpress() {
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

    public String getVarietiesNum() {
        return varietiesNum;
    }

    public VenderAdress getVenderAdress() {
        return venderAdress;
    }

    public String getVenderName() {
        return venderName;
    }

    public Object getVenderSendExpress() {
        return venderSendExpress;
    }

    /**
     * Takes a String even though getAddressId returns Object, so a round trip gives back the same
     * String typed as Object.
     */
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

    /**
     * Keeps the caller's list reference rather than a copy; later edits to that list show up in
     * this record.
     */
    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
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

    public void setGoodsNumTotal(String goodsNumTotal) {
        this.goodsNumTotal = goodsNumTotal;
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

    public void setIsVirtualStorage(int isVirtualStorage) {
        this.isVirtualStorage = isVirtualStorage;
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
     * Stores the passed list reference as is; null is accepted and makes getRmaDetailList return
     * null.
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

    public void setSendExpress(SendExpress sendExpress) {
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

    public void setVarietiesNum(String varietiesNum) {
        this.varietiesNum = varietiesNum;
    }

    public void setVenderAdress(VenderAdress venderAdress) {
        this.venderAdress = venderAdress;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public void setVenderSendExpress(String venderSendExpress) {
        this.venderSendExpress = venderSendExpress;
    }

    /**
     * Static, so Gson and callers can create it without an enclosing ReturnDetialData instance; it
     * binds the venderAdress object.
     */
    public static class VenderAdress {

        @Expose
        private String address;
        @Expose
        private String consigneeName;
        @Expose
        private String consigneePhone;
        /**
         * Typed Object, unlike the outer String addressId, so Gson picks the Java type from the
         * JSON token. A string becomes a String, a number becomes a Double by default, an object
         * becomes a map and an array becomes a list.
         */
        @Expose
        private Object addressId;

        public String getAddress() {
            return address;
        }

        /**
         * Callers must test the runtime type. For example, JSON 1024 arrives as the Double 1024.0,
         * whose toString() is "1024.0", not "1024".
         */
        public Object getAddressId() {
            return addressId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Accepts any object. When Gson writes this class out, it serializes the value by its
         * runtime type, so a Double set here is written as a number and a String as a quoted
         * string.
         */
        public void setAddressId(Object addressId) {
            this.addressId = addressId;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }
    }

    /**
     * Static nested holder for the sendExpress object; its two fees are doubles, not the String
     * amounts used on the outer class.
     */
    public static class SendExpress {

        @Expose
        private int id;
        @Expose
        private String expressId;
        @Expose
        private String expressName;
        @Expose
        private String expressNo;
        @Expose
        private String address;
        @Expose
        private String consignee;
        @Expose
        private String mobilePhone;
        @Expose
        private int type;
        /**
         * Nothing in this class compares applyId with the outer record's id; it is whatever the
         * JSON holds, or 0.
         */
        @Expose
        private int applyId;
        /**
         * realExpressFee and expressFee are separate values with no computed link between them;
         * both stay 0.0 when absent.
         */
        @Expose
        private double realExpressFee;
        @Expose
        private double expressFee;

        public String getAddress() {
            return address;
        }

        public int getApplyId() {
            return applyId;
        }

        public String getConsignee() {
            return consignee;
        }

        /**
         * Returns the double as stored; arithmetic on it is binary floating point.
         */
        public double getExpressFee() {
            return expressFee;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public int getId() {
            return id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public double getRealExpressFee() {
            return realExpressFee;
        }

        public int getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setExpressFee(double expressFee) {
            this.expressFee = expressFee;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setRealExpressFee(double realExpressFee) {
            this.realExpressFee = realExpressFee;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested holder for one element of rmaDetailList; Gson builds one instance per array
     * element, in array order.
     */
    public static class RmaDetailListBean {

        /**
         * amount and rmaCount come from separate keys, and nothing in this class relates them.
         */
        @Expose
        private int amount;
        @Expose
        private String expireTime;
        @Expose
        private int goodsId;
        @Expose
        private String goodsName;
        /**
         * Binary floating point: a price of 0.1 times an rmaCount of 3 evaluates to
         * 0.30000000000000004, not 0.3, so round before display.
         */
        @Expose
        private double price;
        @Expose
        private int rmaCount;
        /**
         * The line's refundAmount is a String like the outer one, but its getter returns Object.
         */
        @Expose
        private String refundAmount;
        @Expose
        private int id;
        @Expose
        private int applyId;
        @Expose
        private String lotNo;
        @Expose
        private String netOrderDetailId;
        @Expose
        private String voucherCodeAmount;
        @Expose
        private String otherAmount;
        @Expose
        private String voucherShopAmount;
        @Expose
        private String promotionAmount;
        @Expose
        private String rebateAmount;
        @Expose
        private String voucherAmount;
        @Expose
        private String img;
        /**
         * A long, so values above Integer.MAX_VALUE (2147483647) still fit, unlike the int id
         * fields.
         */
        @Expose
        private long listId;
        @Expose
        private String productNo;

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
         * Like the other amount getters below, returns the String field as Object; a value stored
         * by setNetOrderDetailId comes back as that same String.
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
         * Typed Object while the outer record's getRefundAmount returns String, so code handling
         * both needs a cast here.
         */
        public Object getRefundAmount() {
            return refundAmount;
        }

        public int getRmaCount() {
            return rmaCount;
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

    /**
     * Static nested holder for one element of attachmentList, keeping the attachment's path and
     * upload time as text.
     */
    public static class AttachmentListBean {

        @Expose
        private int id;
        @Expose
        private String type;
        @Expose
        private String uploadTime;
        @Expose
        private String filePath;
        /**
         * Read from its own key, with no check against the outer record's id; 0 when absent.
         */
        @Expose
        private int applyId;

        public int getApplyId() {
            return applyId;
        }

        /**
         * Returns the path exactly as received; nothing here resolves or checks it.
         */
        public String getFilePath() {
            return filePath;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * Unparsed text, like the outer record's times; null when the key is missing.
         */
        public String getUploadTime() {
            return uploadTime;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
