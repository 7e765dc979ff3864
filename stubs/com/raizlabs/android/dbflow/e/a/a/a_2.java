package com.raizlabs.android.dbflow.e.a.a;

/**
 * Stand-in for DBFlow's IProperty (not served; shortened name e.a.a.a_2): a column of a table.
 */
public interface a_2 {
}
