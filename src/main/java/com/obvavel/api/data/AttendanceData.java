/*
 * Holds an enterprise id and name; both getters return an empty string when the field is null,
 * while the setters store whatever they are given, including null.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @Description: 考勤数据信息消息体
 */
public class AttendanceData implements Serializable {

    @Expose private String enterpriseId;
    @Expose private String enterpriseName;

    public String getEnterpriseId() {
        return enterpriseId == null ? "" : enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName == null ? "" : enterpriseName;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
