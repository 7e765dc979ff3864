package com.raizlabs.android.dbflow.f;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow's BaseModel (not served; shortened name f.b_2): a row that saves, updates,
 * deletes and inserts itself through its table's ModelAdapter.
 */
public class b_2 {

    @SuppressWarnings("unchecked")
    private g<Object> adapter() {
        return (g<Object>) FlowManager.g(getClass());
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
