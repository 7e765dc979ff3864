package com.raizlabs.android.dbflow.b;

/**
 * Stand-in for DBFlow's TypeConverter (com.raizlabs.android.dbflow.converter, not served; the app
 * calls it under the shortened name b.h): turns a model value into the value stored in a column
 * and back.
 */
public abstract class h<DataClass, Model> {

    public abstract DataClass getDBValue(Model model);

    public abstract Model getModelValue(DataClass data);
}
