package com.raizlabs.android.dbflow.e.d;

import com.raizlabs.android.dbflow.f.b.i;

/**
 * Stand-in for DBFlow's AutoIncrementModelSaver (not served; shortened name e.d.a_2): a model
 * without an id is inserted without the id column, so the database assigns it.
 */
public class a_2<T> extends c_2<T> {

    @Override
    public long insert(T model, i wrapper) {
        Number id = getModelAdapter().getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            return super.insert(model, wrapper);
        }
        com.raizlabs.android.dbflow.f.b.g statement = wrapper.compileStatement(getModelAdapter().getInsertStatementQuery());
        try {
            getModelAdapter().bindToInsertStatement(statement, model, 0);
            return insert(model, statement);
        } finally {
            statement.close();
        }
    }
}
