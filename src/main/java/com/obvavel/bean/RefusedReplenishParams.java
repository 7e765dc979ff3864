/*
 * Bundles the values of one request as private fields that only its three constructors set. There
 * are no getters or setters, so the values leave the object only through reflection, such as Gson
 * serialization. The constructors differ in which fields they set, and each leaves the rest null.
 */
package com.obvavel.bean;

import java.io.Serializable;
import java.util.List;

public class RefusedReplenishParams {

    /**
     * Leaves reasonId and filePath null.
     */
    public RefusedReplenishParams(String selectDeliveryAddressId, String applyCause, List productList, String orderId, String applyType) {
        this.selectDeliveryAddressId = selectDeliveryAddressId;
        this.applyCause = applyCause;
        this.productList = productList;
        this.orderId = orderId;
        this.applyType = applyType;
    }

    public RefusedReplenishParams(String selectDeliveryAddressId, String applyCause, List productList, String orderId, String applyType,String reasonId ,String filePath) {
        this.selectDeliveryAddressId = selectDeliveryAddressId;
        this.applyCause = applyCause;
        this.productList = productList;
        this.orderId = orderId;
        this.applyType = applyType;
        this.reasonId = reasonId;
        this.filePath = filePath;
    }

    /**
     * Leaves selectDeliveryAddressId, reasonId and filePath null.
     */
    public RefusedReplenishParams(String applyCause, List productList, String orderId, String applyType) {
        this.applyCause = applyCause;
        this.productList = productList;
        this.orderId = orderId;
        this.applyType = applyType;
    }

    private String selectDeliveryAddressId;
    private String applyCause;
    /**
     * A raw List with no element type, so any objects can be stored in it and nothing checks them.
     */
    private List productList;
    private String orderId;
    private String applyType;
    private String reasonId;
    private String filePath;

    /**
     * Serializable while the outer class is not; its three fields are likewise set only through
     * the constructor, with no accessors.
     */
    public static class RefusedProduct implements Serializable {

        private String batchId;
        private String orderDetailId;
        /**
         * A boxed Integer, so unlike an int it can hold null.
         */
        private Integer buyNumber;

        public RefusedProduct(String batchId, String orderDetailId, Integer buyNumber) {
            this.batchId = batchId;
            this.orderDetailId = orderDetailId;
            this.buyNumber = buyNumber;
        }
    }
}
