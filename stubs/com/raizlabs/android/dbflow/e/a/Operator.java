package com.raizlabs.android.dbflow.e.a;

import com.raizlabs.android.dbflow.b.h;
import com.raizlabs.android.dbflow.e.c_2;

import java.util.List;

/**
 * Stand-in for DBFlow's Operator (not served): `column`=? with its value, turned into the column
 * value by the property's type converter when it has one. A null value is written as NULL.
 */
public class Operator implements p {

    private final String columnName;
    private final Object value;
    private final h converter;

    @SuppressWarnings("rawtypes")
    public Operator(String columnName, Object value, h converter) {
        this.columnName = columnName;
        this.value = value;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        Object dbValue = converter != null ? converter.getDBValue(value) : value;
        query.append(c_2.b(columnName)).append('=');
        if (dbValue == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(dbValue);
        }
    }
}
