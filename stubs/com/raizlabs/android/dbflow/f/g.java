package com.raizlabs.android.dbflow.f;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.e.a.a.a_2;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.o;
import com.raizlabs.android.dbflow.f.b.i;
import com.raizlabs.android.dbflow.f.b.j;

/**
 * Stand-in for DBFlow's ModelAdapter (not served; shortened name f.g): the table's generated
 * adapter says how a model is bound and loaded; save/update/delete/insert run through its
 * ModelSaver on the table's database.
 */
public abstract class g<T> {

    private final c_2 databaseDefinition;
    private com.raizlabs.android.dbflow.e.d.c_2<T> modelSaver;

    public g(c_2 databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public c_2 getDatabaseDefinition() {
        return databaseDefinition;
    }

    public boolean save(T model) {
        return getModelSaver().save(model, databaseDefinition.getWritableDatabase());
    }

    public boolean update(T model) {
        return getModelSaver().update(model, databaseDefinition.getWritableDatabase());
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model, databaseDefinition.getWritableDatabase());
    }

    public long insert(T model) {
        return getModelSaver().insert(model, databaseDefinition.getWritableDatabase());
    }

    private synchronized com.raizlabs.android.dbflow.e.d.c_2<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    @SuppressWarnings("rawtypes")
    public abstract b_2 getProperty(String columnName);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract a_2[] getAllColumnProperties();

    public abstract void bindToInsertStatement(com.raizlabs.android.dbflow.f.b.g statement, T model, int start);

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToStatement(com.raizlabs.android.dbflow.f.b.g statement, T model);

    public abstract void bindToUpdateStatement(com.raizlabs.android.dbflow.f.b.g statement, T model);

    public abstract boolean exists(T model, i wrapper);

    public abstract o getPrimaryConditionClause(T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getTableName();

    public abstract com.raizlabs.android.dbflow.e.d.c_2<T> createSingleModelSaver();

    public abstract Class<T> getModelClass();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(j cursor, T model);

    public abstract T newInstance();
}
