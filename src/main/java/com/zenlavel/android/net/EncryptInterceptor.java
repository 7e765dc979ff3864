package com.zenlavel.android.net;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * Signs each request (params, timestamp, sign and the common headers) right before it goes out.
 */
class EncryptInterceptor implements Interceptor {
    private final RequestEncrypt requestEncrypt;

    EncryptInterceptor(RequestEncrypt requestEncrypt) {
        this.requestEncrypt = requestEncrypt;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        // Signs at send time, so the timestamp reflects when the request leaves, not when it was
        // built.
        return chain.proceed(requestEncrypt.encrypt(chain.request()));
    }
}
