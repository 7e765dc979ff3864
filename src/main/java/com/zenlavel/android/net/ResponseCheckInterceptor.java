/*
 * OkHttp interceptor that sends the request, rejects non-200 statuses and parses the body as a
 * VenusResponse. On success it passes on a response whose body is only the data field. A failed
 * business result is offered to the error handler once. If the handler accepts, the request is
 * re-encrypted and sent again, and a second failure is thrown as a ServiceError.
 */
package com.zenlavel.android.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

class ResponseCheckInterceptor implements Interceptor {
    private DataParser<VenusResponse, String> parser;
    private ErrorHandler errorHandler;
    private RequestEncrypt requestEncrypt;

    ResponseCheckInterceptor(DataParser<VenusResponse, String> parser, ErrorHandler errorHandler, RequestEncrypt requestEncrypt) {
        this.parser = parser;
        this.errorHandler = errorHandler;
        this.requestEncrypt = requestEncrypt;
    }

    private okhttp3.Response process(boolean handlerError, Chain chain) throws IOException {
        // On the retry, the original chain request is passed through requestEncrypt again before
        // proceeding.
        okhttp3.Response httpResponse = chain.proceed(handlerError ? requestEncrypt.encrypt(chain.request()) : chain.request());

        // 确保response code 是 200
        if (httpResponse.code() != 200) {
            throw new HttpCodeError(httpResponse.code(), httpResponse.body().string());
        }
        // The body can be read only once, so a success replaces it with a new one made from the
        // parsed data.
        String string = httpResponse.body().string();
        // 解析venus的response
        VenusResponse venusResponse;
        try {
            venusResponse = parser.parse(string);
        } catch (Exception e) {
            throw new IOException(e);
        }

        if (venusResponse.isSuccess()) {
            return httpResponse.newBuilder().body(ResponseBody.create(httpResponse.body().contentType(), venusResponse.getData())).build();
        }

        // 已经重试过1次，直接throw
        if (handlerError) {
            throw new ServiceError(venusResponse);
        }

        // When the handler declines, the business error surfaces without any retry.
        if (!errorHandler.handle(venusResponse)) {
            throw new ServiceError(venusResponse);
        }

        // 重新请求
        return process(true, chain);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        try {
            // IOExceptions pass through unchanged, and anything else, such as a runtime exception
            // during parsing, is wrapped so callers get an IOException.
            return process(false, chain);
        } catch (IOException e) {
            throw e;
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }
}
