package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's Property (not served): eq(value) and is(value), the condition
 * `column`=value.
 */
public class Property<T> implements IProperty {

    final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Operator eq(T value) {
        return new Operator(columnName, value, converter());
    }

    public Operator is(T value) {
        return eq(value);
    }

    @SuppressWarnings("rawtypes")
    TypeConverter converter() {
        return null;
    }
}
