/*
 * Extends ProductBean with the fields a confirmed order line adds: buy quantity, batch id, batch
 * number and a delivery product count.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;
import com.obvavel.api.data.aftersale.ProductBean;

public class ConfirmOrderBean extends ProductBean {

    /**
     * buyNumber and deliveryProductCount are boxed Integers, so either can be null, and callers
     * that unbox them need a null check first.
     */
    @Expose
    private Integer buyNumber;

    /**
     * 批号id
     */
    @Expose
    private String batchId;

    /**
     * 批号
     */
    @Expose
    private String batchNumber;

    /**
     * 委托商品购买数量
     */
    @Expose
    private Integer deliveryProductCount;


    public String getBatchId() {
        return batchId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public Integer getBuyNumber() {
        return buyNumber;
    }

    public Integer getDeliveryProductCount() {
        return deliveryProductCount;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBuyNumber(Integer buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setDeliveryProductCount(Integer deliveryProductCount) {
        this.deliveryProductCount = deliveryProductCount;
    }
}
