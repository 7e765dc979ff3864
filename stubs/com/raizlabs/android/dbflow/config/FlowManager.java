package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.f.g;

/**
 * Stand-in for DBFlow's FlowManager (not served): init(context) once from the Application, then
 * c(databaseClass) is getDatabase and g(modelClass) is getModelAdapter.
 */
public class FlowManager {

    private static Context context;
    private static d_2 holder;

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        holder = new GeneratedDatabaseHolder();
    }

    public static Context getContext() {
        return context;
    }

    public static c_2 c(Class<?> databaseClass) {
        return holder.getDatabase(databaseClass);
    }

    @SuppressWarnings("rawtypes")
    public static g g(Class<?> modelClass) {
        return holder.getModelAdapter(modelClass);
    }
}
