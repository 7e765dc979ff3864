/*
 * Holds the fields of one tracking event as strings, to be filled through the setters and read
 * back through the getters, with no checks on what is stored. Code and position fields start at
 * "0", the three page timing fields and the item title and content start as null, action starts as
 * "none", and the rest start empty. getEventuuid is the only derived value: it joins the floor,
 * section and item codes and positions into one id.
 */
package com.obvavel.bean;

public class StatisticsBean {
	/**
	 * 事件埋点字段
	* Bean实体类
	*/

	   private String pageCreateTime;
	   /**
	    * The three page timing fields have no initializer, so their getters return null until set,
	    * unlike most other fields, which default to "" or "0".
	    */
	   private String pageApiTime;
	   private String pageLoadTotalTime;
	    /**
	     * getEventuuid does not read this field; its id always carries the literal "click".
	     */
	    private String action="none";//String  事件 click、show等
	    private String cururl="";//String  页面完整地址
	    private String refer="";//String  来源页面完整地址
	    private String pageCode="";//String  页面 别名
	    private String pageValue="";//String  页面别名 说明
	    private String referPageCode="";//String  来源页面 别名
	    private String referPageValue="";//String  来源页面 别名 说明
	    /**
	     * The default "0" on the six floor, section and item code and position fields is what
	     * makes getEventuuid return "" for a bean whose location was never set.
	     */
	    private String floorCode="0";//String  楼层 别名  楼层 别名
	    /**
	     * Although the note calls it a number, it is kept as a String and concatenated into
	     * getEventuuid as is, so "01" and "1" give different ids.
	     */
	    private String floorPosition="0";//Number  楼层 位置  楼层 位置
	    private String floorName="";//String  楼层 别名  楼层 别名
	    private String sectionCode="0";//String  楼层 别名  楼层下面的版块
	    private String sectionPosition="0";//Number  版块位置  版块 位置
	    private String sectionName="";//String  地址栏  地址栏 名
	    private String itemCode="0";//String  素材 别名  素材名
	    private String itemPosition="0";//Number  素材 别名 位置(同version)  素材 别名 位置(同version)
	    private String itemName="";//String  素材 别名 说明(同 versionvalue)  素材 别名 说明(同 versionvalue)
	    private String srn="";//String  srn  srn
	    private String keyword="";//String  keyword  keyword
	    private String orderId="";//String  订单id  订单id
	    private String productId="";//String  商品id  商品id
	    private String startTime="";//String  开始日期  开始日期
	    private String endTime = "";//String  结束日期	结束日期
	    private String outofstock="";//String  outofstock  outofstock
	    private String demand="";//String  demand  demand
	    private String storage="";//String  storage  storage
	    private String eventId="";
	    private String province="";
	    private String station="";
	    private String floorId="";
	    private String sectionId="";
	    private String itemId="";
	    private String itemTitle;
	    /**
	     * 图片name
	     */
	    private String itemContent;

	public StatisticsBean() {
		super();
	}
	public String getAction() {
		return action;
	}
	public String getCururl() {
		return cururl;
	}
	public String getDemand() {
		return demand;
	}
	public String getEndTime() {
		return endTime;
	}

	public String getEventId() {
		return eventId;
	}

	/**
	 * 由楼层、版块、素材的别名与位置拼成；全部为默认值时返回空串
	 */
	public String getEventuuid() {
		// The six parts are joined in a fixed order: floor code, floor position, section code,
		// section position, item code, item position. For example, floorCode "3" and floorPosition
		// "1" with the rest at default give "0_click_3_1_0_0_0_0". A part set to null shows up as
		// "null".
		String eventuuid = "0_click_" + getFloorCode() +
				"_" +getFloorPosition()  +
				"_" +getSectionCode()  +
				"_" +getSectionPosition() +
				"_" +getItemCode()  +
				"_" +getItemPosition()
				;
		// The match is on the exact string, so only the six default "0" values give "". Setting a
		// part to "" or "00" gives a non-empty id such as "0_click__0_0_0_0_0".
		if ("0_click_0_0_0_0_0_0".equals(eventuuid)) {
			return "";
		} else {
			return eventuuid;
		}
	}
	public String getFloorCode() {
		return floorCode;
	}
	public String getFloorId() {
		return floorId;
	}
	public String getFloorName() {
		return floorName;
	}
	public String getFloorPosition() {
		return floorPosition;
	}
	public String getItemCode() {
		return itemCode;
	}
	public String getItemContent() {
		return itemContent;
	}
	public String getItemId() {
		return itemId;
	}
	public String getItemName() {
		return itemName;
	}
	public String getItemPosition() {
		return itemPosition;
	}
	public String getItemTitle() {
		return itemTitle;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOutofstock() {
		return outofstock;
	}

	public String getPageApiTime() {
		return pageApiTime;
	}
	public String getPageCode() {
		return pageCode;
	}
	public String getPageCreateTime() {
		return pageCreateTime;
	}

	public String getPageLoadTotalTime() {
		return pageLoadTotalTime;
	}

	public String getPageValue() {
		return pageValue;
	}
	public String getProductId() {
		return productId;
	}
	public String getProvince() {
		return province;
	}
	public String getRefer() {
		return refer;
	}
	public String getReferPageCode() {
		return referPageCode;
	}
	public String getReferPageValue() {
		return referPageValue;
	}
	public String getSectionCode() {
		return sectionCode;
	}
	public String getSectionId() {
		return sectionId;
	}
	public String getSectionName() {
		return sectionName;
	}
	public String getSectionPosition() {
		return sectionPosition;
	}
	public String getSrn() {
		return srn;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getStation() {
		return station;
	}
	public String getStorage() {
		return storage;
	}

	/**
	 * Each setter stores its argument unchanged, null included, replacing the field's default.
	 */
	public void setAction(String action) {
		this.action = action;
	}
	public void setCururl(String cururl) {
		this.cururl = cururl;
	}
	public void setDemand(String demand) {
		this.demand = demand;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}



	/**
	 * Changing any of the six code or position fields also changes the id that getEventuuid
	 * builds.
	 */
	public void setFloorCode(String floorCode) {
		this.floorCode = floorCode;
	}
	public void setFloorId(String floorId) {
		this.floorId = floorId;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}
	public void setFloorPosition(String floorPosition) {
		this.floorPosition = floorPosition;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
	public void setItemContent(String itemContent) {
		this.itemContent = itemContent;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemPosition(String itemPosition) {
		this.itemPosition = itemPosition;
	}
	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOutofstock(String outofstock) {
		this.outofstock = outofstock;
	}

	public void setPageApiTime(String pageApiTime) {
		this.pageApiTime = pageApiTime;
	}
	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}


	public void setPageCreateTime(String pageCreateTime) {
		this.pageCreateTime = pageCreateTime;
	}


	public void setPageLoadTotalTime(String pageLoadTotalTime) {
		this.pageLoadTotalTime = pageLoadTotalTime;
	}

	public void setPageValue(String pageValue) {
		this.pageValue = pageValue;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setRefer(String refer) {
		this.refer = refer;
	}
	public void setReferPageCode(String referPageCode) {
		this.referPageCode = referPageCode;
	}
	public void setReferPageValue(String referPageValue) {
		this.referPageValue = referPageValue;
	}
	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
	public void setSectionPosition(String sectionPosition) {
		this.sectionPosition = sectionPosition;
	}
	public void setSrn(String srn) {
		this.srn = srn;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStation(String station) {
		this.station = station;
	}
	public void setStorage(String storage) {
		this.storage = storage;
	}

	

}
