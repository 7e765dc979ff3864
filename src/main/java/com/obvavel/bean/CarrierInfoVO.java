/*
 * Holds one carrier entry with a code, names, a description, a check flag and the jdCarrier flag.
 * Each getter replaces null with a neutral value ("", 0 or false), so callers never get null from
 * it.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CarrierInfoVO implements Serializable {

    @Expose
    private String carrierCode;

    @Expose
    private String carrierDesc;

    @Expose
    private String carrierName;

    @Expose
    private String carrierShowName;

    @Expose
    private Integer checkFlag;

    @Expose
    private Boolean jdCarrier;


    public String getCarrierCode() {
        return carrierCode == null ? "" : carrierCode;
    }

    public String getCarrierDesc() {
        return carrierDesc == null ? "" : carrierDesc;
    }

    public String getCarrierName() {
        return carrierName == null ? "" : carrierName;
    }

    public String getCarrierShowName() {
        return carrierShowName == null ? "" : carrierShowName;
    }

    public Integer getCheckFlag() {
        // A null checkFlag reads as 0; the field itself stays null.
        return checkFlag == null ? 0 : checkFlag;
    }

    public Boolean getJdCarrier() {
        // Returns true only when the field is set and true. Null and false both give false, so the
        // boxed return never holds null.
        return jdCarrier != null && jdCarrier;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setCarrierDesc(String carrierDesc) {
        this.carrierDesc = carrierDesc;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCarrierShowName(String carrierShowName) {
        this.carrierShowName = carrierShowName;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setJdCarrier(Boolean jdCarrier) {
        this.jdCarrier = jdCarrier;
    }

}
