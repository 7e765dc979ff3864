package com.raizlabs.android.dbflow.e.a.a;

import com.raizlabs.android.dbflow.b.h;
import com.raizlabs.android.dbflow.e.a.Operator;

/**
 * Stand-in for DBFlow's Property (not served; shortened name e.a.a.b_2): a(value) and b(value)
 * are eq and is, the condition `column`=value.
 */
public class b_2<T> implements a_2 {

    final Class<?> table;
    private final String columnName;

    public b_2(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Operator a(T value) {
        return new Operator(columnName, value, converter());
    }

    public Operator b(T value) {
        return a(value);
    }

    @SuppressWarnings("rawtypes")
    h converter() {
        return null;
    }
}
