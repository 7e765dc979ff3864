/*
 * Serializable holder for share data. The getters for path, shareType and userName return ""
 * instead of null, and getTitle falls back to a fixed title when the title is null or empty. The
 * image and page URLs and the description are returned as stored.
 */
package com.obvavel.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class WxShareBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String webpageUrl;
	private String imgUrl;
	private String path;
	private String userName;
	private String shareType;
	private String title;
	/**
	 * The default holds only until setDescription is called, even with null.
	 */
	private String description = "批发方便、快捷、服务第一的药品就上安康药市";

	public String getDescription() {
		return description;
	}




	public String getImgUrl() {
		
		return imgUrl;
	}
	
	/**
	 * Returns the same field as getImgUrl.
	 */
	public String getOldImgUrl(){
		return imgUrl;
	}




	public String getPath() {
		if (path == null) {
			return "";
		}
		return path;
	}




	public String getShareType() {
		if(shareType == null) {
			return "";
		}
		return shareType;
	}




	public String getTitle() {
		// TextUtils.isEmpty is true for both null and "", so either one gives the fixed title.
		if (!TextUtils.isEmpty(title)) {
			return title;
		} else {
			return "安康药市 药品";
		}

	}




	public String getUserName() {
		if(userName == null) {
			return "";
		}
		return userName;
	}




	public String getWebpageUrl() {
		return webpageUrl;
	}




	public void setDescription(String description) {
		this.description = description;
	}




	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}





	public void setPath(String path) {
		this.path = path;
	}




	public void setShareType(String shareType) {
		this.shareType = shareType;
	}




	public void setTitle(String title) {
		this.title = title;
	}




	public void setUserName(String userName) {
		this.userName = userName;
	}




	public void setWebpageUrl(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}
}
