package com.raizlabs.android.dbflow.e.a;

/**
 * Stand-in for DBFlow's SQLite entry (com.raizlabs.android.dbflow.sql.language.SQLite, not
 * served; shortened name e.a.q): a() select, b() selectCountOf, a(table) update, b(table) delete.
 */
public class q {

    public static Select a() {
        return new Select(From.SELECT);
    }

    public static Select b() {
        return new Select(From.COUNT);
    }

    public static <T> Update<T> a(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> From<T> b(Class<T> table) {
        return new From<>(From.DELETE, table);
    }
}
