/*
 * Groups the confirm-order lines under a supply name and a qq value. getProductList returns the
 * list as stored, so it is null when never set.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ConfirmOrderData {

    @Expose
    private List<ConfirmOrderBean> productList;

    @Expose
    private String supplyName;

    @Expose
    private String qq;


    public List<ConfirmOrderBean> getProductList() {
        return productList;
    }

    public String getQq() {
        return qq;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setProductList(List<ConfirmOrderBean> productList) {
        this.productList = productList;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }
}
