package com.obvavel.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device-id database behind MyContentProvider: table "user", whose first row (id 1) holds the
 * device uuid in column 1, "name".
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "user.db";

    public DatabaseHelper(Context context) {
        // Raising ProviderConstants.version calls onUpgrade. That method is empty, so the existing
        // table and its rows are kept as they are.
        super(context, DB_NAME, null, ProviderConstants.version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT starts ids at 1, so the first row inserted gets id 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
