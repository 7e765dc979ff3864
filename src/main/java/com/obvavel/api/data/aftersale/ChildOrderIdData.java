/*
 * Carries the ids and state of one child sales order as four Gson-mapped fields with plain
 * accessors; nothing is checked or defaulted.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

public class ChildOrderIdData {

    @Expose
    private String childSalesOrderId;
    /**
     * Typed as Object, so its runtime type follows the JSON, for example a Double for a number
     * under Gson's default mapping; check the type before casting.
     */
    @Expose
    private Object orderBizType;
    @Expose
    private String sdSalesOrderId;
    @Expose
    private String state;

    public String getChildSalesOrderId() {
        return childSalesOrderId;
    }

    public Object getOrderBizType() {
        return orderBizType;
    }

    public String getSdSalesOrderId() {
        return sdSalesOrderId;
    }

    public String getState() {
        return state;
    }

    public void setChildSalesOrderId(String childSalesOrderId) {
        this.childSalesOrderId = childSalesOrderId;
    }

    public void setOrderBizType(Object orderBizType) {
        this.orderBizType = orderBizType;
    }

    public void setSdSalesOrderId(String sdSalesOrderId) {
        this.sdSalesOrderId = sdSalesOrderId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
