/*
 * Holds a count result for one order detail line as read from JSON by Gson. desc and
 * nearEffectiveFlag read back as empty strings when unset, while the other getters may return
 * null.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

public class RmaCountsData {
    @Expose
    private String desc;
    @Expose
    private String nearEffectiveFlag;
    @Expose
    private String orderDetailId;
    @Expose
    private String rmaCount;
    /**
     * Turns a null description into "", so callers can display or compare it without a null check.
     * getNearEffectiveFlag does the same.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getNearEffectiveFlag() {
        return nearEffectiveFlag == null ? "" : nearEffectiveFlag;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    /**
     * rmaCount is text and may be null; parse it before doing any arithmetic.
     */
    public String getRmaCount() {
        return rmaCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNearEffectiveFlag(String nearEffectiveFlag) {
        this.nearEffectiveFlag = nearEffectiveFlag;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setRmaCount(String rmaCount) {
        this.rmaCount = rmaCount;
    }
}
