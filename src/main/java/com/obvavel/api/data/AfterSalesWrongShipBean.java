/*
 * Carries the products that can be returned and the return reasons, read through Gson into two
 * nested bean lists. Each product and each reason has an isSelected flag that starts false and
 * lacks @Expose, so a Gson that honours only exposed fields neither reads nor writes the
 * selection. Some getters turn null into a fallback string, while others return the field as
 * stored.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 退货返回消息体
 */
public class AfterSalesWrongShipBean implements Serializable {

    @Expose private List<ProductListBean> productList; //商品列表
    /**
     * Bound to the JSON key applyTypes, while its accessors are named getTypeList and setTypeList;
     * Gson follows the field name, not the accessor names.
     */
    @Expose private List<TypeListBean> applyTypes; //退货原因

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<TypeListBean> getTypeList() {
        return applyTypes;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.applyTypes = typeList;
    }

    public static class ProductListBean {

        @Expose private int orderDetailId;
        @Expose private String productId;
        @Expose private String batchNo; //批次号
        @Expose private String productName; //商品名称品名
        @Expose private String productPicUrl; //商品图片
        @Expose private String spuCode; //SPU 编码
        @Expose private String productCount; //采购数量
        /**
         * inputReturnNum and sellerCode are primitive ints, so a missing key leaves them at 0
         * rather than null.
         */
        @Expose private int inputReturnNum;
        @Expose private int sellerCode;
        /**
         * Boxed Boolean starting at false; setSelected(null) stores null, and unboxing that result
         * into a boolean would throw a NullPointerException.
         */
        private Boolean isSelected = false;
        private String spec;
        private String productPrice;
        private String tvWrongShip;

        public String getBatchNo() {
            return batchNo;
        }

        public int getInputReturnNum() {
            return inputReturnNum;
        }

        public int getOrderDetailId() {
            return orderDetailId;
        }

        public String getProductCount() {
            // A missing count reads as "0" so it can still be parsed as a number; an empty string
            // from the server passes through unchanged.
            return productCount == null ? "0" : productCount;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public String getProductPrice() {
            // Returns "" for null, so string concatenation never produces the text null.
            return productPrice == null ? "" : productPrice;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public int getSellerCode() {
            return sellerCode;
        }

        public String getSpec() {
            return spec == null ? "" : spec;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getTvWrongShip() {
            return tvWrongShip;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setInputReturnNum(int inputReturnNum) {
            this.inputReturnNum = inputReturnNum;
        }

        public void setOrderDetailId(int orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPicUrl(String productPicUrl) {
            this.productPicUrl = productPicUrl;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setSellerCode(int sellerCode) {
            this.sellerCode = sellerCode;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setTvWrongShip(String tvWrongShip) {
            this.tvWrongShip = tvWrongShip;
        }
    }

    /**
     * One return reason: typeId and typeName come from JSON, and isSelected holds the local choice
     * and starts false.
     */
    public static class TypeListBean {

        @Expose private String typeId;
        @Expose private String typeName;
        private Boolean isSelected = false;

        public Boolean getSelected() {
            return isSelected;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
