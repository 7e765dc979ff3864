package com.zenlavel.android.net;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return ApiCall<T>; their listeners run on the main thread.
 */
class ApiCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Posts to the main looper's queue, so a listener never runs inline on the calling thread,
     * even when that thread is already the main one.
     */
    private final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next factory for any other return type.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall return type must be parameterized as ApiCall<Foo>");
        }
        // For ApiCall<? extends Foo>, the upper bound Foo is the type that gets converted.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new ApiCallAdapter(responseType, mainThreadExecutor);
    }
}
