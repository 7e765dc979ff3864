/*
 * Holds a sales user's profile: type names, an area path string, registration time, contact
 * number, unread message count, station and a team-performance flag. The constructor fills eight
 * of the text fields. msgNotReadCount, station and showTeamPerformance stay at 0 or null until
 * they are set or read from JSON. No getter supplies a default.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserInfoData implements Serializable{

    /**
     * custTypeName : BD类型
     * salesTypeName : 销售类型
     * area : 渠道：大客户部 > 销售：华南销售体系 > 管理大区：广一大区 > 销售大区：广7大区 > 省区：广7省区 > 地区：广7地区 > 城市：城市青岛 > 片区：青岛零售 > 大客户：大客户一组
     * registerTime : 注册时间
     * salesType : 销售类型代号
     * bdName : 姓名
     * secondType : 二级类型
     * mobile : 联系电话
     */

    @Expose
    private String custTypeName;
    @Expose
    private String salesTypeName;
    /**
     * area is one preformatted string of levels joined by " > ", not a list, so getting a single
     * level means splitting on that separator.
     */
    @Expose
    private String area;
    @Expose
    private String registerTime;
    @Expose
    private String salesType;
    @Expose
    private String bdName;
    @Expose
    private String mobile;
    @Expose
    private String secondType;
    /**
     * An int, so a count missing from the JSON reads 0.
     */
    @Expose
    private int msgNotReadCount;
    @Expose
    private String station;
    /**
     * A Boolean object rather than a boolean, so it has three states: true, false, and null when
     * the key was absent. Unboxing it, as in if (getShowTeamPerformance()), throws
     * NullPointerException on null.
     */
    @Expose
    private Boolean showTeamPerformance;//是否显示团队业绩模块

    /**
     * No no-arg constructor is declared, so Gson cannot call one. Gson then creates the object
     * without running any constructor, and the fields start at Java defaults.
     */
    public UserInfoData(String custTypeName, String salesTypeName, String area, String registerTime, String salesType, String bdName, String mobile, String secondType) {
        this.custTypeName = custTypeName;
        this.salesTypeName = salesTypeName;
        this.area = area;
        this.registerTime = registerTime;
        this.salesType = salesType;
        this.bdName = bdName;
        this.mobile = mobile;
        this.secondType = secondType;

    }

    public String getArea() {
        return area;
    }

    public String getBdName() {
        return bdName;
    }

    public String getCustTypeName() {
        return custTypeName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMsgNotReadCount() {
        return msgNotReadCount;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSalesTypeName() {
        return salesTypeName;
    }

    public String getSecondType() {
        return secondType;
    }

    public Boolean getShowTeamPerformance() {
        return showTeamPerformance;
    }

    public String getStation() {
        return station;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBdName(String bdName) {
        this.bdName = bdName;
    }

    public void setCustTypeName(String custTypeName) {
        this.custTypeName = custTypeName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgNotReadCount(int msgNotReadCount) {
        this.msgNotReadCount = msgNotReadCount;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setSalesTypeName(String salesTypeName) {
        this.salesTypeName = salesTypeName;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }

    public void setShowTeamPerformance(Boolean showTeamPerformance) {
    }

    public void setStation(String station) {
        this.station = station;
    }
}
