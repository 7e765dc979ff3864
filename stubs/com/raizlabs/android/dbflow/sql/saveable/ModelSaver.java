package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's ModelSaver (not served): save updates an existing row or inserts a new
 * one; insert writes every column, the id included; delete removes the row with the model's id.
 */
public class ModelSaver<T> {

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * Unlike DBFlow, no model-change notification is sent after a save, update, insert or delete.
     */
    public boolean save(T model, DatabaseWrapper wrapper) {
        boolean saved = modelAdapter.exists(model, wrapper) && update(model, wrapper);
        return saved || insert(model, wrapper) > -1;
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getCompiledStatementQuery());
        try {
            modelAdapter.bindToStatement(statement, model);
            return insert(model, statement);
        } finally {
            statement.close();
        }
    }

    protected long insert(T model, DatabaseStatement statement) {
        long id = statement.executeInsert();
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            statement.bindLong(1, modelAdapter.getAutoIncrementingId(model).longValue());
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
