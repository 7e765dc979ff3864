package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stand-in for DBFlow's ModelAdapter (not served): the table's generated adapter says how a model
 * is bound and loaded; save/update/delete/insert run through its ModelSaver on the table's
 * database.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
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

    private synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    @SuppressWarnings("rawtypes")
    public abstract Property getProperty(String columnName);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getTableName();

    public abstract ModelSaver<T> createSingleModelSaver();

    public abstract Class<T> getModelClass();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract T newInstance();
}
