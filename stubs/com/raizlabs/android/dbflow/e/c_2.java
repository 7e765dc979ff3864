package com.raizlabs.android.dbflow.e;

/**
 * Stand-in for DBFlow's QueryBuilder (com.raizlabs.android.dbflow.sql, not served; shortened name
 * e.c_2): b(name) is quoteIfNeeded.
 */
public class c_2 {

    public static String b(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
