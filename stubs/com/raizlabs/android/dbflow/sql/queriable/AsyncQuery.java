package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

/**
 * Stand-in for DBFlow's AsyncQuery (not served): queryListResultCallback(callback),
 * error(callback), success(callback), then execute() runs the query in a transaction off the main
 * thread.
 */
public class AsyncQuery<T> {

    private final From<T> query;
    private QueryTransaction.QueryResultListCallback<T> listCallback;
    private Transaction.Error errorCallback;
    private Transaction.Success successCallback;

    public AsyncQuery(From<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        listCallback = callback;
        return this;
    }

    public AsyncQuery<T> error(Transaction.Error callback) {
        errorCallback = callback;
        return this;
    }

    public AsyncQuery<T> success(Transaction.Success callback) {
        successCallback = callback;
        return this;
    }

    public void execute() {
        Transaction.Builder builder = FlowManager.getModelAdapter(query.getTable()).getDatabaseDefinition().beginTransactionAsync(new QueryTransaction<>(query, listCallback));
        if (errorCallback != null) {
            builder.error(errorCallback);
        }
        if (successCallback != null) {
            builder.success(successCallback);
        }
        builder.build().execute();
    }
}
