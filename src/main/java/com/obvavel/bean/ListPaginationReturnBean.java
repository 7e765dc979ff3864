/*
 * Holds one page of a paginated list response: two integer counters and a list of entries, each
 * entry a flat record of text and integer fields. Every field carries Gson's @Expose, so a Gson
 * instance built with excludeFieldsWithoutExposeAnnotation reads and writes all of them, and
 * without that setting the annotation changes nothing. The outer and nested classes share nothing
 * but the list reference. Apart from getCanReturnDesc, which turns null into an empty string, no
 * method computes anything.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * There is no explicit constructor, so the object is filled through the setters or by Gson through
 * reflection; until then both counters read 0 and the list reads null.
 */
public class ListPaginationReturnBean {

    /**
     * Stored as an int, so a missing JSON key leaves 0 rather than null; nothing here checks it
     * against totalCount or the size of the list.
     */
    @Expose
    private int pageCount;
    /**
     * Also an int that defaults to 0; nothing ties it to the number of entries in the list, so a
     * caller computing pages must not assume the two agree.
     */
    @Expose
    private int totalCount;
    /**
     * The setter stores the caller's list reference as given and the getter hands that same
     * reference back, so a change made through either reference shows in both, and a null stays
     * null.
     */
    @Expose
    private List<OrderDeliveryDetailDtoListBean> orderDeliveryDetailDtoList;

    /**
     * Returns null when the response had no list or the setter was never called, so callers
     * iterating it need a null check.
     */
    public List<OrderDeliveryDetailDtoListBean> getOrderDeliveryDetailDtoList() {
        return orderDeliveryDetailDtoList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setOrderDeliveryDetailDtoList(List<OrderDeliveryDetailDtoListBean> orderDeliveryDetailDtoList) {
        this.orderDeliveryDetailDtoList = orderDeliveryDetailDtoList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested record for one entry; being static it holds no reference to an outer page, so
     * Gson can build it on its own. Most amounts and counts are kept as text, while
     * deliveryProductCount, productCount, recieveCount and refundCount are int, so arithmetic
     * across the two kinds needs the text values parsed first.
     */
    public static class OrderDeliveryDetailDtoListBean {

        @Expose
        private String reasonId;
        /**
         * Count kept as text, not a number; it must be parsed before it is compared with the int
         * counts further down, and it is null when the key is absent.
         */
        @Expose
        private String returnCount;
        @Expose
        private String returnDesc;
        @Expose
        private String orderDetailId;
        @Expose
        private String orderDeliveryDetailId;
        @Expose
        private String applyId;
        @Expose
        private String selectDeliveryAddressId;
        @Expose
        private String custId;
        @Expose
        private String orderLineNo;
        @Expose
        private String batchNumber;
        @Expose
        private String storageCode;
        @Expose
        private String productCode;
        @Expose
        private String productName;
        @Expose
        private String manufactures;
        @Expose
        private String specification;
        /**
         * Plain text; nothing in this class checks that it holds a valid address or that the
         * target exists.
         */
        @Expose
        private String importFileUrl;
        @Expose
        private String formOfDrug;
        @Expose
        private String remark;
        /**
         * Price kept as text, so any arithmetic on it needs parsing first, and BigDecimal keeps
         * the exact decimal digits where a double could round them.
         */
        @Expose
        private String productPrice;
        /**
         * This and the three amounts after it are text as well; a null here means the key was
         * absent or null in the JSON, which is different from a zero.
         */
        @Expose
        private String notDeliveryProductCount;
        @Expose
        private String notDeliveryProductMoney;
        @Expose
        private String notDeliverySubtotal;
        @Expose
        private String notDeliveryFreight;
        @Expose
        private String deliveryProductMoney;
        /**
         * One of four int counts in this entry; a missing key leaves 0, so zero cannot be told
         * apart from an absent value.
         */
        @Expose
        private int deliveryProductCount;
        @Expose
        private String notDeliveryPreferentialMoney;
        @Expose
        private String approvalNum;
        /**
         * Date-like value kept as raw text; no parsing, format check or time zone handling happens
         * here.
         */
        @Expose
        private String validUntil;
        @Expose
        private String orderId;
        @Expose
        private String backWay;
        @Expose
        private String cancelmMoney;
        /**
         * The only field in this entry whose getter guards against null; every other getter
         * returns null for a missing key.
         */
        @Expose
        private String canReturnDesc;
        @Expose
        private String returnType;
        /**
         * A single String field, so Gson can fill it only when the JSON value under this key is a
         * string or other primitive, not a nested array or object.
         */
        @Expose
        private String returnExchangeReasonList;
        @Expose
        private String userType;
        @Expose
        private String createUser;
        /**
         * Timestamps here and in updateTime are raw text, so any ordering or comparison must parse
         * them first.
         */
        @Expose
        private String createTime;
        @Expose
        private String updateUser;
        @Expose
        private String updateTime;
        @Expose
        private String shortName;
        @Expose
        private String promotionType;
        /**
         * Status kept as free text; no set of allowed values is enforced in this class.
         */
        @Expose
        private String deliveryStatus;
        /**
         * Text while productCount and refundCount are int, so comparing them needs this value
         * parsed first, with null treated as missing.
         */
        @Expose
        private String canReturnCount;
        @Expose
        private String childSalesOrderId;
        @Expose
        private String supplyId;
        @Expose
        private String flowId;
        /**
         * Kept as a String rather than a boolean, so its value is whatever text the JSON holds and
         * nothing here maps it to true or false.
         */
        @Expose
        private String partDelivery;
        /**
         * Like the other int counts, defaults to 0 when the key is missing; no check keeps it
         * above recieveCount or refundCount.
         */
        @Expose
        private int productCount;
        @Expose
        private int recieveCount;
        @Expose
        private int refundCount;
        @Expose
        private String brandName;

        /**
         * The getters below are plain pass-throughs with no validation or conversion, apart from
         * getCanReturnDesc.
         */
        public String getReasonId() {
            return reasonId;
        }

        public String getReturnCount() {
            return returnCount;
        }

        public String getReturnDesc() {
            return returnDesc;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public String getOrderDeliveryDetailId() {
            return orderDeliveryDetailId;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getSelectDeliveryAddressId() {
            return selectDeliveryAddressId;
        }

        public String getCustId() {
            return custId;
        }

        public String getOrderLineNo() {
            return orderLineNo;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getStorageCode() {
            return storageCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getManufactures() {
            return manufactures;
        }

        public String getSpecification() {
            return specification;
        }

        public String getImportFileUrl() {
            return importFileUrl;
        }

        public String getFormOfDrug() {
            return formOfDrug;
        }

        public String getRemark() {
            return remark;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getNotDeliveryProductCount() {
            return notDeliveryProductCount;
        }

        public String getNotDeliveryProductMoney() {
            return notDeliveryProductMoney;
        }

        public String getNotDeliverySubtotal() {
            return notDeliverySubtotal;
        }

        public String getNotDeliveryFreight() {
            return notDeliveryFreight;
        }

        public String getDeliveryProductMoney() {
            return deliveryProductMoney;
        }

        public int getDeliveryProductCount() {
            return deliveryProductCount;
        }

        public String getNotDeliveryPreferentialMoney() {
            return notDeliveryPreferentialMoney;
        }

        public String getApprovalNum() {
            return approvalNum;
        }

        public String getValidUntil() {
            return validUntil;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getBackWay() {
            return backWay;
        }

        public String getCancelmMoney() {
            return cancelmMoney;
        }

        /**
         * Turns a null into an empty string so callers can show or append it without a check; a
         * stored empty string and a missing value both come back as empty.
         */
        public String getCanReturnDesc() {
            return canReturnDesc == null ? "" : canReturnDesc;
        }

        public String getReturnType() {
            return returnType;
        }

        public String getReturnExchangeReasonList() {
            return returnExchangeReasonList;
        }

        public String getUserType() {
            return userType;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getShortName() {
            return shortName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getCanReturnCount() {
            return canReturnCount;
        }

        public String getChildSalesOrderId() {
            return childSalesOrderId;
        }

        public String getSupplyId() {
            return supplyId;
        }

        public String getFlowId() {
            return flowId;
        }

        public String getPartDelivery() {
            return partDelivery;
        }

        public int getProductCount() {
            return productCount;
        }

        public int getRecieveCount() {
            return recieveCount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public String getBrandName() {
            return brandName;
        }

        /**
         * Setters store values exactly as given, including null and empty strings; nothing checks
         * formats or ranges, so an int count can even be set negative.
         */
        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }

        public void setReturnCount(String returnCount) {
            this.returnCount = returnCount;
        }

        public void setReturnDesc(String returnDesc) {
            this.returnDesc = returnDesc;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setOrderDeliveryDetailId(String orderDeliveryDetailId) {
            this.orderDeliveryDetailId = orderDeliveryDetailId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setSelectDeliveryAddressId(String selectDeliveryAddressId) {
            this.selectDeliveryAddressId = selectDeliveryAddressId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setOrderLineNo(String orderLineNo) {
            this.orderLineNo = orderLineNo;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setStorageCode(String storageCode) {
            this.storageCode = storageCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setManufactures(String manufactures) {
            this.manufactures = manufactures;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setImportFileUrl(String importFileUrl) {
            this.importFileUrl = importFileUrl;
        }

        public void setFormOfDrug(String formOfDrug) {
            this.formOfDrug = formOfDrug;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setNotDeliveryProductCount(String notDeliveryProductCount) {
            this.notDeliveryProductCount = notDeliveryProductCount;
        }

        public void setNotDeliveryProductMoney(String notDeliveryProductMoney) {
            this.notDeliveryProductMoney = notDeliveryProductMoney;
        }

        public void setNotDeliverySubtotal(String notDeliverySubtotal) {
            this.notDeliverySubtotal = notDeliverySubtotal;
        }

        public void setNotDeliveryFreight(String notDeliveryFreight) {
            this.notDeliveryFreight = notDeliveryFreight;
        }

        public void setDeliveryProductMoney(String deliveryProductMoney) {
            this.deliveryProductMoney = deliveryProductMoney;
        }

        /**
         * Takes an int, unlike most setters here, so callers holding text must parse it before
         * calling.
         */
        public void setDeliveryProductCount(int deliveryProductCount) {
            this.deliveryProductCount = deliveryProductCount;
        }

        public void setNotDeliveryPreferentialMoney(String notDeliveryPreferentialMoney) {
            this.notDeliveryPreferentialMoney = notDeliveryPreferentialMoney;
        }

        public void setApprovalNum(String approvalNum) {
            this.approvalNum = approvalNum;
        }

        public void setValidUntil(String validUntil) {
            this.validUntil = validUntil;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setBackWay(String backWay) {
            this.backWay = backWay;
        }

        public void setCancelmMoney(String cancelmMoney) {
            this.cancelmMoney = cancelmMoney;
        }

        public void setCanReturnDesc(String canReturnDesc) {
            this.canReturnDesc = canReturnDesc;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }

        public void setReturnExchangeReasonList(String returnExchangeReasonList) {
            this.returnExchangeReasonList = returnExchangeReasonList;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setCanReturnCount(String canReturnCount) {
            this.canReturnCount = canReturnCount;
        }

        public void setChildSalesOrderId(String childSalesOrderId) {
            this.childSalesOrderId = childSalesOrderId;
        }

        public void setSupplyId(String supplyId) {
            this.supplyId = supplyId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public void setPartDelivery(String partDelivery) {
            this.partDelivery = partDelivery;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public void setRecieveCount(int recieveCount) {
            this.recieveCount = recieveCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }
}
