/*
 * Holds an update-check reply. The two constants give the values 0 and 1 for forceUpdate, and
 * moduleVersionList lists UpdateModuleInfo entries; the fields are public and read directly.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.util.List;

public class UpdateData {

    public static final int NORMAL_UPDATE=0;//非强制更新
    public static final int FORCE_UPDATE=1;//强制更新

    @Expose
    public int forceUpdate;//是否需要强制更新
    @Expose
    public List<UpdateModuleInfo> moduleVersionList;

}
