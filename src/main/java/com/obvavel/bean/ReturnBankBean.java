/*
 * Carries refund bank account details plus one bank type and a list of bank types, each an
 * InvoiceBankBean, for Gson to map through the @Expose fields. No getter replaces null, so every
 * field is returned as stored.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ReturnBankBean {

    @Expose
    private String accountName;
    @Expose
    private String bankCardNo;
    @Expose
    private String bankName;
    /**
     * Gson uses the field name, so the JSON key is "bankTypeVO", while the accessors are named
     * getBankType and setBankType.
     */
    @Expose
    private InvoiceBankBean bankTypeVO;
    @Expose
    private String openBankCity;
    @Expose
    private List<InvoiceBankBean> bankTypes;

    public String getAccountName() {
        return accountName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public InvoiceBankBean getBankType() {
        return bankTypeVO;
    }

    /**
     * Returns the stored list itself, or null when the payload has no bankTypes, so changes the
     * caller makes to it show up in this bean.
     */
    public List<InvoiceBankBean> getBankTypes() {
        return bankTypes;
    }

    public String getOpenBankCity() {
        return openBankCity;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(InvoiceBankBean bankTypeVO) {
        this.bankTypeVO = bankTypeVO;
    }

    public void setBankTypes(List<InvoiceBankBean> bankTypes) {
        this.bankTypes = bankTypes;
    }

    public void setOpenBankCity(String openBankCity) {
        this.openBankCity = openBankCity;
    }
}
