package com.raizlabs.android.dbflow.converter;

import java.math.BigInteger;

/**
 * Stand-in for DBFlow's BigIntegerConverter (not served): a BigInteger is stored as its decimal
 * text. getDBValue(BigInteger) gives the column value, getModelValue(String) the model value.
 */
public class BigIntegerConverter extends TypeConverter<String, BigInteger> {

    @Override
    public String getDBValue(BigInteger model) {
        return model == null ? null : model.toString();
    }

    @Override
    public BigInteger getModelValue(String data) {
        return data == null ? null : new BigInteger(data);
    }
}
