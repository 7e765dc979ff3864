/*
 * Holds one selectable after-sales type: an id and name read from JSON, plus an isChecked flag
 * that setChecked changes.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

public class AfterSalesTypeBean {
    /**
     * Under Gson's default naming the JSON key is the field name, isChecked, not checked.
     */
    @Expose
    private boolean isChecked;
    @Expose
    private String typeId;
    @Expose
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
