/*
 * DbFlow adapter that maps VersionBean to the `version` table and stores the BigInteger version as
 * TEXT. The constructor gets a BigIntegerConverter from the database holder. That converter turns
 * the value into a string on each bind and back into a BigInteger on each cursor load. The static
 * version property reaches the same converter through the registered adapter. Plain inserts omit
 * the auto-increment id, which is written back through updateAutoIncrement.
 */
package com.obvavel.db.address.dbbean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BigIntegerConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.math.BigInteger;

public final class VersionBean_Table extends ModelAdapter<VersionBean> {
    public static final Property<Long> id;

    /**
     * The value is a String in the database and a BigInteger on the model; the converter comes
     * from the lookup at 625.
     */
    public static final TypeConvertedProperty<String, BigInteger> version;

    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    /**
     * Cast from the converter the holder registers for BigInteger. Any other converter type fails
     * the cast in the constructor.
     */
    private final BigIntegerConverter global_typeConverterBigIntegerConverter;

    public VersionBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterBigIntegerConverter = (BigIntegerConverter) holder.getTypeConverterForClass(BigInteger.class);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Property getProperty(String columnName) {
        // After backtick quoting, only id and version match; any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`version`": {
                return version;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(VersionBean model, Number id) {
        // Receives the generated key after an insert, converted to long.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(VersionBean model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, VersionBean model,
                                            int start) {
        // version takes position start+1: position 1 alone in the plain insert, or position 2
        // after the id in the compiled insert.
        int index1 = start + 1;
        String oVersion = null;
        // A null version is bound as SQL NULL without calling the converter.
        if (model.version != null) {
            oVersion = global_typeConverterBigIntegerConverter
                    .getDBValue(model.version);
        }
        statement.bindStringOrNull(index1, oVersion);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          VersionBean model) {
        // The full row adds id; the insert values leave it to AUTOINCREMENT.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values,
                                         VersionBean model) {
        // The null handling matches the statement binding, so ContentValues also get null for a
        // null version.
        String oVersion = null;
        if (model.version != null) {
            oVersion = global_typeConverterBigIntegerConverter
                    .getDBValue(model.version);
        }
        values.put("`version`", oVersion);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement,
                                      VersionBean model) {
        // id goes to position 1, and start 1 moves version to position 2, matching
        // getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
                                            VersionBean model) {
        // Position 1 is id, 2 is the converted version and 3 is the WHERE id, the order of
        // getUpdateStatementQuery.
        statement.bindLong(1, model.id);
        String oversion = null;
        if (model.version != null) {
            oversion = global_typeConverterBigIntegerConverter
                    .getDBValue(model.version);
        }
        statement.bindStringOrNull(2, oversion);
        statement.bindLong(3, model.id);
    }

    @Override
    public final boolean exists(VersionBean model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as absent without a query; otherwise rows with the same id are
        // counted.
        return model.id > 0
                && SQLite.selectCountOf().from(VersionBean.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(VersionBean model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.is(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Only version is listed so the database assigns the id.
        return "INSERT INTO `version`(`version`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `version`(`id`,`version`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `version` SET `id`=?,`version`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `version` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`version`";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ModelSaver<VersionBean> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Class<VersionBean> getModelClass() {
        return VersionBean.class;
    }

    @Override
    public final String getCreationQuery() {
        // version is TEXT, holding the converter's string form of the BigInteger.
        return "CREATE TABLE IF NOT EXISTS `version`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, VersionBean model) {
        model.id = cursor.getLongOrDefault("id");
        // getColumnIndex returns -1 when the row has no version column.
        int iversion = cursor.getColumnIndex("version");
        if (iversion != -1 && !cursor.isNull(iversion)) {
            model.version = global_typeConverterBigIntegerConverter.getModelValue(cursor.getString(iversion));
        } else {
            // When the column is missing or NULL, the converter still receives null, and the model
            // gets whatever getModelValue returns for null.
            model.version = global_typeConverterBigIntegerConverter.getModelValue((String) null);
        }
    }

    @Override
    public final VersionBean newInstance() {
        return new VersionBean();
    }

    static {
        id = new Property<>(VersionBean.class, "id");

        version = new TypeConvertedProperty<>(VersionBean.class, "version",
                true, new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> type) {
                // The converter is fetched from the registered adapter at call time, because this
                // static block runs before any adapter instance or its converter exists.
                return ((VersionBean_Table) FlowManager.getModelAdapter(type)).global_typeConverterBigIntegerConverter;
            }
        });

        // Ordered id, version, matching the creation query.
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, version};
    }
}
