/*
 * Holds one product record as a mutable bean: naming, prices, stock, buying limits, promotion
 * flags, jump targets, timestamps and return counts, plus a nested ShareStock holder. Nothing is
 * computed. Values go in through setters or through Gson, where @Expose marks the fields that take
 * part when the Gson instance is built with excludeFieldsWithoutExposeAnnotation(). The only logic
 * sits in some getters that turn a null field into a fallback: "" for most strings, "0" for
 * rmaCount and wholeSaleNum, and 0 for isRebate. Callers of the remaining getters must handle null
 * themselves. Instances share no state and need no call order.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Implements Serializable so whole instances can go through Java object serialization. That works
 * only if any non-null value held in productPromotion, productSign, shareStockDTO, newToolFlag or
 * originalPriceFlag is serializable too; otherwise writeObject throws NotSerializableException.
 * The nested ShareStock below already implements Serializable.
 */
public class ProductBean implements Serializable {

    /**
     * Access differs field by field. Private fields change only through their setters. Fields
     * without a modifier, such as baseCount, channelPrice and couponFlag, can also be assigned
     * directly by any class in this package, bypassing the setters.
     */
    @Expose
    private String app_short_name;
    @Expose
    private String availableVipPrice;
    /**
     * Boxed Integer fields like this one, orderCount, pmCount, productInventory, pvCount,
     * stepCount and stockCount stay null until set, and their getters return that null. Unboxing
     * them into an int then throws NullPointerException. isRebate is the one Integer whose getter
     * substitutes 0.
     */
    @Expose
    Integer baseCount;
    @Expose
    private String buyTogetherId;
    @Expose
    double channelPrice;
    @Expose
    private String countDownFlag;
    @Expose
    int couponFlag;
    @Expose
    private String createTime;
    @Expose
    private String createUser;
    @Expose
    String deadLine;
    @Expose
    String description;
    @Expose
    private String disCountDesc;
    @Expose
    private String discountPrice;
    @Expose
    private String discountPriceDesc;
    @Expose
    private String downTime;
    /**
     * Primitive fields such as this long, the int flags and the double prices are 0 when JSON
     * omits them and nothing sets them, so a caller cannot tell a missing value from a real zero.
     * The same applies to upTimeMillis and sysTimeMillis.
     */
    @Expose
    private long downTimeMillis;
    @Expose
    private String drugSecondCategoryName;
    @Expose
    String factoryId;
    @Expose
    String factoryName;
    @Expose
    int fictitiousId;
    @Expose
    String floorName;
    private boolean haveDinner;
    @Expose
    private String holdTime;
    private String homeOftenBuyType;
    @Expose
    private int hotsaleFlag;
    @Expose
    private String iconImgPath;
    @Expose
    private int id;
    @Expose
    private String imgPath;
    @Expose
    String imgUrl;
    @Expose
    String includeCouponTemplateIds;
    @Expose
    private String indexFloor;
    @Expose
    private int indexMobileId;
    private int inimumPacking;
    @Expose
    private int inputReturnNum;
    @Expose
    private String isChannel;
    /**
     * Gson takes the JSON key from the field name by default, so this is read and written as
     * isChecked. The Java accessors are isChecked() and setChecked().
     */
    @Expose
    private boolean isChecked;
    @Expose
    Integer isRebate;
    @Expose
    private int isZiYingFlag;
    @Expose
    private String jumpExpandOne;
    @Expose
    private String jumpExpandThree;
    @Expose
    private String jumpExpandTwo;
    @Expose
    private String jumpInfo;
    @Expose
    private String jumpInfoMore;
    @Expose
    private int jumpType;
    @Expose
    String jumpUrl;
    @Expose
    String limitBuyDesc;
    @Expose
    int limitBuyNum;
    @Expose
    String limitInfo;
    @Expose
    private String name;
    @Expose
    private int newOrder;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives in its default form, for example
     * a Double for a number or a map for an object. Callers must test the runtime type before
     * casting. originalPriceFlag behaves the same way.
     */
    @Expose
    private Object newToolFlag;
    @Expose
    private int oftenBuyFlag;
    @Expose
    int oftenPosition;
    @Expose
    int oftenType;
    @Expose
    private int oftenViewFlag;
    @Expose
    Integer orderCount;
    @Expose
    String orderDetailId;
    @Expose
    private String orderNum;
    @Expose
    private Object originalPriceFlag;
    @Expose
    Integer pmCount;
    @Expose
    private int posIndex;
    @Expose
    String position;
    @Expose
    String productCodeCompany;
    @Expose
    private String productDesc;
    @Expose
    private String productDescType;
    @Expose
    String productId;
    @Expose
    Integer productInventory;
    @Expose
    String productName;
    @Expose
    String productPicUrl;
    /**
     * Prices are split between doubles (channelPrice, productPrice, specialPrice) and strings
     * (availableVipPrice, discountPrice, recommendPrice, visibleVipPrice). The string ones need
     * parsing before arithmetic, and several of their getters return "" for a missing value, which
     * Double.parseDouble rejects with NumberFormatException.
     */
    @Expose
    double productPrice;
    /**
     * The setters for this and the other object-typed fields store the passed reference, so later
     * changes made through that reference are visible through this bean.
     */
    @Expose
    PromotionBean productPromotion;
    @Expose
    private ProductSign productSign;
    @Expose
    private String productSpec;
    @Expose
    private String productSupplyId;
    private String productSupplyName;
    @Expose
    String productionTime;
    @Expose
    String promotionId;
    @Expose
    private String promotionType;
    @Expose
    boolean protocolRebate;
    @Expose
    Integer pvCount;
    @Expose
    String recommendPrice;
    @Expose
    private int segment;
    @Expose
    private String sellerCode;
    /**
     * shareStock uses the nested ShareStock class at the end of this file, while shareStockDTO is
     * a separate type. The bean never keeps the two in step, so setting one leaves the other
     * unchanged.
     */
    @Expose
    private ShareStock shareStock;
    @Expose
    private ShareStockDTO shareStockDTO;
    @Expose
    private String shopCode;
    @Expose
    private String shopName;
    @Expose
    String shortName;
    @Expose
    private String shortWarehouseName;
    @Expose
    private String showNum;
    @Expose
    boolean showOftenTitle;
    protected int showSequence;
    @Expose
    private String siteCode;
    @Expose
    private String skipFlag;
    @Expose
    private String soldPercent;
    @Expose
    private String sourceFrom;
    @Expose
    String spec;
    private double specialPrice;
    @Expose
    String spuCode;
    private String statusComplain;
    @Expose
    int statusDesc;
    @Expose
    Integer stepCount;
    @Expose
    Integer stockCount;
    @Expose
    String stockCountDesc;
    /**
     * A Boolean rather than boolean, so it has three states, with null meaning unset. The getter
     * passes null through, so using the result in an if statement or unboxing it throws
     * NullPointerException.
     */
    @Expose
    private Boolean stockIsLocal;
    @Expose
    private String stockToDate;
    @Expose
    private String stockToDays;
    @Expose
    private String stockToFromWarhouseId;
    @Expose
    private String stockToFromWarhouseName;
    @Expose
    int surplusBuyNum;
    @Expose
    private long sysTimeMillis;
    @Expose
    private String title;
    @Expose
    private String togetherMark;
    @Expose
    int type;
    @Expose
    String unit;
    @Expose
    private String upTime;
    @Expose
    private long upTimeMillis;
    @Expose
    private String url;
    @Expose
    String vendorId;
    @Expose
    String vendorName;
    @Expose
    private String vipLimitNum;
    @Expose
    private String vipPromotionId;
    @Expose
    private String visibleVipPrice;
    private String wholeSaleNum;
    @Expose
    private String ziyingTag;
    @Expose
    private String ziyingWarehouseName;
    /**
     * Starts at "0" on a new instance. Gson builds the bean through the implicit no-arg
     * constructor, so this initializer stands when the JSON has no rmaCount key.
     */
    @Expose
    String rmaCount = "0";//  退货数量
    /**
     * Starts true, unlike the other boolean flags. Since it is private, the only writer is
     * setProductStatus.
     */
    private boolean productStatus = true;
    /**
     * These four flags start false. manzhe is written only by the private setManzhe, so from
     * outside the class it changes only through direct field access within this package.
     */
    boolean manzhe = false;
    /**
     * Read by isMj() and written by setManJian(), whose names do not follow the field name.
     */
    boolean manjian = false;
    /**
     * manZeng and manzeng are separate fields that differ only in case. isManZeng/setManZeng touch
     * the first and isManzeng/setManzeng the second, so writing through one pair leaves the other
     * reading false.
     */
    boolean manZeng = false;
    boolean manzeng = false;
    /**
     * Starts at "0", but the getter's null fallback is "", so the two defaults differ.
     */
    @Expose
    String nearEffectiveFlag = "0";
    /**
     * Starts at "" and its getter also maps null to "", so getDesc never returns null.
     */
    @Expose
    String desc = "";//描述

    /**
     * Getters written as field == null ? fallback : field, like this one, never return null, so
     * callers can append or compare the value without a check. Getters without that test return
     * the raw field and can give null.
     */
    public String getApp_short_name() {
        return app_short_name == null ? "" : app_short_name;
    }

    public String getAvailableVipPrice() {
        return availableVipPrice == null ? "" : availableVipPrice;
    }

    public Integer getBaseCount() {
        return baseCount;
    }

    public String getBuyTogetherId() {
        return buyTogetherId;
    }

    public double getChannelPrice() {
        return channelPrice;
    }

    public String getCountDownFlag() {
        return countDownFlag;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDeadLine() {
        return deadLine;
    }

    /**
     * The fallback matters only after setDesc(null), since the field starts as "".
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getDescription() {
        return description;
    }

    public String getDisCountDesc() {
        return disCountDesc;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceDesc() {
        return discountPriceDesc;
    }

    public String getDownTime() {
        return downTime;
    }

    public long getDownTimeMillis() {
        return downTimeMillis;
    }

    public String getDrugSecondCategoryName() {
        return drugSecondCategoryName;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public int getFictitiousId() {
        return fictitiousId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getHoldTime() {
        return holdTime;
    }

    /**
     * When Gson skips unannotated fields, the field stays null, and this returns "", until
     * setHomeOftenBuyType stores a value.
     */
    public String getHomeOftenBuyType() {
        return homeOftenBuyType == null ? "" : homeOftenBuyType;
    }

    public int getHotsaleFlag() {
        return hotsaleFlag;
    }

    public String getIconImgPath() {
        return iconImgPath;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public String getIncludeCouponTemplateIds() {
        return includeCouponTemplateIds;
    }

    public String getIndexFloor() {
        return indexFloor;
    }

    public int getIndexMobileId() {
        return indexMobileId;
    }

    public int getInimumPacking() {
        return inimumPacking;
    }

    public int getInputReturnNum() {
        return inputReturnNum;
    }

    public String getIsChannel() {
        return isChannel;
    }

    /**
     * Unlike the other Integer getters, this maps null to 0, so the result can be unboxed
     * directly. For example, a null field gives 0 and a field of 2 gives 2.
     */
    public Integer getIsRebate() {
        return isRebate == null ? 0 : isRebate;
    }

    public int getIsZiYingFlag() {
        return isZiYingFlag;
    }

    public String getJumpExpandOne() {
        return jumpExpandOne;
    }

    public String getJumpExpandThree() {
        return jumpExpandThree;
    }

    public String getJumpExpandTwo() {
        return jumpExpandTwo;
    }

    public String getJumpInfo() {
        return jumpInfo;
    }

    public String getJumpInfoMore() {
        return jumpInfoMore;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl == null ? "" : jumpUrl;
    }

    public String getLimitBuyDesc() {
        return limitBuyDesc;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public String getLimitInfo() {
        return limitInfo;
    }

    public String getName() {
        return name;
    }

    /**
     * A new bean returns "0" from the initializer, but after setNearEffectiveFlag(null) it returns
     * "". Callers comparing against "0" therefore see the two cases differently.
     */
    public String getNearEffectiveFlag() {
        return nearEffectiveFlag == null ? "" : nearEffectiveFlag;
    }

    public int getNewOrder() {
        return newOrder;
    }

    public Object getNewToolFlag() {
        return newToolFlag;
    }

    public int getOftenBuyFlag() {
        return oftenBuyFlag;
    }

    public int getOftenPosition() {
        return oftenPosition;
    }

    public int getOftenType() {
        return oftenType;
    }

    public int getOftenViewFlag() {
        return oftenViewFlag;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Object getOriginalPriceFlag() {
        return originalPriceFlag;
    }

    public Integer getPmCount() {
        return pmCount;
    }

    public int getPosIndex() {
        return posIndex;
    }

    public String getPosition() {
        return position;
    }

    public String getProductCodeCompany() {
        return productCodeCompany;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductDescType() {
        return productDescType;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getProductInventory() {
        return productInventory;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public double getProductPrice() {
        return productPrice;
    }

    /**
     * Returns the held reference itself, or null when nothing was set.
     */
    public PromotionBean getProductPromotion() {
        return productPromotion;
    }

    public ProductSign getProductSign() {
        return productSign;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public String getProductSupplyId() {
        return productSupplyId;
    }

    public String getProductSupplyName() {
        return productSupplyName;
    }

    public String getProductionTime() {
        return productionTime;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public Integer getPvCount() {
        return pvCount;
    }

    public String getRecommendPrice() {
        return recommendPrice == null ? "" : recommendPrice;
    }

    /**
     * Maps null to "0" rather than "", so the result still parses as a number after
     * setRmaCount(null). For example, null gives "0" and "3" gives "3".
     */
    public String getRmaCount() {
        return rmaCount == null ? "0" : rmaCount;
    }

    public int getSegment() {
        return segment;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public ShareStock getShareStock() {
        return shareStock;
    }

    public ShareStockDTO getShareStockDTO() {
        return shareStockDTO;
    }

    public String getShopCode() {
        return shopCode == null ? "" : shopCode;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShortWarehouseName() {
        return shortWarehouseName == null ? "" : shortWarehouseName;
    }

    public String getShowNum() {
        return showNum;
    }

    /**
     * Returns the protected field, which is 0 on a new instance.
     */
    public int getShowSequence() {
        return showSequence;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSkipFlag() {
        return skipFlag;
    }

    public String getSoldPercent() {
        return soldPercent == null ? "" : soldPercent;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getSpec() {
        return spec;
    }

    /**
     * Returns 0.0 unless setSpecialPrice was called whenever Gson skips unannotated fields.
     */
    public double getSpecialPrice() {
        return specialPrice;
    }

    public String getSpuCode() {
        return spuCode;
    }

    /**
     * Returns "" until setStatusComplain stores a non-null value, since Gson leaves the
     * unannotated field null when it skips such fields.
     */
    public String getStatusComplain() {
        return statusComplain == null ? "" : statusComplain;
    }

    public int getStatusDesc() {
        return statusDesc;
    }

    public Integer getStepCount() {
        return stepCount;
    }

    public Integer getStockCount() {
        return stockCount;
    }

    public String getStockCountDesc() {
        return stockCountDesc;
    }

    public Boolean getStockIsLocal() {
        return stockIsLocal;
    }

    public String getStockToDate() {
        return stockToDate;
    }

    public String getStockToDays() {
        return stockToDays;
    }

    public String getStockToFromWarhouseId() {
        return stockToFromWarhouseId;
    }

    public String getStockToFromWarhouseName() {
        return stockToFromWarhouseName;
    }

    public int getSurplusBuyNum() {
        return surplusBuyNum;
    }

    public long getSysTimeMillis() {
        return sysTimeMillis;
    }

    public String getTitle() {
        return title;
    }

    public String getTogetherMark() {
        return togetherMark;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpTime() {
        return upTime;
    }

    public long getUpTimeMillis() {
        return upTimeMillis;
    }

    public String getUrl() {
        return url;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVipLimitNum() {
        return vipLimitNum == null ? "" : vipLimitNum;
    }

    public String getVipPromotionId() {
        return vipPromotionId == null ? "" : vipPromotionId;
    }

    public String getVisibleVipPrice() {
        return visibleVipPrice == null ? "" : visibleVipPrice;
    }

    /**
     * Falls back to "0", so a numeric parse of the result never meets null. For example, null
     * gives "0" and "12" gives "12", but "" stored by setWholeSaleNum("") comes back as "" and
     * fails Integer.parseInt.
     */
    public String getWholeSaleNum() {
        return wholeSaleNum == null ? "0" : wholeSaleNum;
    }

    public String getZiyingTag() {
        return ziyingTag;
    }

    public String getZiyingWarehouseName() {
        return ziyingWarehouseName;
    }

    /**
     * Reads the isChecked field, which is false on a new bean.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public boolean isHaveDinner() {
        return haveDinner;
    }

    public boolean isManZeng() {
        return manZeng;
    }

    public boolean isManzeng() {
        return manzeng;
    }

    public boolean isManzhe() {
        return manzhe;
    }

    /**
     * Returns manjian, which stays false until setManJian(true).
     */
    public boolean isMj() {
        return manjian;
    }

    /**
     * Returns true on a new bean because of the field initializer.
     */
    public boolean isProductStatus() {
        return productStatus;
    }

    public boolean isProtocolRebate() {
        return protocolRebate;
    }

    public boolean isShowOftenTitle() {
        return showOftenTitle;
    }

    public void setApp_short_name(String app_short_name) {
        this.app_short_name = app_short_name;
    }

    public void setAvailableVipPrice(String availableVipPrice) {
        this.availableVipPrice = availableVipPrice;
    }

    public void setBaseCount(Integer baseCount) {
        this.baseCount = baseCount;
    }

    public void setBuyTogetherId(String buyTogetherId) {
        this.buyTogetherId = buyTogetherId;
    }

    public void setChannelPrice(double channelPrice) {
        this.channelPrice = channelPrice;
    }

    /**
     * Writes the isChecked field. The setter name drops the is prefix, matching the boolean getter
     * form isChecked().
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCountDownFlag(String countDownFlag) {
        this.countDownFlag = countDownFlag;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisCountDesc(String disCountDesc) {
        this.disCountDesc = disCountDesc;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceDesc(String discountPriceDesc) {
        this.discountPriceDesc = discountPriceDesc;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public void setDownTimeMillis(long downTimeMillis) {
        this.downTimeMillis = downTimeMillis;
    }

    public void setDrugSecondCategoryName(String drugSecondCategoryName) {
        this.drugSecondCategoryName = drugSecondCategoryName;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFictitiousId(int fictitiousId) {
        this.fictitiousId = fictitiousId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setHaveDinner(boolean haveDinner) {
        this.haveDinner = haveDinner;
    }

    public void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
    }

    public void setHomeOftenBuyType(String homeOftenBuyType) {
        this.homeOftenBuyType = homeOftenBuyType;
    }

    public void setHotsaleFlag(int hotsaleFlag) {
        this.hotsaleFlag = hotsaleFlag;
    }

    public void setIconImgPath(String iconImgPath) {
        this.iconImgPath = iconImgPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIncludeCouponTemplateIds(String includeCouponTemplateIds) {
        this.includeCouponTemplateIds = includeCouponTemplateIds;
    }

    public void setIndexFloor(String indexFloor) {
        this.indexFloor = indexFloor;
    }

    public void setIndexMobileId(int indexMobileId) {
        this.indexMobileId = indexMobileId;
    }

    public void setInimumPacking(int inimumPacking) {
        this.inimumPacking = inimumPacking;
    }

    public void setInputReturnNum(int inputReturnNum) {
        this.inputReturnNum = inputReturnNum;
    }

    public void setIsChannel(String isChannel) {
        this.isChannel = isChannel;
    }

    public void setIsRebate(Integer isRebate) {
        this.isRebate = isRebate;
    }

    public void setIsZiYingFlag(int isZiYingFlag) {
        this.isZiYingFlag = isZiYingFlag;
    }

    public void setJumpExpandOne(String jumpExpandOne) {
        this.jumpExpandOne = jumpExpandOne;
    }

    public void setJumpExpandThree(String jumpExpandThree) {
        this.jumpExpandThree = jumpExpandThree;
    }

    public void setJumpExpandTwo(String jumpExpandTwo) {
        this.jumpExpandTwo = jumpExpandTwo;
    }

    public void setJumpInfo(String jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setJumpInfoMore(String jumpInfoMore) {
        this.jumpInfoMore = jumpInfoMore;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLimitBuyDesc(String limitBuyDesc) {
        this.limitBuyDesc = limitBuyDesc;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public void setLimitInfo(String limitInfo) {
        this.limitInfo = limitInfo;
    }

    public void setManJian(boolean manjian) {
        this.manjian = manjian;
    }

    /**
     * Writes only manZeng; isManzeng() does not see this value.
     */
    public void setManZeng(boolean manZeng) {
        this.manZeng = manZeng;
    }

    /**
     * Writes only manzeng, which is read back by isManzeng().
     */
    public void setManzeng(boolean manzeng) {
        this.manzeng = manzeng;
    }

    /**
     * Private, so it can be called only inside this class.
     */
    private void setManzhe(boolean manzhe) {
        this.manzhe = manzhe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearEffectiveFlag(String nearEffectiveFlag) {
        this.nearEffectiveFlag = nearEffectiveFlag;
    }

    public void setNewOrder(int newOrder) {
        this.newOrder = newOrder;
    }

    /**
     * Accepts any object. For Java serialization of the bean to succeed, a non-null value here
     * must itself be serializable.
     */
    public void setNewToolFlag(Object newToolFlag) {
        this.newToolFlag = newToolFlag;
    }

    public void setOftenBuyFlag(int oftenBuyFlag) {
        this.oftenBuyFlag = oftenBuyFlag;
    }

    public void setOftenPosition(int oftenPosition) {
        this.oftenPosition = oftenPosition;
    }

    public void setOftenType(int oftenType) {
        this.oftenType = oftenType;
    }

    public void setOftenViewFlag(int oftenViewFlag) {
        this.oftenViewFlag = oftenViewFlag;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOriginalPriceFlag(Object originalPriceFlag) {
        this.originalPriceFlag = originalPriceFlag;
    }

    public void setPmCount(Integer pmCount) {
        this.pmCount = pmCount;
    }

    public void setPosIndex(int posIndex) {
        this.posIndex = posIndex;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductDescType(String productDescType) {
        this.productDescType = productDescType;

    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductInventory(Integer productInventory) {
        this.productInventory = productInventory;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductPromotion(PromotionBean productPromotion) {
        this.productPromotion = productPromotion;
    }

    public void setProductSign(ProductSign productSign) {
        this.productSign = productSign;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    /**
     * The only writer of productStatus, which starts true.
     */
    public void setProductStatus(boolean productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductSupplyId(String productSupplyId) {
        this.productSupplyId = productSupplyId;
    }

    public void setProductSupplyName(String productSupplyName) {
        this.productSupplyName = productSupplyName;
    }

    public void setProductionTime(String productionTime) {
        this.productionTime = productionTime;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setProtocolRebate(boolean protocolRebate) {
        this.protocolRebate = protocolRebate;
    }

    public void setPvCount(Integer pvCount) {
        this.pvCount = pvCount;
    }

    public void setRecommendPrice(String recommendPrice) {
        this.recommendPrice = recommendPrice;
    }

    /**
     * Accepts null, after which getRmaCount reports "0".
     */
    public void setRmaCount(String rmaCount) {
        this.rmaCount = rmaCount;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    /**
     * Stores the given holder as is and leaves shareStockDTO untouched.
     */
    public void setShareStock(ShareStock shareStock) {
        this.shareStock = shareStock;
    }

    public void setShareStockDTO(ShareStockDTO shareStockDTO) {
        this.shareStockDTO = shareStockDTO;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShortWarehouseName(String shortWarehouseName) {
        this.shortWarehouseName = shortWarehouseName;
    }

    public void setShowNum(String showNum) {
        this.showNum = showNum;
    }

    public void setShowOftenTitle(boolean showOftenTitle) {
        this.showOftenTitle = showOftenTitle;
    }

    public void setShowSequence(int showSequence) {
        this.showSequence = showSequence;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSkipFlag(String skipFlag) {
        this.skipFlag = skipFlag;
    }

    public void setSoldPercent(String soldPercent) {
        this.soldPercent = soldPercent;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Sets a field that Gson skips when unannotated fields are excluded, so such a Gson instance
     * does not write the value out either.
     */
    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setStatusComplain(String statusComplain) {
        this.statusComplain = statusComplain;
    }

    public void setStatusDesc(int statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStepCount(Integer stepCount) {
        this.stepCount = stepCount;
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
    }

    public void setStockCountDesc(String stockCountDesc) {
        this.stockCountDesc = stockCountDesc;
    }

    public void setStockIsLocal(Boolean stockIsLocal) {
        this.stockIsLocal = stockIsLocal;
    }

    public void setStockToDate(String stockToDate) {
        this.stockToDate = stockToDate;
    }

    public void setStockToDays(String stockToDays) {
        this.stockToDays = stockToDays;
    }

    public void setStockToFromWarhouseId(String stockToFromWarhouseId) {
        this.stockToFromWarhouseId = stockToFromWarhouseId;
    }

    public void setStockToFromWarhouseName(String stockToFromWarhouseName) {
        this.stockToFromWarhouseName = stockToFromWarhouseName;
    }

    public void setSurplusBuyNum(int surplusBuyNum) {
        this.surplusBuyNum = surplusBuyNum;
    }

    public void setSysTimeMillis(long sysTimeMillis) {
        this.sysTimeMillis = sysTimeMillis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTogetherMark(String togetherMark) {
        this.togetherMark = togetherMark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setUpTimeMillis(long upTimeMillis) {
        this.upTimeMillis = upTimeMillis;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVipLimitNum(String vipLimitNum) {
        this.vipLimitNum = vipLimitNum;
    }

    public void setVipPromotionId(String vipPromotionId) {
        this.vipPromotionId = vipPromotionId;
    }

    public void setVisibleVipPrice(String visibleVipPrice) {
        this.visibleVipPrice = visibleVipPrice;
    }

    /**
     * Accepts null or any text. getWholeSaleNum replaces only null, so "" or non-numeric text
     * comes back unchanged.
     */
    public void setWholeSaleNum(String wholeSaleNum) {
        this.wholeSaleNum = wholeSaleNum;
    }

    public void setZiyingTag(String ziyingTag) {
        this.ziyingTag = ziyingTag;
    }

    public void setZiyingWarehouseName(String ziyingWarehouseName) {
        this.ziyingWarehouseName = ziyingWarehouseName;
    }

    public static class ShareStock implements Serializable {
        @Expose
        private String shareStockDesc;
        @Expose
        private String shareStockWarehouseId;

        /**
         * Both getters return the raw field, which is null when the key was absent, with none of
         * the outer class's fallbacks.
         */
        public String getShareStockDesc() {
            return shareStockDesc;
        }

        public String getShareStockWarehouseId() {
            return shareStockWarehouseId;
        }

        public void setShareStockDesc(String shareStockDesc) {
            this.shareStockDesc = shareStockDesc;
        }

        public void setShareStockWarehouseId(String shareStockWarehouseId) {
            this.shareStockWarehouseId = shareStockWarehouseId;
        }
    }
}
