package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.b.h;
import com.raizlabs.android.dbflow.f.g;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow's DatabaseHolder (not served; shortened name config.d_2): the type
 * converters and databases of the app, with each table's ModelAdapter.
 */
public class d_2 {

    private final Map<Class<?>, h> typeConverters = new HashMap<>();
    private final Map<Class<?>, c_2> databases = new HashMap<>();
    private final Map<Class<?>, g<?>> modelAdapters = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public h getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    @SuppressWarnings("rawtypes")
    protected void putTypeConverter(Class<?> clazz, h converter) {
        typeConverters.put(clazz, converter);
    }

    protected void putDatabase(c_2 database) {
        databases.put(database.getAssociatedDatabaseClass(), database);
        for (g<?> adapter : database.getModelAdapters()) {
            modelAdapters.put(adapter.getModelClass(), adapter);
        }
    }

    c_2 getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    g<?> getModelAdapter(Class<?> modelClass) {
        return modelAdapters.get(modelClass);
    }
}
