package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for DBFlow's Transaction (not served): execute() queues the work on one background
 * thread, runs it inside a database transaction, and calls back success or error on the main
 * thread. Built with
 * database.beginTransactionAsync(work).error(onError).success(onSuccess).build().
 */
public class Transaction {

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Error errorCallback;
    private final Success successCallback;

    Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        errorCallback = builder.errorCallback;
        successCallback = builder.successCallback;
    }

    public void execute() {
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
                    // The work is always wrapped in a database transaction, while DBFlow's builder
                    // can turn that off with shouldRunInTransaction(false), which this stub lacks.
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
                                errorCallback.onError(Transaction.this, error);
                            }
                        });
                    }
                    // With no error callback the failure is not passed on, while DBFlow's
                    // Transaction throws it again wrapped in a RuntimeException.
                    return;
                }
                if (successCallback != null) {
                    // Callbacks always go to the main thread, while DBFlow runs them on the
                    // transaction thread when built with runCallbacksOnSameThread(true).
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            successCallback.onSuccess(Transaction.this);
                        }
                    });
                }
            }
        });
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    /** Transaction.Builder: error(onError), success(onSuccess), then build(). */
    public static class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Error errorCallback;
        private Success successCallback;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
