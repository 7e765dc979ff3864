/*
 * Parses the JSON string that a page passes to a native call into a flat string map and offers
 * typed getters over it. A parse failure or a null result leaves an empty map, so every getter
 * returns its fallback instead of throwing.
 */
package com.zenlavel.android.h5;

import timber.log.Timber;

import com.zenlavel.android.common.MoreObjects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

public class JSRequest {
  public static final String JS_CALL_ID = "callid";

  private String jsonParam;

  private Map<String, String> param;

  public JSRequest(String jsonParam) {
    this.jsonParam = jsonParam;

    Gson gson = new GsonBuilder().create();

    try {
      param = gson.fromJson(jsonParam, new TypeToken<Map<String, String>>() {
      }.getType());
    } catch (Exception e) {
      Timber.e(e, "Parse js to native call param error: %s", jsonParam);
      param = Collections.emptyMap();
    }
    // Gson yields null for null or empty input, which would otherwise make each getter throw on
    // param.get.
    if (param == null) {
      param = Collections.emptyMap();
    }
  }

  public static JSRequest from(String param) {
    return new JSRequest(param);
  }

  public static String getCallId(String param) {
    return from(param).getCallId();
  }

  public boolean getBoolean(String key) {
    // Only "true" in any letter case gives true; a missing key or any other text gives false.
    return Boolean.parseBoolean(param.get(key));
  }

  /**
   * @return The JS call id from request param, if not exists, then empty string "".
   */
  public String getCallId() {
    return MoreObjects.firstNonNull(param.get(JS_CALL_ID), "");
  }

  public double getDouble(String key, double defaultValue) {
    try {
      // A missing key makes parseDouble throw NullPointerException and bad text throws
      // NumberFormatException; both return defaultValue, e.g. "1.5" gives 1.5 while "abc" gives
      // the default.
      return Double.parseDouble(param.get(key));
    } catch (NumberFormatException | NullPointerException e) {
      Timber.d(e);
      return defaultValue;
    }
  }

  public int getInt(String key, int defaultValue) {
    int result = defaultValue;
    try {
      // parseInt rejects decimals and missing keys, so "3.0" or an absent key leaves defaultValue.
      result = Integer.parseInt(param.get(key));
    } catch (Exception e) {
      Timber.d(e);
    }

    return result;
  }

  public String getString(String key, String fallback) {
    // A key mapped to JSON null also returns the fallback.
    return param.get(key) != null ? param.get(key) : fallback;
  }
}
