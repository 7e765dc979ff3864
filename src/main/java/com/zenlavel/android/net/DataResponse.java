/*
 * Turns the outcome of a request into either data or a RequestError, and derives the codes and
 * user message that ApiCall passes to listeners. The Retrofit-response constructor treats any HTTP
 * code other than 200 as an error, even 204. It also treats a 200 with no body as an error. The
 * throwable constructor always yields an error. When there is no error, the code accessors fall
 * back to 200 and "0".
 */
package com.zenlavel.android.net;

public class DataResponse<T> {
  private RequestError error;
  private T data;

  private Request request;
  private retrofit2.Response<T> resp;
  private Tips tips;

  public DataResponse(Request request, retrofit2.Response<T> retrofitResp, Tips tips) {
    this.resp = retrofitResp;
    this.request = request;
    this.tips = tips;

    if (retrofitResp != null) {
      if (retrofitResp.code() != 200) {
        this.error = new RequestError(request, new HttpCodeError(retrofitResp.code(), "http code not 200"));
      } else {
        if (retrofitResp.body() != null) {
          this.data = retrofitResp.body();
        } else {
          this.error = new RequestError(request, new IllegalStateException("body is null"));
        }
      }
    } else {
      this.error = new RequestError(request, new IllegalStateException("response is null"));
    }
  }

  public DataResponse(Request request, Throwable t, Tips tips) {
    this.request = request;
    this.tips = tips;

    // An incoming RequestError is kept as it is, so its own request and codes are not replaced by
    // this request.
    if (t instanceof RequestError) {
      this.error = (RequestError) t;
    } else if (t != null) {
      this.error = new RequestError(request, t);
    } else {
      this.error = new RequestError(request, new IllegalStateException("data is null"));
    }
  }

  public DataResponse(Request request, T data, Tips tips) {
    this.request = request;
    this.data = data;
    this.tips = tips;

    if (this.data == null) {
      this.error = new RequestError(request, new IllegalStateException("data is null"));
    }
  }

  public T data() {
    return data;
  }

  public RequestError error() {
    return error;
  }

  public int httpCode() {
    RequestError e = error();
    if (e != null) {
      return e.httpCode();
    }

    return 200;
  }

  public String serviceCode() {
    RequestError e = error();
    if (e != null) {
      return e.serviceCode();
    }

    return "0";
  }

  /**
   * Prefers the service code; only a null or empty one falls back to the HTTP code. For example,
   * serviceCode "" with httpCode 404 gives "404", and no error at all gives "0".
   */
  public String serviceCodeOrHttpCode() {
    String c = serviceCode();
    if (c != null && !c.isEmpty()) {
      return c;
    }

    return Integer.toString(httpCode());
  }

  public String tips() {
    // Empty when no Tips was supplied; otherwise Tips decides, even when error is null.
    return tips != null ? tips.tips(error()) : "";
  }
}
