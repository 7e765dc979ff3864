package com.obvavel.bean;

import com.google.gson.annotations.Expose;

/**
 * A bank branch of the chosen city and bank type.
 */
public class ReturnBankInfo {

    /**
     * Each branch is read only for its name, which is what gets shown.
     */
    @Expose
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
