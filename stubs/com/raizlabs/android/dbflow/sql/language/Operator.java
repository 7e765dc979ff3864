package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/**
 * Stand-in for DBFlow's Operator (not served): `column`=? with its value, turned into the column
 * value by the property's type converter when it has one. A null value is written as NULL.
 */
public class Operator implements SQLOperator {

    private final String columnName;
    private final Object value;
    private final TypeConverter converter;

    @SuppressWarnings("rawtypes")
    public Operator(String columnName, Object value, TypeConverter converter) {
        this.columnName = columnName;
        this.value = value;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        Object dbValue = converter != null ? converter.getDBValue(value) : value;
        query.append(QueryBuilder.quoteIfNeeded(columnName)).append('=');
        if (dbValue == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(dbValue);
        }
    }
}
