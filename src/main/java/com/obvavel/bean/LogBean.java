/*
 * Gathers the fields of one log record: tokens and user id from LoginData, the request URL and
 * parameter strings, and channel, device id and version code from AppConstants. Every String field
 * starts as an empty string, except system, which starts as "android", so a field the constructor
 * skips stays empty rather than null.
 */
package com.obvavel.bean;

import android.text.TextUtils;

import com.obvavel.api.data.LoginData;
import com.obvavel.util.AppConstants;
import com.obvavel.util.Md5Util;

public class LogBean {
    private String glToken = "";
    private String params ="";
    private String url="" ;
    private String system = "android";
    private String ycToken ="";
    private String userParams ="";
    private String deviceId="";
    private String versionCode="";
    private String userId="";
    private String channel="";

    /**
     * The no-argument form keeps every default, including system, and fields are then filled
     * through the setters.
     */
    public LogBean() {}

    /**
     * Copies an input only when it is non-empty, so null or empty arguments keep the empty
     * defaults; a null LoginData leaves both tokens and userId empty.
     */
    public LogBean( LoginData my, String url, String reqparams, String userparams){

        if ( my != null){
            String t = my.getYctoken();
            if( !TextUtils.isEmpty( t))
                this.ycToken = t;
            t = my.getYcgltoken();
            if( !TextUtils.isEmpty( t))
                this.glToken = t;
            // Set whenever LoginData is present, even when both tokens above were empty and left
            // at their defaults.
            this.userId = String.valueOf( my.getYcuserId());
        }
        if ( !TextUtils.isEmpty( url))
            this.url = url;
        if ( !TextUtils.isEmpty( reqparams))
            this.params = reqparams;
        if ( !TextUtils.isEmpty( userparams))
            this.userParams = userparams;
        // These three values are read from AppConstants each time the constructor runs, so later
        // changes there do not reach a bean that already exists.
        this.channel = AppConstants.channelId;
        // The stored device id is the result of Md5Util.md5Short, not the raw value held in
        // AppConstants.
        this.deviceId = Md5Util.md5Short(AppConstants.deviceId);
        this.versionCode = AppConstants.versionCode;
    }
    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGlToken() {
        return glToken;
    }

    public String getParams() {
        return params;
    }

    public String getSystem() {
        return system;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserParams() {
        return userParams;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getYcToken() {
        return ycToken;
    }

    /**
     * Setters store values as given, so unlike the constructor they can put null back into a field
     * that started empty.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGlToken(String glToken) {
        this.glToken = glToken;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserParams(String userParams) {
        this.userParams = userParams;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setYcToken(String ycToken) {
        this.ycToken = ycToken;
    }
}
