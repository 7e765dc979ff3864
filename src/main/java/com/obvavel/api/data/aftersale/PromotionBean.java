/*
 * Describes one promotion a product takes part in, as a Gson-mapped, Serializable bean with a
 * plain getter and setter for each field. Numeric fields are primitives, so any key missing from
 * the JSON reads as 0, while promotionPrice stays null in that case. Only getPromotionText
 * replaces null with an empty string; the other String getters return null as is.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;

public class PromotionBean implements Serializable {

    /**
     * beginTime and endTime are long so they can hold values beyond int range; nothing here
     * compares them or checks that begin comes before end.
     */
    @Expose
    private long beginTime; // 活动开始时间
    /**
     * currentInventory and sumInventory are separate counts with no check tying them together,
     * such as the remaining amount staying within the total.
     */
    @Expose
    private int currentInventory; // 当前库存剩余
    @Expose
    private long endTime; // 活动结束时间
    @Expose
    private int enterpriseId; // 企业编号
    @Expose
    private String groupCode; // 集团编码
    /**
     * A missing limitNum key also produces 0, so an absent value cannot be told apart from an
     * explicit zero.
     */
    @Expose
    private int limitNum; // 限购数量
    @Expose
    private int minimumPacking; // 销售包装
    /**
     * priceVisible, promotionState, promotionType and status are plain ints with no set of allowed
     * values checked here; any int the JSON holds is stored.
     */
    @Expose
    private int priceVisible;
    @Expose
    private int promotionId; // 参与促销活动编号
    @Expose
    private String promotionName; // 参与促销活动名称
    /**
     * BigDecimal keeps the price exactly as parsed, e.g. 12.50 stays 12.50 with scale two and no
     * binary floating-point rounding; it is null when the key is absent.
     */
    @Expose
    private BigDecimal promotionPrice; // 促销价格
    @Expose
    private int promotionState; // 参与促销活动状态
    @Expose
    private String promotionText; // 参与促销活动文宣
    @Expose
    private int promotionType; // 参与促销活动类型
    /**
     * sort is stored as given; nothing in this class orders promotions by it.
     */
    @Expose
    private int sort;
    @Expose
    private String spuCode; // 商品code
    @Expose
    private int status; // 状态
    @Expose
    private int sumInventory; // 总库存

    public long getBeginTime() {
        return beginTime;
    }

    public int getCurrentInventory() {
        return currentInventory;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getMinimumPacking() {
        return minimumPacking;
    }

    public int getPriceVisible() {
        return priceVisible;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public int getPromotionState() {
        return promotionState;
    }

    /**
     * Maps null to "" so callers can display or concatenate the text directly; e.g. a promotion
     * parsed without promotionText returns "" rather than null.
     */
    public String getPromotionText() {
        return null == this.promotionText ? "" : this.promotionText ;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getSort() {
        return sort;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public int getStatus() {
        return status;
    }

    public int getSumInventory() {
        return sumInventory;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrentInventory(int currentInventory) {
        this.currentInventory = currentInventory;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setMinimumPacking(int minimumPacking) {
        this.minimumPacking = minimumPacking;
    }

    public void setPriceVisible(int priceVisible) {
        this.priceVisible = priceVisible;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPromotionState(int promotionState) {
        this.promotionState = promotionState;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSumInventory(int sumInventory) {
        this.sumInventory = sumInventory;
    }
}
