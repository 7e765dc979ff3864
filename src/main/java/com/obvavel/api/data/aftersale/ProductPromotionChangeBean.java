/*
 * Holds one product's promotion-change record as a package-private bean of strings. Every field is
 * exposed to Gson, read and written through plain getters and setters, and Serializable so
 * instances can be passed as serialized objects. Both shortName and short_name are kept as
 * separate fields, each with its own accessor pair, so under Gson's default field naming JSON
 * keyed either way lands in its own field.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

class ProductPromotionChangeBean implements Serializable {

    @Expose
    private String changePrice;
    @Expose
    private String changeQuantity;
    @Expose
    private String factoryNameCn;
    @Expose
    private String id;
    @Expose
    private String picPath;
    @Expose
    private String productcodeCompany;
    @Expose
    private String sellerCode;
    @Expose
    private String shortName;
    @Expose
    private String short_name;
    @Expose
    private String spec;
    @Expose
    private String spuCode;
    @Expose
    private String unitCn;

    /**
     * Getters return the stored value as is, including null when the JSON had no such key.
     */
    public String getChangePrice() {
        return changePrice;
    }

    public String getChangeQuantity() {
        return changeQuantity;
    }

    public String getFactoryNameCn() {
        return factoryNameCn;
    }

    public String getId() {
        return id;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getProductcodeCompany() {
        return productcodeCompany;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public String getUnitCn() {
        return unitCn;
    }

    public void setChangePrice(String changePrice) {
        this.changePrice = changePrice;
    }

    public void setChangeQuantity(String changeQuantity) {
        this.changeQuantity = changeQuantity;
    }

    public void setFactoryNameCn(String factoryNameCn) {
        this.factoryNameCn = factoryNameCn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setProductcodeCompany(String productcodeCompany) {
        this.productcodeCompany = productcodeCompany;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setUnitCn(String unitCn) {
        this.unitCn = unitCn;
    }

    /**
     * Builds a debug string of the fields in declaration order, each value in single quotes; e.g.
     * changePrice "9.9" gives changePrice='9.9', and a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ProductPromotionChangeBean{" +
                "changePrice='" + changePrice + '\'' +
                ", changeQuantity='" + changeQuantity + '\'' +
                ", factoryNameCn='" + factoryNameCn + '\'' +
                ", id='" + id + '\'' +
                ", picPath='" + picPath + '\'' +
                ", productcodeCompany='" + productcodeCompany + '\'' +
                ", sellerCode='" + sellerCode + '\'' +
                ", shortName='" + shortName + '\'' +
                ", spec='" + spec + '\'' +
                ", spuCode='" + spuCode + '\'' +
                ", unitCn='" + unitCn + '\'' +
                '}';
    }
}
