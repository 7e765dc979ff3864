/*
 * A request interceptor that hands each request back unchanged and never throws.
 */
package com.obvavel.network;

import com.zenlavel.android.net.Request;
import com.zenlavel.android.net.RequestError;
import com.zenlavel.android.net.RequestInterceptor;

public class PassThroughRequestInterceptor implements RequestInterceptor {

    @Override
    public Request handle(Request request) throws RequestError {
        return request;
    }
}
