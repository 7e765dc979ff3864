/*
 * OkHttp interceptor that runs a request pipeline before the network call and a response pipeline
 * after it. beforeRequest copies the OkHttp request into a Request and passes it through the
 * request interceptors, with NetworkChecker first. process sends that request down the chain and
 * wraps the response or exception in a Response. It then runs the response interceptors and either
 * throws the resulting error or converts back to OkHttp. intercept converts anything that is not
 * an IOException into one, since intercept declares only IOException.
 */
package com.zenlavel.android.net;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 请求和返回的中间拦截器.
 */
public class MiddlewareInterceptor implements Interceptor {

  private Context context;
  private List<ResponseInterceptor> responseInterceptors;
  private List<RequestInterceptor> requestInterceptors;

  public MiddlewareInterceptor(Context context, List<RequestInterceptor> requestInterceptors,
                               List<ResponseInterceptor> responseInterceptors) {
    this.context = context;
    // Starts as an empty list so afterResponse can loop with no null check; a supplied list is
    // kept by reference.
    this.responseInterceptors = Collections.emptyList();

    // Must run before the supplied interceptors are added: it creates the list and puts the
    // network check first, so no custom request interceptor runs without a connection.
    initInternalRequestInterceptor();

    if (requestInterceptors != null) {
      this.requestInterceptors.addAll(requestInterceptors);
    }

    if (responseInterceptors != null) {
      this.responseInterceptors = responseInterceptors;
    }
  }

  /**
   * 请求返回后中间处理过程.
   * @param resp okhttp 的响应，可能为空
   * @param respException 响应异常，可能为空
   */
  private Response afterResponse(Request req, okhttp3.Response resp, Throwable respException) {
    Response fakeResp;

    if (respException != null) {
      fakeResp = new Response(req, respException);
    } else {
      fakeResp = new Response(req, resp);
    }

    try {
      // Each interceptor receives the previous one's result. The first throwable ends the loop and
      // is set as the error on the last response produced, so later interceptors are skipped.
      for (ResponseInterceptor interceptor : responseInterceptors) {
        fakeResp = interceptor.handle(req, fakeResp);
      }
    } catch (Throwable e) {
      fakeResp = fakeResp.newBuilder().error(e).build();
    }

    return fakeResp;
  }

  /**
   * 请求开始的中间处理过程.
   * @return 处理完后的request参数
   * @throws RequestError 如果有异常，抛出RequestError
   */
  private Request beforeRequest(Interceptor.Chain chain) throws RequestError {
    if (requestInterceptors.size() <= 0) {
      return new Request.Builder(chain.request()).build();
    }

    Request fakeReq = new Request.Builder(chain.request()).build();

    try {
      for (RequestInterceptor requestInterceptor : requestInterceptors) {
        fakeReq = requestInterceptor.handle(fakeReq);
      }
    } catch (Exception e) {
      // A RequestError passes through unchanged; any other exception is wrapped with the request
      // as it stood after the last interceptor that succeeded.
      if (e instanceof RequestError) {
        throw e;
      } else {
        throw new RequestError(fakeReq, e);
      }
    }

    return fakeReq;
  }

  private void initInternalRequestInterceptor() {
    requestInterceptors = new ArrayList<>();
    requestInterceptors.add(new NetworkChecker((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)));
  }

  private okhttp3.Response process(Interceptor.Chain chain) throws IOException {
    Request req = beforeRequest(chain);
    okhttp3.Response resp = null;
    Exception e = null;
    try {
      // Chain exceptions are caught instead of thrown so the response interceptors still see the
      // failure.
      resp = chain.proceed(req.toOkhttpRequest());
    } catch (Exception chainException) {
      e = chainException;
    }

    Response fakeResp = afterResponse(req, resp, e);
    RequestError error = fakeResp.error();
    if (error != null) {
      // An error from the response pipeline aborts the call, even when the server answered.
      throw error;
    } else {
      return fakeResp.toOkhttpResponse();
    }
  }

  @Override
  public okhttp3.Response intercept(Chain chain) throws IOException {
    try {
      return process(chain);
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException(e);
    }
  }
}
