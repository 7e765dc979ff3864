package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * Stand-in for DBFlow's TypeConvertedProperty (not served): a property whose values go through
 * the table's type converter, got from TypeConverterGetter.getTypeConverter(table).
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("rawtypes")
    @Override
    TypeConverter converter() {
        return convertToDB ? getter.getTypeConverter(table) : null;
    }

    /** TypeConverterGetter */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }
}
