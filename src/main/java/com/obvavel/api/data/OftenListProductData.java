/*
 * Describes one product row of the list held by OftenBuyData, with all nine values kept as
 * Gson-mapped strings, counts and price included. Each getter returns "" for a null field, so a
 * row parsed from JSON that omits keys can be shown without null checks. Setters store values
 * unchanged, and null is allowed.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OftenListProductData implements Serializable {
    @Expose
    private String factoryName;
    /**
     * Serializable, like OftenBuyData, so an OftenBuyData holding a non-empty list can be
     * written by Java serialization.
     */
    @Expose
    private String imgPath;
    /**
     * Counts and the price are strings, not numbers, so any arithmetic or sorting by them needs
     * parsing by the caller, and a missing value arrives as "" rather than 0.
     */
    @Expose
    private String orderCount;
    @Expose
    private String pmCount;
    @Expose
    private String price;
    @Expose
    private String pvCount;
    @Expose
    private String spec;
    @Expose
    private String spuName;
    @Expose
    private String supplyName;

    /**
     * The null check runs on each call rather than at parse time, so a later setFactoryName(null)
     * also reads back as "".
     */
    public String getFactoryName() {
        if (factoryName == null){
            return "";
        }else {
            return factoryName;
        }
    }

    public String getImgPath() {
        if (imgPath == null){
            return "";
        }else {
            return imgPath;
        }
    }

    public String getOrderCount() {
        if (orderCount == null){
            return "";
        }else {
            return orderCount;
        }
    }

    public String getPmCount() {
        if (pmCount == null){
            return "";
        }else {
            return pmCount;
        }
    }

    /**
     * Returns the price text exactly as received, with no formatting or rounding; null becomes "".
     */
    public String getPrice() {
        if (price == null){
            return "";
        }else {
            return price;
        }
    }

    public String getPvCount() {
        if (pvCount == null){
            return "";
        }else {
            return pvCount;
        }
    }

    public String getSpec() {
        if (spec == null){
            return "";
        }else {
            return spec;
        }
    }

    public String getSpuName() {
        if (spuName == null){
            return "";
        }else {
            return spuName;
        }
    }

    public String getSupplyName() {
        if (supplyName == null){
            return "";
        }else {
            return supplyName;
        }
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setPmCount(String pmCount) {
        this.pmCount = pmCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPvCount(String pvCount) {
        this.pvCount = pvCount;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }
}
