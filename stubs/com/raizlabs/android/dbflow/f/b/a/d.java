package com.raizlabs.android.dbflow.f.b.a;

import com.raizlabs.android.dbflow.f.b.i;

/**
 * Stand-in for DBFlow's ITransaction (not served): the work one Transaction runs inside a
 * database transaction.
 */
public interface d {

    void execute(i databaseWrapper);
}
