/*
 * Lets the request run first, then rebuilds the response with its body replaced by a
 * ProgressResponseBody that wraps the original body and this listener. newBuilder carries over the
 * status, headers and everything else unchanged.
 */
package com.obvavel.download.api.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands every response body to the listener through ProgressResponseBody.
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * One listener is shared by every response that passes through this interceptor.
     */
    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
