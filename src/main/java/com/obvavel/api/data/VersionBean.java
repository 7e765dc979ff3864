/*
 * Describes an app version check with a download path, an update flag, upgrade text and a version
 * code, all held as strings. Every String getter returns "" in place of null.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VersionBean implements Serializable {

	/**
	 * Fixed at 1L, so serialized instances stay readable after compatible field changes; changing
	 * the value makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 下载apk地址*/

	@Expose
	private String path;
	/** 受否更新*/
	@Expose
	private String updateFag;
	/** 更新信息*/
	@Expose
	private String upgradeInfo;
	/** 版本号*/
	@Expose
	private String versionCode;
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getPath() {
		return path==null?"":path;
	}
	
	public String getUpdateFag() {
		return updateFag==null?"":updateFag;
	}
	
	public String getUpgradeInfo() {
		return upgradeInfo==null?"":upgradeInfo;
	}
	
	/**
	 * versionCode is text, so string order puts "10" before "9", and it has to be converted to a
	 * number before versions are ordered.
	 */
	public String getVersionCode() {
		return versionCode==null?"":versionCode;
	}
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setUpdateFag(String updateFag) {
		this.updateFag = updateFag;
	}
	
	public void setUpgradeInfo(String upgradeInfo) {
		this.upgradeInfo = upgradeInfo;
	}
	
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	
}
