/*
 * Holds a single claimsMoney value as a string, with no parsing, and null when not set.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

public class ClaimsOrderInfoResult {

    @Expose
    private String claimsMoney;

    public String getClaimsMoney() {
        return claimsMoney;
    }

    public void setClaimsMoney(String claimsMoney) {
        this.claimsMoney = claimsMoney;
    }
}
