/*
 * Holds one address option as a code and display-name pair, and classifies the code by comparing
 * it with the literal strings "-1", "0" and "000000".
 */
package com.obvavel.bean;

import java.io.Serializable;

public class AddressOptBean implements Serializable {

    private String infoCode;

    private String infoName;

    public AddressOptBean(String infoCode, String infoName) {
        this.infoCode = infoCode;
        this.infoName = infoName;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public String getInfoName() {
        return infoName;
    }

    /**
     * 地址选项值是否不等于-1
     */
    public boolean isInfoCodeBigOrEqO() {
        // infoCode must be non-null, since equals is called on it. Example: "0" gives true and
        // "-1" gives false.
        return !infoCode.equals("-1");
    }

    /**
     * 地址选项值是否不等于-1 0 000000
     */
    public boolean isInfoCodeBiggerO() {
        // Example: "-1", "0" and "000000" all give false, and any other code such as "11" gives
        // true.
        return !infoCode.equals("-1") && !infoCode.equals("0") && !infoCode.equals("000000");
    }

    /**
     * 地址选项值是否等于0 000000
     */
    public boolean isInfoCodeEqualsO() {
        return infoCode.equals("0") || infoCode.equals("000000");
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    @Override
    public String toString() {
        return "AddressOptBean{" +
                "infoCode=" + infoCode +
                ", infoName='" + infoName + '\'' +
                '}';
    }
}
