package com.zenlavel.android.net;

import java.io.IOException;

/**
 * The server answered with an HTTP status other than 200.
 */
public class HttpCodeError extends IOException {
    /**
     * The HTTP status that was received, for example 404 or 500.
     */
    private final int code;

    public HttpCodeError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
