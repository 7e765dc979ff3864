/*
 * Pairs a product id with a batch id and a purchase quantity, read through Gson and serializable
 * by Java.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BatchBean implements Serializable {

    @Expose private String batchId;
    /**
     * Boxed Integer, so a missing quantity stays null, and unboxing it into an int throws a
     * NullPointerException.
     */
    @Expose private Integer buyNumber;
    @Expose private String productId;

    public String getBatchId() {
        return batchId;
    }

    public Integer getBuyNumber() {
        return buyNumber;
    }

    public String getProductId() {
        return productId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBuyNumber(Integer buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
