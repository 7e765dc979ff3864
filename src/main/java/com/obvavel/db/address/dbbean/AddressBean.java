/*
 * Row model for one address region, stored under an auto-increment id.
 */
package com.obvavel.db.address.dbbean;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AddressBean extends BaseModel {
    public long id;

    public String code;

    /**
     * 中文名称
     */
    public String name;

    /**
     * 所属级别
     */
    public int level;

    /**
     * 父级code
     */
    public String parentCode;
}
