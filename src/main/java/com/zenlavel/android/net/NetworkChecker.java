/*
 * Request interceptor that fails a request up front with NetworkNotAvailableError when there is no
 * active, connected network; otherwise it returns the request unchanged.
 */
package com.zenlavel.android.net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检测.
 */
class NetworkChecker implements RequestInterceptor {
  private final ConnectivityManager cm;

  public NetworkChecker(ConnectivityManager cm) {
    this.cm = cm;
  }

  @Override
  public Request handle(Request req) throws RequestError {
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    if (networkInfo == null || !networkInfo.isConnected()) {
      throw new RequestError(req, new NetworkNotAvailableError());
    }

    return req;
  }
}
