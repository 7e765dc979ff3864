/*
 * Describes one downloadable module with its checksum, name, URL, identifier and integer version,
 * all read through public fields.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UpdateModuleInfo implements Serializable {
    public static final int  STATUS_WAIT=0;
    public static final int STATUS_DOWNLOADED=1;

    @Expose
    public String md5;
    @Expose
    public String name;
    @Expose
    public String updateUrl;
    @Expose
    public String identifier;
    /**
     * version is an int, so two versions compare directly with < and >.
     */
    @Expose
    public int version;//int表示
    @Expose
    public int id;

}
