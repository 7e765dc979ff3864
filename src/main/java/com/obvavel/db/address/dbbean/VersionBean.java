package com.obvavel.db.address.dbbean;

import com.raizlabs.android.dbflow.f.b_2;

import java.math.BigInteger;

public class VersionBean extends b_2 {

    public long id;

    /**
     * Stored as TEXT through a converter, because SQLite has no BigInteger type.
     */
    public BigInteger version;

}
