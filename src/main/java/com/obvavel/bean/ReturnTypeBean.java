/*
 * Describes one return type option as Gson maps it through @Expose fields, with its id, name,
 * claim settings and an optional ClaimAmountLimit. The selection flag isChecked is exposed too, so
 * it is written out with the data. Three String getters turn null into "", while getTypeName and
 * the wrapper-typed getters can return null.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * desc:退货类型
 */

public class ReturnTypeBean implements Serializable{

    @Expose
    private String applyClaimType;
    /**
     * Integer rather than int, so it stays null when the JSON omits it; unboxing that null throws
     * NullPointerException.
     */
    @Expose
    private Integer applyType;
    @Expose
    private boolean isChecked;
    @Expose
    private String typeId;
    @Expose
    private String typeName;

    @Expose
    private String needChooseOrderDetail;
    /**
     * Boolean wrapper: null when absent. Assigning it to a boolean or testing it in a condition
     * throws NullPointerException, so check for null first.
     */
    @Expose
    private Boolean claimType;
    @Expose
    private ClaimAmountLimit claimAmountLimit;

    public String getApplyClaimType() {
        // Returns "" for null; getNeedChooseOrderDetail and getTypeId do the same, but getTypeName
        // does not.
        return applyClaimType != null? applyClaimType:"";
    }

    public Integer getApplyType() {
        return applyType;
    }

    public ClaimAmountLimit getClaimAmountLimit() {
        return claimAmountLimit;
    }

    public Boolean getClaimType() {
        return claimType;
    }

    public String getNeedChooseOrderDetail() {
        return needChooseOrderDetail != null?needChooseOrderDetail:"";
    }

    public String getTypeId() {
        return typeId != null? typeId: "";
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setApplyClaimType(String applyClaimType) {
        this.applyClaimType = applyClaimType;
    }

    public void setApplyType(Integer applyType) {
        this.applyType = applyType;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClaimAmountLimit(ClaimAmountLimit claimAmountLimit) {
        this.claimAmountLimit = claimAmountLimit;
    }

    public void setClaimType(Boolean claimType) {
        this.claimType = claimType;
    }

    public void setNeedChooseOrderDetail(String needChooseOrderDetail) {
        this.needChooseOrderDetail = needChooseOrderDetail;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Non-static inner class, so each instance refers to an enclosing ReturnTypeBean. Java
     * serialization of a limit therefore also writes that enclosing bean, which is Serializable.
     */
    public class ClaimAmountLimit implements Serializable{

        /**
         * Both limits are Integer and null when the JSON omits them; this class attaches no unit
         * to them.
         */
        @Expose
        private Integer rapidAmountLimit;
        @Expose
        private Integer smallAmountLimit;

        public Integer getRapidAmountLimit() {
            return rapidAmountLimit;
        }

        public Integer getSmallAmountLimit() {
            return smallAmountLimit;
        }

        public void setRapidAmountLimit(Integer rapidAmountLimit) {
            this.rapidAmountLimit = rapidAmountLimit;
        }

        public void setSmallAmountLimit(Integer smallAmountLimit) {
            this.smallAmountLimit = smallAmountLimit;
        }
    }
}
