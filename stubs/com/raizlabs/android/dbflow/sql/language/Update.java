package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's Update and Set (not served): set(condition), then execute() runs the
 * update on every row of the table.
 */
public class Update<T> {

    private final Class<T> table;
    private final List<SQLOperator> values = new ArrayList<>();

    Update(Class<T> table) {
        this.table = table;
    }

    public Update<T> set(SQLOperator value) {
        values.add(value);
        return this;
    }

    public void execute() {
        ModelAdapter adapter = FlowManager.getModelAdapter(table);
        StringBuilder query = new StringBuilder("UPDATE ").append(adapter.getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int n = 0; n < values.size(); n++) {
            if (n > 0) {
                query.append(',');
            }
            values.get(n).appendConditionToQuery(query, args);
        }
        adapter.getDatabaseDefinition().getWritableDatabase().execSQL(query.toString(), args);
    }
}
