/*
 * Request payload for an order action, holding an operation type, an order id and a status on top
 * of the user key and name from BaseParams.
 */
package com.obvavel.network.json;

public class OrderParams extends BaseParams {

    private int type;                //操作类型
    private String id;
    private int status;

    /**
     * The declared return type is BaseParams, so callers need a cast to use the OrderParams
     * setters. The user key is set first, then the fields in order.
     */
    public static BaseParams create(int type, String name, String id, int status) {
        OrderParams params = new OrderParams();
        params.initUserKey();
        params.setType(type);
        params.setName(name);
        params.setId(id);
        params.setStatus(status);
        return params;
    }


    public OrderParams setType(int type) {
        this.type = type;
        return this;
    }

    public OrderParams setId(String id) {
        this.id = id;
        return this;
    }

    public OrderParams setStatus(int status) {
        this.status = status;
        return this;
    }


}
