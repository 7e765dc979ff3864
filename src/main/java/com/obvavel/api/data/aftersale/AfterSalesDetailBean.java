/*
 * Holds one after-sales record with its product lines in goodsInfo and image paths in imgPath, and
 * hands every value back without null. The @Expose marks let Gson fill each field when Gson is
 * built to skip unmarked fields. Being Serializable, a record can go through Java serialization
 * together with its goods list, whose element type is Serializable too. Text getters turn a
 * missing value into an empty string, list getters into a new empty list, and getStatus into "1",
 * so callers can format results without null checks.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesDetailBean implements Serializable {
    @Expose
    private String applyTime;
    @Expose
    private String completeContent;
    @Expose
    private String completeDate;
    @Expose
    private String description;
    @Expose
    private List<AfterSalesDetailProductBean> goodsInfo;
    @Expose
    private List<String> imgPath;
    @Expose
    private String mmType;
    @Expose
    private String refundAccountName;
    @Expose
    private String refundBankAccount;
    @Expose
    private String refundBankName;
    @Expose
    private String refundRemarks;
    @Expose
    private String refundType;
    @Expose
    private String refundTypeStr;
    @Expose
    private String soNo;
    @Expose
    private String status;
    @Expose
    private String statusStr;
    @Expose
    private String typeId1;
    @Expose
    private String typeId2;
    @Expose
    private String typeName1;
    @Expose
    private String typeName2;

    /**
     * Returns the stored text or "" when none was set; the other text getters below follow the
     * same pattern, except getStatus.
     */
    public String getApplyTime() {
        if (applyTime == null) {
            return "";
        }
        return applyTime;
    }

    public String getCompleteContent() {
        if (completeContent == null) {
            return "";
        }
        return completeContent;
    }

    public String getCompleteDate() {
        if (completeDate == null) {
            return "";
        }
        return completeDate;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    /**
     * When no list was set, each call returns a fresh empty ArrayList that is never stored, so
     * items added to it are lost. When a list is set, the stored list itself is returned and
     * changes to it show in this bean.
     */
    public List<AfterSalesDetailProductBean> getGoodsInfo() {
        if (goodsInfo == null) {
            return new ArrayList<>();
        }
        return goodsInfo;
    }

    /**
     * Same rule as getGoodsInfo: a new, unstored empty list on null, otherwise the stored list
     * itself.
     */
    public List<String> getImgPath() {
        if (imgPath == null) {
            return new ArrayList<>();
        }
        return imgPath;
    }

    public String getMmType() {
        if (mmType == null) {
            return "";
        }
        return mmType;
    }

    public String getRefundAccountName() {
        if (refundAccountName == null) {
            return "";
        }
        return refundAccountName;
    }

    public String getRefundBankAccount() {
        if (refundBankAccount == null) {
            return "";
        }
        return refundBankAccount;
    }

    public String getRefundBankName() {
        if (refundBankName == null) {
            return "";
        }
        return refundBankName;
    }

    public String getRefundRemarks() {
        if (refundRemarks == null) {
            return "";
        }
        return refundRemarks;
    }

    public String getRefundType() {
        if (refundType == null) {
            return "";
        }
        return refundType;
    }

    public String getRefundTypeStr() {
        if (refundTypeStr == null) {
            return "";
        }
        return refundTypeStr;
    }

    public String getSoNo() {
        if (soNo == null) {
            return "";
        }
        return soNo;
    }

    /**
     * Unlike the other text getters, a missing status reads as "1" rather than "", so a record
     * without a status is handled like one whose status is "1". A status explicitly set to "" is
     * returned as is.
     */
    public String getStatus() {
        if (status == null) {
            return "1";
        }
        return status;
    }

    public String getStatusStr() {
        if (statusStr == null) {
            return "";
        }
        return statusStr;
    }

    public String getTypeId1() {
        if (typeId1 == null) {
            return "";
        }
        return typeId1;
    }

    public String getTypeId2() {
        if (typeId2 == null) {
            return "";
        }
        return typeId2;
    }

    public String getTypeName1() {
        if (typeName1 == null) {
            return "";
        }
        return typeName1;
    }

    public String getTypeName2() {
        if (typeName2 == null) {
            return "";
        }
        return typeName2;
    }

    /**
     * Setters store values as given, null included; null is only replaced on the way out by the
     * getters, so a field set to null still reads as "" ("1" for status, an empty list for the two
     * lists).
     */
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCompleteContent(String completeContent) {
        this.completeContent = completeContent;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsInfo(List<AfterSalesDetailProductBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }

    public void setMmType(String mmType) {
        this.mmType = mmType;
    }

    public void setRefundAccountName(String refundAccountName) {
        this.refundAccountName = refundAccountName;
    }

    public void setRefundBankAccount(String refundBankAccount) {
        this.refundBankAccount = refundBankAccount;
    }

    public void setRefundBankName(String refundBankName) {
        this.refundBankName = refundBankName;
    }

    public void setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setRefundTypeStr(String refundTypeStr) {
        this.refundTypeStr = refundTypeStr;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTypeId1(String typeId1) {
        this.typeId1 = typeId1;
    }

    public void setTypeId2(String typeId2) {
        this.typeId2 = typeId2;
    }

    public void setTypeName1(String typeName1) {
        this.typeName1 = typeName1;
    }

    public void setTypeName2(String typeName2) {
        this.typeName2 = typeName2;
    }
}
