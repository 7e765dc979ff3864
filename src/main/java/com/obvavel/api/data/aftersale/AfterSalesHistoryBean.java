/*
 * Holds one entry of an after-sales history list, with its returned products as ProductListBean
 * items in productList. Unlike the detail beans, most getters here hand back the raw field, so
 * text fields and productList may be null and callers must check them. Only a few getters
 * substitute a value for null: needChooseOrderDetail and toDetailPageUrl give "", popFlag gives
 * "1", rmaType gives -1, and ProductListBean's actualRmaAmount gives "". The int and double fields
 * cannot be null; when the JSON leaves them out they keep Java's default 0, which cannot then be
 * told apart from a real 0.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AfterSalesHistoryBean {
    @Expose
    private String address;
    @Expose
    private String applyTime;
    @Expose
    private String applyTimeStr;
    @Expose
    private int assId;
    @Expose
    private String backWay;
    @Expose
    private String backWayName;
    @Expose
    private String bdName;
    @Expose
    private String cityName;
    @Expose
    private String completeContent;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string, a number as Double,
     * a map for a JSON object, or null. Callers must check the runtime type before using it.
     */
    @Expose
    private Object completeDate;
    @Expose
    private String completeDateStr;
    @Expose
    private String customerName;
    @Expose
    private int firstTypeId;
    @Expose
    private String firstTypeName;
    @Expose
    private int isSendExpress;
    @Expose
    private String mobilePhone;
    @Expose
    private String needChooseOrderDetail;
    @Expose
    private String orderChildNo;
    @Expose
    private String orderNo;
    @Expose
    private String orderStatus;
    @Expose
    private String popFlag;
    /**
     * Stays null when the JSON has no product list, since getProductList does not replace null.
     */
    @Expose
    private List<ProductListBean> productList;
    @Expose
    private String provinceName;
    @Expose
    private String refundAmount;
    @Expose
    private String rmaBizType;
    @Expose
    private String rmaNo;
    /**
     * Boxed rather than int so that a value missing from the JSON stays null and can be told apart
     * from 0; getRmaType maps that null to -1.
     */
    @Expose
    private Integer rmaType;
    @Expose
    private int secondTypeId;
    @Expose
    private String secondTypeName;
    @Expose
    private int serviceTypeId;
    /**
     * An int here, while AfterSalesDetailBean keeps status as a String, so comparing the two needs
     * a conversion.
     */
    @Expose
    private int status;
    @Expose
    private String statusStr;
    @Expose
    private String supplyName;
    @Expose
    private String toDetailPageUrl;

    public String getAddress() {
        return address;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public int getAssId() {
        return assId;
    }

    public String getBackWay() {
        return backWay;
    }

    public String getBackWayName() {
        return backWayName;
    }

    public String getBdName() {
        return bdName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompleteContent() {
        return completeContent;
    }

    public Object getCompleteDate() {
        return completeDate;
    }

    public String getCompleteDateStr() {
        return completeDateStr;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getFirstTypeId() {
        return firstTypeId;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public int getIsSendExpress() {
        return isSendExpress;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * One of the few getters here that never returns null. A missing value reads as "", so equals
     * can be called on the result directly.
     */
    public String getNeedChooseOrderDetail() {
        if (needChooseOrderDetail == null) {
            return "";
        }
        return needChooseOrderDetail;
    }

    public String getOrderChildNo() {
        return orderChildNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * A missing flag reads as "1", not "", so absent and "1" behave the same for callers; any
     * other value, an empty string included, is returned unchanged.
     */
    public String getPopFlag() {
        if (popFlag == null) {
            return "1";
        }
        return popFlag;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRmaBizType() {
        return rmaBizType;
    }

    public String getRmaNo() {
        return rmaNo;
    }

    /**
     * The null check must come before the return, because unboxing a null Integer throws
     * NullPointerException. Example: JSON without rmaType gives -1, while JSON with rmaType 0
     * gives 0.
     */
    public int getRmaType() {
        if (rmaType == null) {
            return -1;
        }
        return rmaType;
    }

    public int getSecondTypeId() {
        return secondTypeId;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getSupplyName() {
        return supplyName;
    }

    /**
     * Returns "" when no URL was sent, so callers should test for an empty string rather than null
     * before using it.
     */
    public String getToDetailPageUrl() {
        if (toDetailPageUrl == null) {
            return "";
        }
        return toDetailPageUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public void setAssId(int assId) {
        this.assId = assId;
    }

    public void setBackWay(String backWay) {
        this.backWay = backWay;
    }

    public void setBackWayName(String backWayName) {
        this.backWayName = backWayName;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompleteContent(String completeContent) {
        this.completeContent = completeContent;
    }

    /**
     * Accepts any object, and getCompleteDate returns it unchanged, so what is stored here decides
     * the type that callers see.
     */
    public void setCompleteDate(Object completeDate) {
        this.completeDate = completeDate;
    }

    public void setCompleteDateStr(String completeDateStr) {
        this.completeDateStr = completeDateStr;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFirstTypeId(int firstTypeId) {
        this.firstTypeId = firstTypeId;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public void setIsSendExpress(int isSendExpress) {
        this.isSendExpress = isSendExpress;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNeedChooseOrderDetail(String needChooseOrderDetail) {
        this.needChooseOrderDetail = needChooseOrderDetail;
    }

    public void setOrderChildNo(String orderChildNo) {
        this.orderChildNo = orderChildNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPopFlag(String popFlag) {
        this.popFlag = popFlag;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRmaBizType(String rmaBizType) {
        this.rmaBizType = rmaBizType;
    }

    public void setRmaNo(String rmaNo) {
        this.rmaNo = rmaNo;
    }

    /**
     * Accepts null, which getRmaType then reports as -1.
     */
    public void setRmaType(Integer rmaType) {
        this.rmaType = rmaType;
    }

    public void setSecondTypeId(int secondTypeId) {
        this.secondTypeId = secondTypeId;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setToDetailPageUrl(String toDetailPageUrl) {
        this.toDetailPageUrl = toDetailPageUrl;
    }

    /**
     * Static nested, so instances need no enclosing AfterSalesHistoryBean and Gson can build them
     * directly from the productList array.
     */
    public static class ProductListBean {
        @Expose
        private String actualRmaAmount;
        @Expose
        private String applyCount;
        @Expose
        private String batchNo;
        @Expose
        private String mainImgPath;
        @Expose
        private String orderDetailId;
        /**
         * Held as a double while actualRmaAmount is text; JSON without a price leaves 0.0.
         */
        @Expose
        private double price;
        @Expose
        private String productCode;
        /**
         * An int, while applyCount beside it is text, so the two need converting before they can
         * be compared.
         */
        @Expose
        private int productCount;
        @Expose
        private String productName;
        @Expose
        private String specification;

        /**
         * The only getter in this nested class with a fallback. A missing amount reads as "", and
         * the other getters may return null.
         */
        public String getActualRmaAmount() {
            if (actualRmaAmount == null) {
                return "";
            }
            return actualRmaAmount;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getMainImgPath() {
            return mainImgPath;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public double getPrice() {
            return price;
        }

        public String getProductCode() {
            return productCode;
        }

        public int getProductCount() {
            return productCount;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecification() {
            return specification;
        }

        public void setActualRmaAmount(String actualRmaAmount) {
            this.actualRmaAmount = actualRmaAmount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setMainImgPath(String mainImgPath) {
            this.mainImgPath = mainImgPath;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }
    }
}
