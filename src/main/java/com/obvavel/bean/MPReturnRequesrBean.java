/*
 * Carries the values of one return request as ten String fields, each with a plain getter and
 * setter. None carries @Expose, so a Gson instance set to exclude unmarked fields would leave them
 * all out, while with default Gson settings each non-null field is written under its own name.
 */
package com.obvavel.bean;

/**
 * There is no explicit constructor, so every field starts as null until its setter is called.
 */
public class MPReturnRequesrBean {

    /**
     * Count kept as text; it must be parsed before any arithmetic, and nothing here checks that it
     * holds digits.
     */
    private String returnCount;
    private String orderDetailId;
    private String returnType;
    private String returnDesc;
    private String orderDeliveryDetailId;
    private String returnReason;
    /**
     * Plain text; nothing in this class checks that the path exists or is readable.
     */
    private String filePath;
    private String batchNumber;
    private String flowId;
    private String source;

    public String getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(String returnCount) {
        this.returnCount = returnCount;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getOrderDeliveryDetailId() {
        return orderDeliveryDetailId;
    }

    public void setOrderDeliveryDetailId(String orderDeliveryDetailId) {
        this.orderDeliveryDetailId = orderDeliveryDetailId;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
