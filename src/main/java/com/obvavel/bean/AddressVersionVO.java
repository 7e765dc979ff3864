/*
 * Describes one address node with a code, name, parentCode, level, delete flag and BigInteger
 * version. The string getters return "" for null, so callers can compare codes without null
 * checks.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.math.BigInteger;

public class AddressVersionVO {

    @Expose
    private String code;

    /**
     * isDelete and level are primitive ints and read 0 when absent.
     */
    @Expose
    private int isDelete;

    @Expose
    private int level;

    @Expose
    private String name;

    @Expose
    private String parentCode;

    /**
     * BigInteger has no default, so getVersion returns null when the value was never set.
     */
    @Expose
    private BigInteger version;


    public String getCode() {
        return code == null ? "" : code;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParentCode() {
        return parentCode == null ? "" : parentCode;
    }

    public BigInteger getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setVersion(BigInteger version) {
        this.version = version;
    }
}
