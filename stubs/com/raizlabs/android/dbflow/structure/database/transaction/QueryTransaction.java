package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * Stand-in for DBFlow's QueryTransaction (not served): runs a list query and hands the rows to
 * QueryResultListCallback.onListQueryResult on the main thread.
 */
public class QueryTransaction<T> implements ITransaction {

    private final From<T> query;
    private final QueryResultListCallback<T> listResultCallback;

    public QueryTransaction(From<T> query, QueryResultListCallback<T> listResultCallback) {
        this.query = query;
        this.listResultCallback = listResultCallback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        final List<T> list = query.queryList();
        if (listResultCallback != null) {
            // Rows always reach the callback through a main-thread Handler, while DBFlow's
            // QueryTransaction builder can ask for result callbacks on the transaction's own
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listResultCallback.onListQueryResult(QueryTransaction.this, list);
                }
            });
        }
    }

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> list);
    }
}
