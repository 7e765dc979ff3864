package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow's FlowManager (not served): init(context) once from the Application, then
 * getDatabase(databaseClass) and getModelAdapter(modelClass).
 */
public class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        holder = new GeneratedDatabaseHolder();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * An unregistered class gives null here, whereas DBFlow throws.
     */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return holder.getDatabase(databaseClass);
    }

    @SuppressWarnings("rawtypes")
    public static ModelAdapter getModelAdapter(Class<?> modelClass) {
        return holder.getModelAdapter(modelClass);
    }
}
