package com.raizlabs.android.dbflow.f.b.a;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.e.a.From;
import com.raizlabs.android.dbflow.f.b.i;

import java.util.List;

/**
 * Stand-in for DBFlow's QueryTransaction (not served; shortened name f.b.a.f): runs a list query
 * and hands the rows to c_2.onListQueryResult on the main thread.
 */
public class f<T> implements d {

    private final From<T> query;
    private final c_2<T> listResultCallback;

    public f(From<T> query, c_2<T> listResultCallback) {
        this.query = query;
        this.listResultCallback = listResultCallback;
    }

    @Override
    public void execute(i databaseWrapper) {
        final List<T> list = query.d();
        if (listResultCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listResultCallback.onListQueryResult(f.this, list);
                }
            });
        }
    }

    public interface c_2<T> {
        void onListQueryResult(f transaction, List<T> list);
    }
}
