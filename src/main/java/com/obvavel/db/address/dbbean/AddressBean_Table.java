package com.obvavel.db.address.dbbean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.e.a.a.a_2;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.o;
import com.raizlabs.android.dbflow.e.a.p;
import com.raizlabs.android.dbflow.e.a.q;
import com.raizlabs.android.dbflow.f.b.i;
import com.raizlabs.android.dbflow.f.b.j;
import com.raizlabs.android.dbflow.f.g;

public final class AddressBean_Table extends g<AddressBean> {
    public static final b_2<Long> id;

    public static final b_2<String> code;

    public static final b_2<String> name;

    public static final b_2<Integer> level;

    public static final b_2<String> parentCode;

    public static final a_2[] ALL_COLUMN_PROPERTIES;

    public AddressBean_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Names are normalised to the backtick-quoted form before matching. Unknown names throw
     * instead of returning null.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final b_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.e.c_2.b(columnName);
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

    /**
     * Copies the row id assigned by the database back onto the model after insert.
     */
    @Override
    public final void updateAutoIncrement(AddressBean model, Number id) {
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
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Binds only the non-id columns, shifted by start, so the same code serves both insert
     * queries.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.b.g statement, AddressBean model,
                                            int start) {
        // The order here must match the column order in the insert queries.
        statement.b(1 + start, model.code);
        statement.b(2 + start, model.name);
        statement.a(3 + start, model.level);
        statement.b(4 + start, model.parentCode);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          AddressBean model) {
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
    public final void bindToStatement(com.raizlabs.android.dbflow.f.b.g statement,
                                      AddressBean model) {
        // The id takes slot 1, so the remaining columns are bound from slot 2 onward.
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.b.g statement,
                                            AddressBean model) {
        // Slots 1 to 5 fill the SET list and slot 6 fills the WHERE id; both use the same id.
        statement.a(1, model.id);
        statement.b(2, model.code);
        statement.b(3, model.name);
        statement.a(4, model.level);
        statement.b(5, model.parentCode);
        statement.a(6, model.id);
    }

    /**
     * Ids of zero or below count as absent without querying, so unsaved models are inserted.
     */
    @Override
    public final boolean exists(AddressBean model, i wrapper) {
        return model.id > 0
                && q.b().a(AddressBean.class).a(new p[]{getPrimaryConditionClause(model)}).c(wrapper);
    }

    @Override
    public final o getPrimaryConditionClause(AddressBean model) {
        o clause = o.h();
        clause.a(id.b(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id is left out so AUTOINCREMENT assigns it.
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
    public final com.raizlabs.android.dbflow.e.d.c_2<AddressBean> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.e.d.a_2<>();
    }

    @Override
    public final Class<AddressBean> getModelClass() {
        return AddressBean.class;
    }

    @Override
    public final String getCreationQuery() {
        // Column names must stay in line with the property names and cursor reads below.
        return "CREATE TABLE IF NOT EXISTS `address`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `level` INTEGER, `parentCode` TEXT)";
    }

    @Override
    public final void loadFromCursor(j cursor, AddressBean model) {
        model.id = cursor.c("id");
        model.code = cursor.a("code");
        model.name = cursor.a("name");
        model.level = cursor.b("level");
        model.parentCode = cursor.a("parentCode");
    }

    @Override
    public final AddressBean newInstance() {
        return new AddressBean();
    }

    static {
        id = new b_2<>(AddressBean.class, "id");

        code = new b_2<>(AddressBean.class, "code");

        name = new b_2<>(AddressBean.class, "name");

        level = new b_2<>(AddressBean.class, "level");

        parentCode = new b_2<>(AddressBean.class, "parentCode");

        ALL_COLUMN_PROPERTIES = new a_2[]{id, code, name,
                level, parentCode};
    }
}
