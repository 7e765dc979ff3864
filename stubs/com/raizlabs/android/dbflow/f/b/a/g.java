package com.raizlabs.android.dbflow.f.b.a;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.f.b.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for DBFlow's Transaction (not served; shortened name f.b.a.g): d() queues the work on
 * one background thread, runs it inside a database transaction, and calls back success or error
 * on the main thread. Built with database.a(work).a(onError).a(onSuccess).a().
 */
public class g {

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    private final d transaction;
    private final com.raizlabs.android.dbflow.config.c_2 databaseDefinition;
    private final b_2 errorCallback;
    private final c_2 successCallback;

    g(a_2 builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        errorCallback = builder.errorCallback;
        successCallback = builder.successCallback;
    }

    public void d() {
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    i wrapper = databaseDefinition.getWritableDatabase();
                    wrapper.beginTransaction();
                    try {
                        transaction.execute(wrapper);
                        wrapper.setTransactionSuccessful();
                    } finally {
                        wrapper.endTransaction();
                    }
                } catch (final Throwable error) {
                    if (errorCallback != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                errorCallback.onError(g.this, error);
                            }
                        });
                    }
                    return;
                }
                if (successCallback != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            successCallback.onSuccess(g.this);
                        }
                    });
                }
            }
        });
    }

    public interface b_2 {
        void onError(g transaction, Throwable error);
    }

    public interface c_2 {
        void onSuccess(g transaction);
    }

    /** Transaction.Builder: a(error), a(success), a() build. */
    public static class a_2 {
        private final d transaction;
        private final com.raizlabs.android.dbflow.config.c_2 databaseDefinition;
        private b_2 errorCallback;
        private c_2 successCallback;

        public a_2(d transaction, com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public a_2 a(b_2 errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public a_2 a(c_2 successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public g a() {
            return new g(this);
        }
    }
}
