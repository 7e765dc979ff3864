/*
 * Holds one suggested product's name, maker, image, price, specification and supplier, all as
 * strings read through Gson.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @Description: 可能感兴趣的商品信息
 */
public class InterestedProductData implements Serializable {

    @Expose private String manufactures; //生产厂家
    @Expose private String productImageUrl; //图片
    @Expose private String productName; //品名
    @Expose private String productPrice; //商品售价
    @Expose private String specification; //规格
    @Expose private String supplyName; //供应商名称

    /**
     * Every getter except getProductPrice replaces null with an empty string.
     */
    public String getManufactures() {
        return manufactures == null ? "" : manufactures;
    }

    public String getProductImageUrl() {
        return productImageUrl == null ? "" : productImageUrl;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public String getProductPrice() {
        // Unlike the other getters, returns null when the price is missing, so code that formats
        // it must check for null first.
        return productPrice;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public String getSupplyName() {
        return supplyName == null ? "" : supplyName;
    }

    public void setManufactures(String manufactures) {
        this.manufactures = manufactures;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The price is stored as text, so any arithmetic needs the caller to parse it.
     */
    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }
}
