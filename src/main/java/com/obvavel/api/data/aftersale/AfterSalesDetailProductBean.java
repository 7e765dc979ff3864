/*
 * Holds one product line of an after-sales record and is the element type of
 * AfterSalesDetailBean's goodsInfo list; each @Expose field can be filled by Gson. All nine fields
 * are text, counts included, and every getter returns "" in place of null, so callers never need a
 * null check but must parse numbers themselves.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AfterSalesDetailProductBean implements Serializable {
    @Expose
    private String batchNumber;
    @Expose
    private String mainImgPath;
    /**
     * Kept as text like productCount, so the same empty-string rule applies when it is absent.
     */
    @Expose
    private String omitCount;
    @Expose
    private String productCode;
    /**
     * Kept as text, so getProductCount gives "" rather than 0 when the value is absent. Callers
     * that need a number must parse it and handle the empty case, because Integer.parseInt("")
     * throws NumberFormatException.
     */
    @Expose
    private String productCount;
    @Expose
    private String productName;
    @Expose
    private String shortName;
    @Expose
    private String specification;
    @Expose
    private String unitDes;

    public String getBatchNumber() {
        if (batchNumber == null) {
            return "";
        }
        return batchNumber;
    }

    public String getMainImgPath() {
        if (mainImgPath == null) {
            return "";
        }
        return mainImgPath;
    }

    public String getOmitCount() {
        if (omitCount == null) {
            return "";
        }
        return omitCount;
    }

    public String getProductCode() {
        if (productCode == null) {
            return "";
        }
        return productCode;
    }

    public String getProductCount() {
        if (productCount == null) {
            return "";
        }
        return productCount;
    }

    public String getProductName() {
        if (productName == null) {
            return "";
        }
        return productName;
    }

    public String getShortName() {
        if (shortName == null) {
            return "";
        }
        return shortName;
    }

    public String getSpecification() {
        if (specification == null) {
            return "";
        }
        return specification;
    }

    public String getUnitDes() {
        if (unitDes == null) {
            return "";
        }
        return unitDes;
    }

    /**
     * Setters store the value as given; a null set here still reads back as "" through its getter.
     */
    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setMainImgPath(String mainImgPath) {
        this.mainImgPath = mainImgPath;
    }

    public void setOmitCount(String omitCount) {
        this.omitCount = omitCount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUnitDes(String unitDes) {
        this.unitDes = unitDes;
    }
}
