package com.raizlabs.android.dbflow.f.b;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Stand-in for DBFlow's DatabaseWrapper (not served; shortened name f.b.i) over an
 * SQLiteDatabase; every value reaches SQLite as a bound parameter.
 */
public class i {

    private final SQLiteDatabase database;

    public i(SQLiteDatabase database) {
        this.database = database;
    }

    public j rawQuery(String query, List<Object> args) {
        String[] values = new String[args.size()];
        for (int n = 0; n < values.length; n++) {
            values[n] = String.valueOf(args.get(n));
        }
        return new j(database.rawQuery(query, values));
    }

    public void execSQL(String query, List<Object> args) {
        database.execSQL(query, args.toArray());
    }

    public g compileStatement(String query) {
        return new g(database.compileStatement(query));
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
