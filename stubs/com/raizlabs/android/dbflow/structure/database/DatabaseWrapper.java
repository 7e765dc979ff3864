package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Stand-in for DBFlow's DatabaseWrapper (not served) over an SQLiteDatabase; every value reaches
 * SQLite as a bound parameter.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Takes a list and turns each value into text with String.valueOf, while DBFlow's rawQuery
     * takes a String array.
     */
    public FlowCursor rawQuery(String query, List<Object> args) {
        String[] values = new String[args.size()];
        for (int n = 0; n < values.length; n++) {
            values[n] = String.valueOf(args.get(n));
        }
        return new FlowCursor(database.rawQuery(query, values));
    }

    public void execSQL(String query, List<Object> args) {
        database.execSQL(query, args.toArray());
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
