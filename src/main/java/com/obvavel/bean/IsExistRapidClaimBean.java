/*
 * Holds an amountLimit value and an isExistClaim value, both strings with no parsing or defaults,
 * so either is null when never set.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 是否存在即赔
 */
public class IsExistRapidClaimBean implements Serializable {

    @Expose
    private String amountLimit;

    @Expose
    private String isExistClaim;

    public String getAmountLimit() {
        return amountLimit;
    }

    public String getIsExistClaim() {
        return isExistClaim;
    }

    public void setAmountLimit(String amountLimit) {
        this.amountLimit = amountLimit;
    }

    public void setIsExistClaim(String isExistClaim) {
        this.isExistClaim = isExistClaim;
    }
}
