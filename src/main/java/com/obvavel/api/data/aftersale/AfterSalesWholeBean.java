/*
 * Holds one page of after-sales records as a Gson-mapped tree: an outer object with a count and a
 * list of ResultListBean entries, each of which may carry a list of
 * AsAndWorkOrderDetailDTOListBean line items. Every field is marked @Expose, so a Gson set to skip
 * unannotated fields still reads and writes all of them. Setters store values without checks. Only
 * getCompleteContent and getEasOrderThirdType reshape their value on read, turning null into an
 * empty string and trimming surrounding whitespace. The count is stored apart from the list, so it
 * need not equal resultList.size().
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AfterSalesWholeBean {

    /**
     * Read from the payload as given and left at 0 when the key is absent; nothing here ties it to
     * the length of resultList, so it can differ from resultList.size().
     */
    @Expose
    private int count;
    /**
     * Left null, not empty, when the payload omits the key, so code that loops over getResultList
     * must test for null first.
     */
    @Expose
    private List<ResultListBean> resultList;

    public int getCount() {
        return count;
    }

    /**
     * Hands back the stored list itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One after-sales record. Any field may be null when the payload leaves it out, except through
     * the two getters that map null to an empty string.
     */
    public static class ResultListBean {

        /**
         * Each coded type or status field has a companion ending in Str that is set on its own;
         * nothing here derives one from the other or keeps the pair in step.
         */
        @Expose
        private String easOrderSecondType;
        @Expose
        private String easOrderstatus;
        @Expose
        private String easOrderType;
        @Expose
        private String childOrderId;
        @Expose
        private String asAndWorkOrderNo;
        @Expose
        private String easOrderstatusStr;
        @Expose
        private String asAndWorkOrderId;
        @Expose
        private String orderId;
        /**
         * Image strings for the record; null when the payload has no such key, otherwise the list
         * exactly as decoded.
         */
        @Expose
        private List<String> goodImgInfo;
        @Expose
        private String easOrderThirdType;
        @Expose
        private String date;
        @Expose
        private String easOrderSecondTypeStr;
        /**
         * Kept as text; a caller that turns it into a number must deal with null and with text
         * that doesn't parse.
         */
        @Expose
        private String refundAmount;
        @Expose
        private String easOrderThirdTypeStr;
        /**
         * Line items of this record; null when absent, so check before iterating.
         */
        @Expose
        private List<AsAndWorkOrderDetailDTOListBean> asAndWorkOrderDetailDTOList;
        @Expose
        private String backWay;
        @Expose
        private String backWayName;
        @Expose
        private String completeContent;
        /**
         * Identifier strings are stored as given; nothing checks that customerId or supplyId refer
         * to anything, or that supplyName matches supplyId.
         */
        @Expose
        private String customerId;
        @Expose
        private String supplyId;
        @Expose
        private String supplyName;

        public List<AsAndWorkOrderDetailDTOListBean> getAsAndWorkOrderDetailDTOList() {
            return asAndWorkOrderDetailDTOList;
        }

        public void setAsAndWorkOrderDetailDTOList(List<AsAndWorkOrderDetailDTOListBean> asAndWorkOrderDetailDTOList) {
            this.asAndWorkOrderDetailDTOList = asAndWorkOrderDetailDTOList;
        }

        public String getBackWay() {
            return backWay;
        }

        public void setBackWay(String backWay) {
            this.backWay = backWay;
        }

        public String getBackWayName() {
            return backWayName;
        }

        public void setBackWayName(String backWayName) {
            this.backWayName = backWayName;
        }

        /**
         * Never returns null: a missing value becomes "" and any other is trimmed, so "  done "
         * reads as "done" while the field itself keeps the spaces.
         */
        public String getCompleteContent() {
            if (completeContent == null) {
                return "";
            } else {
                return completeContent.trim();
            }
        }

        public void setCompleteContent(String completeContent) {
            this.completeContent = completeContent;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getSupplyId() {
            return supplyId;
        }

        public void setSupplyId(String supplyId) {
            this.supplyId = supplyId;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public String getEasOrderSecondType() {
            return easOrderSecondType;
        }

        public void setEasOrderSecondType(String easOrderSecondType) {
            this.easOrderSecondType = easOrderSecondType;
        }

        public String getEasOrderstatus() {
            return easOrderstatus;
        }

        public void setEasOrderstatus(String easOrderstatus) {
            this.easOrderstatus = easOrderstatus;
        }

        public String getEasOrderType() {
            return easOrderType;
        }

        public void setEasOrderType(String easOrderType) {
            this.easOrderType = easOrderType;
        }

        public String getChildOrderId() {
            return childOrderId;
        }

        public void setChildOrderId(String childOrderId) {
            this.childOrderId = childOrderId;
        }

        public String getAsAndWorkOrderNo() {
            return asAndWorkOrderNo;
        }

        public void setAsAndWorkOrderNo(String asAndWorkOrderNo) {
            this.asAndWorkOrderNo = asAndWorkOrderNo;
        }

        public String getEasOrderstatusStr() {
            return easOrderstatusStr;
        }

        public void setEasOrderstatusStr(String easOrderstatusStr) {
            this.easOrderstatusStr = easOrderstatusStr;
        }

        public String getAsAndWorkOrderId() {
            return asAndWorkOrderId;
        }

        public void setAsAndWorkOrderId(String asAndWorkOrderId) {
            this.asAndWorkOrderId = asAndWorkOrderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<String> getGoodImgInfo() {
            return goodImgInfo;
        }

        public void setGoodImgInfo(List<String> goodImgInfo) {
            this.goodImgInfo = goodImgInfo;
        }

        /**
         * Same read rule as getCompleteContent, null to "" and trimmed, so equals checks against a
         * code value are not thrown by null or by stray spaces; getEasOrderThirdTypeStr gets no
         * such treatment.
         */
        public String getEasOrderThirdType() {
            if (easOrderThirdType == null) {
                return "";
            } else {
                return easOrderThirdType.trim();
            }
        }

        public void setEasOrderThirdType(String easOrderThirdType) {
            this.easOrderThirdType = easOrderThirdType;
        }

        /**
         * Returns the raw string with no parsing and no null default.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getEasOrderSecondTypeStr() {
            return easOrderSecondTypeStr;
        }

        public void setEasOrderSecondTypeStr(String easOrderSecondTypeStr) {
            this.easOrderSecondTypeStr = easOrderSecondTypeStr;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getEasOrderThirdTypeStr() {
            return easOrderThirdTypeStr;
        }

        public void setEasOrderThirdTypeStr(String easOrderThirdTypeStr) {
            this.easOrderThirdTypeStr = easOrderThirdTypeStr;
        }

        /**
         * One product line of a record. Its numeric fields are primitives, so a missing
         * orderDetailId or productCount reads as 0 and a missing productPrice as 0.0, which can't
         * be told apart from a real zero.
         */
        public static class AsAndWorkOrderDetailDTOListBean {
            @Expose
            private String batchNumber;
            /**
             * Kept as received text; no date format is checked or parsed here.
             */
            @Expose
            private String expiryDate;
            @Expose
            private String mainImgPath;
            @Expose
            private int orderDetailId;
            @Expose
            private String productCode;
            @Expose
            private int productCount;
            @Expose
            private String productName;
            /**
             * A double, so binary rounding applies: adding prices 0.1 and 0.2 gives
             * 0.30000000000000004, which shows up when line totals are summed and printed.
             */
            @Expose
            private double productPrice;
            @Expose
            private String shortName;
            @Expose
            private String specification;

            public String getBatchNumber() {
                return batchNumber;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getMainImgPath() {
                return mainImgPath;
            }

            public int getOrderDetailId() {
                return orderDetailId;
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

            public double getProductPrice() {
                return productPrice;
            }

            public String getShortName() {
                return shortName;
            }

            public String getSpecification() {
                return specification;
            }

            public void setBatchNumber(String batchNumber) {
                this.batchNumber = batchNumber;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public void setMainImgPath(String mainImgPath) {
                this.mainImgPath = mainImgPath;
            }

            public void setOrderDetailId(int orderDetailId) {
                this.orderDetailId = orderDetailId;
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

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }
        }
    }
}
