/*
 * Carries a product's promotion markers as nullable Boolean flags parsed by Gson, and exposes each
 * through an is-getter that turns an absent or null value into false, so callers can test flags
 * without null checks. Setters take a primitive boolean, so once set a flag can no longer go back
 * to null.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ProductSign implements Serializable {

    /**
     * Fields are boxed Boolean rather than boolean, so a key missing from the JSON stays null
     * inside the object and can be told apart from an explicit false.
     */
    @Expose
    private Boolean bounty; // 赏
    @Expose
    private Boolean fullDiscount; // 满折
    @Expose
    private Boolean fullGift; // 满赠
    @Expose
    private Boolean fullScale; // 满量
    @Expose
    private Boolean packages;
    @Expose
    private Boolean purchaseLimit; // 限
    @Expose
    private Boolean rebate; // 返
    @Expose
    private Boolean specialOffer; // 特
    @Expose
    private Boolean ticket; // 券

    /**
     * Unboxes the flag, returning false when it is null; e.g. JSON without a bounty key yields
     * false, while {"bounty":true} yields true. The other is-getters follow the same rule.
     */
    public boolean isBounty() {
        return null == this.bounty ? false : this.bounty;
    }

    public boolean isFullDiscount() {
        return null == this.fullDiscount ? false : this.fullDiscount;
    }

    public boolean isFullGift() {
        return null == this.fullGift ? false : this.fullGift;
    }

    public boolean isFullScale() {
        return null == this.fullScale ? false : this.fullScale;
    }

    public boolean isPackages() {
        return null == this.packages ? false : this.packages;
    }

    public boolean isPurchaseLimit() {
        return null == this.purchaseLimit ? false : this.purchaseLimit;
    }

    public boolean isRebate() {
        return null == this.rebate ? false : this.rebate;
    }

    public boolean isSpecialOffer() {
        return null == this.specialOffer ? false : this.specialOffer;
    }

    public boolean isTicket() {
        return null == this.ticket ? false : this.ticket;
    }

    /**
     * Autoboxes the primitive argument into the Boolean field.
     */
    public void setBounty(boolean data) {
        this.bounty = data;
    }

    public void setFullDiscount(boolean data) {
        this.fullDiscount = data;
    }

    public void setFullGift(boolean data) {
        this.fullGift = data;
    }

    public void setFullScale(boolean data) {
        this.fullScale = data;
    }

    public void setPackages(boolean data) {
        this.packages = data;
    }

    public void setPurchaseLimit(boolean data) {
        this.purchaseLimit = data;
    }

    public void setRebate(boolean data) {
        this.rebate = data;
    }

    public void setSpecialOffer(boolean data) {
        this.specialOffer = data;
    }

    public void setTicket(boolean data) {
        this.ticket = data;
    }
}
