package com.raizlabs.android.dbflow.e.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.b.a.f;
import com.raizlabs.android.dbflow.f.b.a.g;

/**
 * Stand-in for DBFlow's AsyncQuery (not served): a(list callback), a(error callback),
 * a(success callback), then b() runs the query in a transaction off the main thread.
 */
public class AsyncQuery<T> {

    private final From<T> query;
    private f.c_2<T> listCallback;
    private g.b_2 errorCallback;
    private g.c_2 successCallback;

    AsyncQuery(From<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> a(f.c_2<T> callback) {
        listCallback = callback;
        return this;
    }

    public AsyncQuery<T> a(g.b_2 callback) {
        errorCallback = callback;
        return this;
    }

    public AsyncQuery<T> a(g.c_2 callback) {
        successCallback = callback;
        return this;
    }

    public void b() {
        g.a_2 builder = FlowManager.g(query.getTable()).getDatabaseDefinition().a(new f<>(query, listCallback));
        if (errorCallback != null) {
            builder.a(errorCallback);
        }
        if (successCallback != null) {
            builder.a(successCallback);
        }
        builder.a().d();
    }
}
