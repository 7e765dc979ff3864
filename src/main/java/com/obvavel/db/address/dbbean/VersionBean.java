/*
 * Row model holding a BigInteger version under an auto-increment id.
 */
package com.obvavel.db.address.dbbean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.math.BigInteger;

public class VersionBean extends BaseModel {

    public long id;

    public BigInteger version;

}
