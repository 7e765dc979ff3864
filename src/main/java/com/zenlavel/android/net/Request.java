/*
 * Mutable description of an HTTP request that the interceptors pass around, converting to and from
 * OkHttp requests. It holds a URL builder, headers, a method and string parameters. The
 * OkHttp-request Builder constructor reads the method, headers, URL and parameters out of an
 * OkHttp request. toOkhttpRequest turns parameters back into query parameters for GET or a form
 * body for POST, and rejects any other method. A Request and builders made from it share the same
 * URL builder, header builder and parameter map, so a change through one shows up in the others.
 */
package com.zenlavel.android.net;

import com.zenlavel.android.common.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class Request {
  private Map<String, String> params;
  private Headers.Builder headers;
  private HttpUrl.Builder url;
  private String method;

  protected Request(Builder builder) {
    this.url = builder.urlBuilder;
    this.headers = builder.headersBuilder;
    this.params = builder.params;
    this.method = builder.method;
  }

  public Map<String, List<String>> headers() {
    return headers.build().toMultimap();
  }

  public String method() {
    return method;
  }

  public Request.Builder newBuilder() {
    return new Request.Builder(this);
  }

  public Map<String, String> params() {
    // Read-only view, but it still reflects later changes made through a builder that shares the
    // map.
    return Collections.unmodifiableMap(params);
  }

  protected okhttp3.Request toOkhttpRequest() {
    okhttp3.Request.Builder builder;

    // Compared case-sensitively, unlike parseParams, so only exactly "GET" and "POST" are
    // accepted.
    if ("GET".equals(method())) {
      // Parameters are added to this request's own URL builder, so they stay on it afterwards and
      // appear in url().
      for (Map.Entry<String, String> entry : params.entrySet()) {
        this.url.addQueryParameter(entry.getKey(), entry.getValue());
      }

      builder = new okhttp3.Request.Builder()
          .url(this.url.build()).headers(headers.build());
    } else if ("POST".equals(method())) {
      // For POST the parameters become a form-encoded body instead of query parameters.
      FormBody.Builder p = new FormBody.Builder();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        p.add(entry.getKey(), entry.getValue());
      }
      builder = new okhttp3.Request.Builder()
          .url(this.url.build()).headers(headers.build()).method(method(), p.build());
    } else {
      throw new IllegalStateException("not support method: " + method());
    }

    return builder.build();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("url: ").append(url()).append("\n").append("method: ").append(method()).append("\n")
        .append("params: ").append(params()).append("\n")
        .append("headers: ").append(headers())
        .toString();
  }

  public String url() {
    return this.url.toString();
  }

  public static class Builder {
    private HttpUrl.Builder urlBuilder;
    private Headers.Builder headersBuilder = new Headers.Builder();
    private String method;
    private Map<String, String> params = new HashMap<>();

    public Builder(String url) {
      // Defaults the method to GET.
      this(url, "GET");
    }

    public Builder(String url, String method) {
      // Only the scheme, host, port and path of url are kept. Its query string is dropped, so
      // query values must be passed with param.
      parseUrl(url);

      this.method = method;
    }

    protected Builder(Request request) {
      this.urlBuilder = request.url;
      this.headersBuilder = request.headers;
      this.method = request.method;
      this.params = request.params;
    }

    protected Builder(okhttp3.Request request) {
      // A null request leaves the method and URL builder null and the headers and params empty.
      if (request != null) {
        this.method = request.method();
        this.headersBuilder = request.headers().newBuilder();

        parseUrl(request.url().toString());
        parseParams(request);
      }
    }

    private Map<String, String> bodyParams(okhttp3.Request request) {
      HashMap<String, String> p = new HashMap<>();

      RequestBody requestBody = request.body();
      // Only form bodies yield parameters; other body types add nothing.
      if (requestBody instanceof FormBody) {
        FormBody body = (FormBody) requestBody;
        for (int i = 0; i < body.size(); i++) {
          // A repeated form name keeps its last value.
          p.put(body.name(i), body.value(i));
        }
      }

      return p;
    }

    private Map<String, String> urlParams(okhttp3.Request request) {
      HttpUrl url = request.url();
      // Only the first value of a repeated query name is kept: ?a=1&a=2 gives a=1.
      Map<String, String> params = new HashMap<>(url.querySize());
      for (String name : url.queryParameterNames()) {
        params.put(name, url.queryParameter(name));
      }

      return params;
    }

    public Request build() {
      return new Request(this);
    }

    public Builder header(String name, String value) {
      // set replaces any existing values for the name instead of adding another.
      this.headersBuilder.set(name, value);
      return this;
    }

    public Builder host(String host) {
      this.urlBuilder.host(host);
      return this;
    }

    public Builder param(String key, String value) {
      this.params.put(key, value);
      return this;
    }

    void parseParams(okhttp3.Request request) {
      Map<String, String> urlParams = urlParams(request);
      Map<String, String> bodyParams = bodyParams(request);

      // For GET, query values win over form values with the same name; for POST, form values win.
      // Any other method gets no parameters, so a PUT's query string is lost.
      if ("GET".equalsIgnoreCase(request.method())) {
        bodyParams.putAll(urlParams);
        params = bodyParams;
      } else {
        if ("POST".equalsIgnoreCase(request.method())) {
          urlParams.putAll(bodyParams);
          params = urlParams;
        } else {
          params = new HashMap<>();
        }
      }
    }

    void parseUrl(String url) {
      if (Strings.isNullOrEmpty(url)) {
        this.urlBuilder = new HttpUrl.Builder();
      } else {
        // A non-empty url must be a full http or https URL for HttpUrl.parse to accept it.
        HttpUrl httpUrl = HttpUrl.parse(url);

        this.urlBuilder = new HttpUrl.Builder();
        this.urlBuilder.scheme(httpUrl.scheme());
        this.urlBuilder.host(httpUrl.host());
        this.urlBuilder.port(httpUrl.port());
        this.urlBuilder.encodedPath(httpUrl.encodedPath());
      }
    }

    public Builder path(String path) {
      // Appends after the path parsed from the URL; slashes split path into several segments, e.g.
      // "a/b" adds two.
      this.urlBuilder.addPathSegments(path);
      return this;
    }

    public Builder port(int portNumber) {
      this.urlBuilder.port(portNumber);
      return this;
    }

    public Builder scheme(String scheme) {
      this.urlBuilder.scheme(scheme);
      return this;
    }

    public Builder setHeaders(Map<String, String> headers) {
      // Replaces the header builder instead of editing it, so this builder stops sharing headers
      // with the Request it came from.
      this.headersBuilder = new Headers.Builder();
      if (headers != null) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
          this.headersBuilder.set(entry.getKey(), entry.getValue());
        }
      }

      return this;
    }

    public Builder setParams(Map<String, String> params) {
      // Clears the map in place, so any Request sharing this map loses its old parameters too.
      this.params.clear();
      this.params.putAll(params);

      return this;
    }
  }

}
