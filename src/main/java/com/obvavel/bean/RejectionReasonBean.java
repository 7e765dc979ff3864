/*
 * Holds one rejection-reason record. Every field carries @Expose, so a Gson built to honour only
 * exposed fields reads and writes all of them, including the selection flag isChecked. The class
 * is Serializable, so a record can also go through Java serialization. The accessors are plain;
 * only getId and getName replace null with "".
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * desc:拒收原因
 */

public class RejectionReasonBean implements Serializable {

    @Expose
    private String createDate;
    @Expose
    private String createStaff;
    @Expose
    private int delFlag;
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private int priority;
    @Expose
    private int type;
    @Expose
    private String updateDate;
    @Expose
    private String updateStaff;
    /**
     * Exposed like the data fields, so the selection state goes into the JSON under the key
     * "isChecked" even though its accessors are isChecked and setChecked.
     */
    @Expose
    private boolean isChecked;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateStaff() {
        return createStaff;
    }

    public int getDelFlag() {
        return delFlag;
    }

    /**
     * Returns "" when id was never set or was absent from the JSON, so callers can compare or
     * concatenate it without a null check; the date and staff getters still return null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateStaff() {
        return updateStaff;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateStaff(String createStaff) {
        this.createStaff = createStaff;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateStaff(String updateStaff) {
        this.updateStaff = updateStaff;
    }
}
