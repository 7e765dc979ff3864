package com.raizlabs.android.dbflow.e.d;

import com.raizlabs.android.dbflow.f.b.i;
import com.raizlabs.android.dbflow.f.g;

/**
 * Stand-in for DBFlow's ModelSaver (not served; shortened name e.d.c_2): save updates an existing
 * row or inserts a new one; insert writes every column, the id included; delete removes the row
 * with the model's id.
 */
public class c_2<T> {

    private g<T> modelAdapter;

    public void setModelAdapter(g<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public g<T> getModelAdapter() {
        return modelAdapter;
    }

    public boolean save(T model, i wrapper) {
        boolean saved = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        return saved || insert(model, wrapper) > -1;
    }

    public boolean update(T model, i wrapper) {
        com.raizlabs.android.dbflow.f.b.g statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public long insert(T model, i wrapper) {
        com.raizlabs.android.dbflow.f.b.g statement = wrapper.compileStatement(modelAdapter.getCompiledStatementQuery());
        try {
            modelAdapter.bindToStatement(statement, model);
            return insert(model, statement);
        } finally {
            statement.close();
        }
    }

    protected long insert(T model, com.raizlabs.android.dbflow.f.b.g statement) {
        long id = statement.executeInsert();
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean delete(T model, i wrapper) {
        com.raizlabs.android.dbflow.f.b.g statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            statement.a(1, modelAdapter.getAutoIncrementingId(model).longValue());
            boolean deleted = statement.executeUpdateDelete() != 0;
            if (deleted) {
                modelAdapter.updateAutoIncrement(model, 0);
            }
            return deleted;
        } finally {
            statement.close();
        }
    }
}
