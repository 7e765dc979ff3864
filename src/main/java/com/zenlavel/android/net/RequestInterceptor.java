package com.zenlavel.android.net;

/**
 * Runs before a request is sent and may change it; throwing stops the request with that error.
 */
public interface RequestInterceptor {
    /**
     * Returns the request to send, which may be the same one it was given.
     */
    Request handle(Request request) throws RequestError;
}
