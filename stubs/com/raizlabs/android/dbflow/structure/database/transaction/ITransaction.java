package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's ITransaction (not served): the work one Transaction runs inside a
 * database transaction.
 */
public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
