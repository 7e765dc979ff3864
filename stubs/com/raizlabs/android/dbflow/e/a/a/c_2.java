package com.raizlabs.android.dbflow.e.a.a;

import com.raizlabs.android.dbflow.b.h;

/**
 * Stand-in for DBFlow's TypeConvertedProperty (not served; shortened name e.a.a.c_2): a property
 * whose values go through the table's type converter, got from a_2.getTypeConverter(table).
 */
public class c_2<T, V> extends b_2<V> {

    private final boolean convertToDB;
    private final a_2 getter;

    public c_2(Class<?> table, String columnName, boolean convertToDB, a_2 getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("rawtypes")
    @Override
    h converter() {
        return convertToDB ? getter.getTypeConverter(table) : null;
    }

    /** TypeConverterGetter */
    public interface a_2 {
        h getTypeConverter(Class<?> modelClass);
    }
}
