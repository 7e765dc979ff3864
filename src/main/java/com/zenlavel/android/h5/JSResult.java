/*
 * Collects key/value results for one JS-to-native call and sends them back to the page as a call
 * to nativeCallback. Results keep their insertion order. setSuccess stores errorCode "0" and puts
 * the text under errorMsg. post schedules build and loadUrl on the main looper, because Android
 * WebView calls are made on the UI thread.
 */
package com.zenlavel.android.h5;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import timber.log.Timber;

import com.zenlavel.android.common.MoreObjects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSResult {
  private static final String JS_CALL_BACK_ERROR_CODE = "errorCode";
  private static final String JS_CALL_BACK_MESSAGE = "errorMsg";
  private static final String JS_CALL_BACK_SUCCESS_CODE = "0";

  /**
   * Passed back as the first argument of nativeCallback.
   */
  private String callId;
  private WebView webView;

  private Map<String, Object> results;

  public JSResult(String callId, WebView webView) {

    this.callId = callId;
    this.webView = webView;

    results = new LinkedHashMap<>();
  }

  public static JSResult create(String callId, WebView webView) {
    return new JSResult(callId, webView);
  }

  /**
   * The map is serialized twice, once to JSON and once into a quoted string; e.g. id "7" with
   * {errorCode=0} gives javascript:nativeCallback("7","{\"errorCode\":\"0\"}");.
   */
  String build() {
    Gson gson = new GsonBuilder().create();
    // Both arguments are emitted as escaped JS string literals
    return String.format("javascript:nativeCallback(%s,%s);",
        gson.toJson(callId), gson.toJson(gson.toJson(results)));
  }

  public boolean containsKey(String key) {
    return results.containsKey(key);
  }

  public Object get(String key) {
    return results.get(key);
  }

  public String getErrorCode() {
    // A missing code gives "", and any other stored object gives its toString.
    return MoreObjects.firstNonNull(results.get(JS_CALL_BACK_ERROR_CODE), "").toString();
  }

  public String getMessage() {
    return MoreObjects.firstNonNull(results.get(JS_CALL_BACK_MESSAGE), "").toString();
  }

  public void post() {
    Handler mainHandler = new Handler(Looper.getMainLooper());

    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // build runs when the Runnable runs, not when post is called, so values put between post
        // and that moment are still sent.
        String js = build();
        Timber.d("Load js: %s", js);
        webView.loadUrl(js);
      }
    });
  }

  public JSResult put(String key, Object value) {
    results.put(key, value);
    return this;
  }

  public JSResult remove(String key) {
    results.remove(key);
    return this;
  }

  public JSResult setErrorCode(String errorCode) {
    put(JS_CALL_BACK_ERROR_CODE, errorCode);
    return this;
  }

  public JSResult setMessage(String error) {
    put(JS_CALL_BACK_MESSAGE, error);
    return this;
  }

  /**
   * The result text goes under errorMsg, the same key that setMessage uses for errors.
   */
  public JSResult setSuccess(String result) {
    setErrorCode(JS_CALL_BACK_SUCCESS_CODE);
    setMessage(result);
    return this;
  }

  @Override
  public String toString() {
    return build();
  }
}
