/*
 * DbFlow model adapter that maps AddressBean to the `address` table. The static Property objects
 * name each column for queries. The bind methods copy fields into insert, full-row and update
 * statements or into ContentValues, in a column order that must match the SQL strings below. id is
 * an auto-increment primary key: plain inserts omit it, and the generated value is written back
 * through updateAutoIncrement. loadFromCursor fills a model from a query row.
 */
package com.obvavel.db.address.dbbean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AddressBean_Table extends ModelAdapter<AddressBean> {
    /**
     * Typed column handles for where clauses; id also builds getPrimaryConditionClause.
     */
    public static final Property<Long> id;

    public static final Property<String> code;

    public static final Property<String> name;

    public static final Property<Integer> level;

    public static final Property<String> parentCode;

    /**
     * Ordered id, code, name, level, parentCode, the same order as the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    public AddressBean_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to a bare name, so "name" and "`name`" reach the same case.
        // Any other name throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`code`": {
                return code;
            }
            case "`name`": {
                return name;
            }
            case "`level`": {
                return level;
            }
            case "`parentCode`": {
                return parentCode;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(AddressBean model, Number id) {
        // Stores the key the database generated after an insert, converted from Number to long.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(AddressBean model) {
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

    /**
     * Binds the four non-id columns at positions start+1 to start+4. With start 0 they fill the
     * four placeholders of getInsertStatementQuery; with start 1 they follow the id in
     * getCompiledStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AddressBean model,
                                            int start) {
        statement.bindStringOrNull(1 + start, model.code);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindLong(3 + start, model.level);
        statement.bindStringOrNull(4 + start, model.parentCode);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          AddressBean model) {
        // A full row includes id. bindToInsertValues leaves id out so the database can assign it.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values,
                                         AddressBean model) {
        values.put("`code`", model.code);
        values.put("`name`", model.name);
        values.put("`level`", model.level);
        values.put("`parentCode`", model.parentCode);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement,
                                      AddressBean model) {
        // id goes to position 1, then start 1 puts code through parentCode at positions 2 to 5,
        // matching the five placeholders of the compiled insert.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
                                            AddressBean model) {
        // Positions 1 to 5 fill the SET list and position 6 fills WHERE id. Both id bindings must
        // follow getUpdateStatementQuery.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.code);
        statement.bindStringOrNull(3, model.name);
        statement.bindLong(4, model.level);
        statement.bindStringOrNull(5, model.parentCode);
        statement.bindLong(6, model.id);
    }

    @Override
    public final boolean exists(AddressBean model, DatabaseWrapper wrapper) {
        // A model with an id of 0 or less counts as absent without any query, for example a new
        // AddressBean. Otherwise the result comes from counting rows with a matching id.
        return model.id > 0
                && SQLite.selectCountOf().from(AddressBean.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AddressBean model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.is(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so AUTOINCREMENT assigns it.
        return "INSERT INTO `address`(`code`,`name`,`level`,`parentCode`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `address`(`id`,`code`,`name`,`level`,`parentCode`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `address` SET `id`=?,`code`=?,`name`=?,`level`=?,`parentCode`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `address` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`address`";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ModelSaver<AddressBean> createSingleModelSaver() {
        // This saver works with updateAutoIncrement, which receives the generated id after an
        // insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Class<AddressBean> getModelClass() {
        return AddressBean.class;
    }

    @Override
    public final String getCreationQuery() {
        // level is INTEGER while code, name and parentCode are TEXT. The table is created only if
        // it does not exist yet.
        return "CREATE TABLE IF NOT EXISTS `address`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `level` INTEGER, `parentCode` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AddressBean model) {
        // The OrDefault getters give 0 or null when a column is missing or NULL.
        model.id = cursor.getLongOrDefault("id");
        model.code = cursor.getStringOrDefault("code");
        model.name = cursor.getStringOrDefault("name");
        model.level = cursor.getIntOrDefault("level");
        model.parentCode = cursor.getStringOrDefault("parentCode");
    }

    @Override
    public final AddressBean newInstance() {
        return new AddressBean();
    }

    static {
        id = new Property<>(AddressBean.class, "id");

        code = new Property<>(AddressBean.class, "code");

        name = new Property<>(AddressBean.class, "name");

        level = new Property<>(AddressBean.class, "level");

        parentCode = new Property<>(AddressBean.class, "parentCode");

        ALL_COLUMN_PROPERTIES = new IProperty[]{id, code, name,
                level, parentCode};
    }
}
