package com.obvavel.db.address.dbbean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.b.h;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.e.a.a.a_2;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.a.c_2;
import com.raizlabs.android.dbflow.e.a.o;
import com.raizlabs.android.dbflow.e.a.p;
import com.raizlabs.android.dbflow.e.a.q;
import com.raizlabs.android.dbflow.f.b.i;
import com.raizlabs.android.dbflow.f.b.j;
import com.raizlabs.android.dbflow.f.g;

import java.math.BigInteger;

public final class VersionBean_Table extends g<VersionBean> {
    public static final b_2<Long> id;

    public static final c_2<String, BigInteger> version;

    public static final a_2[] ALL_COLUMN_PROPERTIES;

    private final com.raizlabs.android.dbflow.b.b_2 global_typeConverterBigIntegerConverter;

    /**
     * The converter is looked up once here and reused for every bind and load.
     */
    public VersionBean_Table(d_2 holder, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterBigIntegerConverter = (com.raizlabs.android.dbflow.b.b_2) holder.getTypeConverterForClass(BigInteger.class);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final b_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.e.c_2.b(columnName);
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
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.b.g statement, VersionBean model,
                                            int start) {
        int index1 = start + 1;
        // A null version is bound as SQL NULL.
        String oVersion = null;
        if (model.version != null) {
            oVersion = global_typeConverterBigIntegerConverter
                    .a(model.version);
        }
        statement.b(index1, oVersion);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          VersionBean model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values,
                                         VersionBean model) {
        String oVersion = null;
        if (model.version != null) {
            oVersion = global_typeConverterBigIntegerConverter
                    .a(model.version);
        }
        values.put("`version`", oVersion);
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.f.b.g statement,
                                      VersionBean model) {
        statement.a(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.b.g statement,
                                            VersionBean model) {
        statement.a(1, model.id);
        // Slot 2 holds the converted version and slot 3 holds the WHERE id.
        String oversion = null;
        if (model.version != null) {
            oversion = global_typeConverterBigIntegerConverter
                    .a(model.version);
        }
        statement.b(2, oversion);
        statement.a(3, model.id);
    }

    @Override
    public final boolean exists(VersionBean model, i wrapper) {
        // Ids of zero or below count as absent without a query.
        return model.id > 0
                && q.b().a(VersionBean.class).a(new p[]{getPrimaryConditionClause(model)}).c(wrapper);
    }

    @Override
    public final o getPrimaryConditionClause(VersionBean model) {
        o clause = o.h();
        clause.a(id.b(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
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
    public final com.raizlabs.android.dbflow.e.d.c_2<VersionBean> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.e.d.a_2<>();
    }

    @Override
    public final Class<VersionBean> getModelClass() {
        return VersionBean.class;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `version`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` TEXT)";
    }

    @Override
    public final void loadFromCursor(j cursor, VersionBean model) {
        model.id = cursor.c("id");
        // A missing column or a NULL value is still passed to the converter as null, so the
        // converter decides the result.
        int iversion = cursor.getColumnIndex("version");
        if (iversion != -1 && !cursor.isNull(iversion)) {
            model.version = global_typeConverterBigIntegerConverter.a(cursor.getString(iversion));
        } else {
            model.version = global_typeConverterBigIntegerConverter.a((String) null);
        }
    }

    @Override
    public final VersionBean newInstance() {
        return new VersionBean();
    }

    static {
        id = new b_2<>(VersionBean.class, "id");

        version = new c_2<>(VersionBean.class, "version",
                true, new c_2.a_2() {
            @Override
            public h getTypeConverter(Class<?> type) {
                // Resolves the converter from the registered table instance, because a static
                // field cannot reach the instance field directly.
                return ((VersionBean_Table) FlowManager.g(type)).global_typeConverterBigIntegerConverter;
            }
        });

        ALL_COLUMN_PROPERTIES = new a_2[]{id, version};
    }
}
