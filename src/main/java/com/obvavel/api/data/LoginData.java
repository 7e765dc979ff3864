/*
 * Holds a login response as Gson-mapped fields: seventeen strings and one list of names, each
 * marked @Expose so a Gson instance that keeps only annotated fields reads and writes all of them.
 * Each getter turns a null field into a default, so callers can use values without null checks.
 * Setters store whatever they get, null included, and the getter applies the default again on the
 * next read. As a Serializable type it can go through Java serialization as long as the stored
 * list is serializable too.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginData implements Serializable {
    @Expose
    private String backUrl;
    @Expose
    private String jicai;
    @Expose
    private List<String> ycnameList;
    @Expose
    private String mobile;
    @Expose
    private String ycavatarUrl;
    @Expose
    private String yccity_id;
    @Expose
    private String ycenterpriseId;
    @Expose
    private String ycenterpriseName;
    @Expose
    private String ycgltoken;
    @Expose
    private String ycresult;
    @Expose
    private String ycroleId;
    @Expose
    private String ycroleType;
    @Expose
    private String ycstation;
    @Expose
    private String ycstationName;
    @Expose
    private String yctoken;
    @Expose
    private String ycuserId;
    @Expose
    private String ycuserType;
    @Expose
    private String ycusername;

    /**
     * Null becomes the empty string, and the check runs on each call rather than at parse time, so
     * a later setBackUrl(null) also reads back as "". Every String getter here does the same
     * except getJicai.
     */
    public String getBackUrl() {
        if (backUrl == null){
            return "";
        }
        return backUrl;
    }

    /**
     * Defaults to "0" rather than "", so a caller passing the result to Integer.parseInt gets 0
     * instead of the NumberFormatException that "" would cause.
     */
    public String getJicai() {
        if (jicai == null){
            return "0";
        }
        return jicai;
    }

    public String getMobile() {
        if (mobile == null){
            return "";
        }
        return mobile;
    }

    public String getYcavatarUrl() {
        if (ycavatarUrl == null){
            return  "";
        }
        return ycavatarUrl;
    }

    public String getYccity_id() {
        if (yccity_id == null){
            return  "";
        }
        return yccity_id;
    }

    public String getYcenterpriseId() {
        if (ycenterpriseId == null){
            return "";
        }
        return ycenterpriseId;
    }

    public String getYcenterpriseName() {
        if (ycenterpriseName == null){
            return "";
        }
        return ycenterpriseName;
    }

    public String getYcgltoken() {
        if (ycgltoken == null){
            return  "";
        }
        return ycgltoken;
    }

    /**
     * Returns a new empty ArrayList when unset. That list is not stored, so items added to it are
     * lost and the field stays null until setYcnameList is called. When set, the stored list
     * itself is returned, so changes made through it show in this object.
     */
    public List<String> getYcnameList() {
        if (ycnameList == null){
            return  new ArrayList<>();
        }
        return ycnameList;
    }

    public String getYcresult() {
        if (ycresult == null){
            return  "";
        }
        return ycresult;
    }

    public String getYcroleId() {
        if (ycroleId == null){
            return "";
        }
        return ycroleId;
    }

    public String getYcroleType() {
        if (ycroleType == null){
            return "";
        }
        return ycroleType;
    }

    public String getYcstation() {
        if (ycstation == null){
            return "";
        }
        return ycstation;
    }

    public String getYcstationName() {
        if (ycstationName == null){
            return "";
        }
        return ycstationName;
    }

    public String getYctoken() {
        if (yctoken == null){
            return "";
        }
        return yctoken;
    }

    public String getYcuserId() {
        if (ycuserId == null){
            return "";
        }
        return ycuserId;
    }

    public String getYcuserType() {
        if (ycuserType == null){
            return "";
        }
        return ycuserType;
    }

    public String getYcusername() {
        if (ycusername == null){
            return "";
        }
        return ycusername;
    }

    /**
     * Setters do no checks; passing null only restores the getter's default on the next read.
     */
    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setJicai(String jicai) {
        this.jicai = jicai;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setYcavatarUrl(String ycavatarUrl) {
        this.ycavatarUrl = ycavatarUrl;
    }

    public void setYccity_id(String yccity_id) {
        this.yccity_id = yccity_id;
    }

    public void setYcenterpriseId(String ycenterpriseId) {
        this.ycenterpriseId = ycenterpriseId;
    }

    public void setYcenterpriseName(String ycenterpriseName) {
        this.ycenterpriseName = ycenterpriseName;
    }

    public void setYcgltoken(String ycgltoken) {
        this.ycgltoken = ycgltoken;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getYcnameList.
     */
    public void setYcnameList(List<String> ycnameList) {
        this.ycnameList = ycnameList;
    }

    public void setYcresult(String ycresult) {
        this.ycresult = ycresult;
    }

    public void setYcroleId(String ycroleId) {
        this.ycroleId = ycroleId;
    }

    public void setYcroleType(String ycroleType) {
        this.ycroleType = ycroleType;
    }

    public void setYcstation(String ycstation) {
        this.ycstation = ycstation;
    }

    public void setYcstationName(String ycstationName) {
        this.ycstationName = ycstationName;
    }

    public void setYctoken(String yctoken) {
        this.yctoken = yctoken;
    }

    public void setYcuserId(String ycuserId) {
        this.ycuserId = ycuserId;
    }

    public void setYcuserType(String ycuserType) {
        this.ycuserType = ycuserType;
    }

    public void setYcusername(String ycusername) {
        this.ycusername = ycusername;
    }
}
