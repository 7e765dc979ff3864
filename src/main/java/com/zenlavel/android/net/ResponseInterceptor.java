package com.zenlavel.android.net;

/**
 * Runs after every request, failed ones included, and may replace the response.
 */
public interface ResponseInterceptor {
    /**
     * Returns the response to deliver; returning the given one keeps it unchanged.
     */
    Response handle(Request request, Response response);
}
