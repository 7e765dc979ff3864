/*
 * Pairs an order detail id with a count, both kept as strings exactly as given, with no parsing or
 * defaults.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

public class ClaimsOrderInfoDTO {

    @Expose
    private String count;

    @Expose
    private String orderDetailId;

    public String getCount() {
        return count;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }
}
