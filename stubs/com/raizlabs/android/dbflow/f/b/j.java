package com.raizlabs.android.dbflow.f.b;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Stand-in for DBFlow's FlowCursor (not served; shortened name f.b.j): a(column) string,
 * b(column) int, c(column) long, each null or 0 when the column is missing or NULL.
 */
public class j extends CursorWrapper {

    public j(Cursor cursor) {
        super(cursor);
    }

    public String a(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? getString(index) : null;
    }

    public int b(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? getInt(index) : 0;
    }

    public long c(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? getLong(index) : 0;
    }
}
