/*
 * Carries a sign-in status reply: two URL strings and a nested AttendanceData object. The URL
 * getters turn null into an empty string, while getAttendance can still return null.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SignStatusData implements Serializable{

    /**
     * bdAttendanceUrl : 12
     * attendance : {"typeName":"拜访中","type":1}
     * bdVisitUrl : 13

     */

    @Expose
    private String bdAttendanceUrl;
    @Expose
    private AttendanceData attendance;
    @Expose
    private String bdVisitUrl;

    public AttendanceData getAttendance() {
        return attendance;
    }
    /**
     * Null becomes "", so a caller can test isEmpty() instead of null before loading the URL.
     */
    public String getBdAttendanceUrl() {
        return bdAttendanceUrl==null?"":bdAttendanceUrl;
    }
    public String getBdVisitUrl() {
        return bdVisitUrl==null?"":bdVisitUrl;
    }

    public void setAttendance(AttendanceData attendance) {
        this.attendance = attendance;
    }

    public void setBdAttendanceUrl(String bdAttendanceUrl) {
        this.bdAttendanceUrl = bdAttendanceUrl;
    }

    public void setBdVisitUrl(String bdVisitUrl) {
        this.bdVisitUrl = bdVisitUrl;
    }
}
