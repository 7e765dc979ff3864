package com.raizlabs.android.dbflow.b;

import java.math.BigInteger;

/**
 * Stand-in for DBFlow's BigIntegerConverter (not served; shortened name b.b_2): a BigInteger is
 * stored as its decimal text. a(BigInteger) gives the column value, a(String) the model value.
 */
public class b_2 extends h<String, BigInteger> {

    @Override
    public String getDBValue(BigInteger model) {
        return model == null ? null : model.toString();
    }

    @Override
    public BigInteger getModelValue(String data) {
        return data == null ? null : new BigInteger(data);
    }

    public String a(BigInteger model) {
        return getDBValue(model);
    }

    public BigInteger a(String data) {
        return getModelValue(data);
    }
}
