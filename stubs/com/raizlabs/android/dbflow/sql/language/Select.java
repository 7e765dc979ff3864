package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's Select (not served): from(table).
 */
public class Select {

    private final int kind;

    Select(int kind) {
        this.kind = kind;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(kind, table);
    }
}
