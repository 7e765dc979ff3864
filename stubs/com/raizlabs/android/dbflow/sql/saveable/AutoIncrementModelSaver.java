package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's AutoIncrementModelSaver (not served): a model without an id is inserted
 * without the id column, so the database assigns it.
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        Number id = getModelAdapter().getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            return super.insert(model, wrapper);
        }
        DatabaseStatement statement = wrapper.compileStatement(getModelAdapter().getInsertStatementQuery());
        try {
            getModelAdapter().bindToInsertStatement(statement, model, 0);
            return insert(model, statement);
        } finally {
            statement.close();
        }
    }
}
