package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow's BaseModel (not served): a row that saves, updates, deletes and inserts
 * itself through its table's ModelAdapter.
 */
public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<Object> adapter() {
        return (ModelAdapter<Object>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public long insert() {
        return adapter().insert(this);
    }
}
