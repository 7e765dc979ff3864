package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for DBFlow's From and Where (not served): where(conditions), and(condition),
 * querySingle(), queryList(), hasData(wrapper), async(), execute() (the delete).
 */
public class From<T> {

    static final int SELECT = 0;
    static final int COUNT = 1;
    static final int DELETE = 2;

    private final int kind;
    private final Class<T> table;
    private final List<SQLOperator> conditions = new ArrayList<>();

    From(int kind, Class<T> table) {
        this.kind = kind;
        this.table = table;
    }

    public From<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public From<T> where(SQLOperator... conditions) {
        Collections.addAll(this.conditions, conditions);
        return this;
    }

    public T querySingle() {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return query("");
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        Cursor cursor = wrapper.rawQuery(sql("SELECT COUNT(*) FROM ", args), args);
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String verb = kind == DELETE ? "DELETE FROM " : kind == COUNT ? "SELECT COUNT(*) FROM " : "SELECT * FROM ";
        adapter().getDatabaseDefinition().getWritableDatabase().execSQL(sql(verb, args), args);
    }

    public Class<T> getTable() {
        return table;
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<T> adapter() {
        return (ModelAdapter<T>) FlowManager.getModelAdapter(table);
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = adapter();
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = adapter.getDatabaseDefinition().getWritableDatabase().rawQuery(sql("SELECT * FROM ", args) + limit, args);
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private String sql(String verb, List<Object> args) {
        StringBuilder query = new StringBuilder(verb).append(adapter().getTableName());
        for (int n = 0; n < conditions.size(); n++) {
            query.append(n == 0 ? " WHERE " : " AND ");
            conditions.get(n).appendConditionToQuery(query, args);
        }
        return query.toString();
    }
}
