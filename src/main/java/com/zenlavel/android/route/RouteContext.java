/*
 * Carries the state of one navigation: the Android context to launch from, the parameter Bundle,
 * an optional source label and the ActivityConfig. Router fills it through its builder methods,
 * and ActivityModule reads it when the route runs.
 */
package com.zenlavel.android.route;

import android.content.Context;
import android.os.Bundle;

public class RouteContext {
  /**
   * 参数赋值时的 Android Context 或 Android Activity
   */
  private Context androidContext;

  /**
   * 包含代表路由参数的 Bundle
   */
  private Bundle param = new Bundle();

  /**
   * 路由来源
   */
  private String from;

  /**
   * Created up front, like param, so builder calls can set flags or parameters without null
   * checks.
   */
  private ActivityConfig config = new ActivityConfig();

  ActivityConfig getActivityConfig() {
    return config;
  }

  public Context getAndroidContext() {
    return androidContext;
  }

  public String getFrom() {
    return from;
  }

  public Bundle getParam() {
    return param;
  }

  void setAndroidContext(Context ctx) {
    androidContext = ctx;
  }

  void setFrom(String fm) {
    from = fm;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    // The from part is left out entirely when no source was set.
    builder.append(from == null ? "" : "from: " + from + ", ");
    builder.append("param: ").append(param.toString()).append(", ");
    builder.append("androidContext: ").append(androidContext).append(", ");
    builder.append("config: ").append(config.toString()).append("]");

    return builder.toString();
  }
}
