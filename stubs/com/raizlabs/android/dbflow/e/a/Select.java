package com.raizlabs.android.dbflow.e.a;

/**
 * Stand-in for DBFlow's Select (not served): a(table) is from(table).
 */
public class Select {

    private final int kind;

    Select(int kind) {
        this.kind = kind;
    }

    public <T> From<T> a(Class<T> table) {
        return new From<>(kind, table);
    }
}
