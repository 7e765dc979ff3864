/*
 * Reports the type of the active network as ConnectivityManager defines it, with -1 standing for
 * no usable connection.
 */
package com.obvavel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 当前联网类型（ConnectivityManager.TYPE_WIFI、TYPE_MOBILE 等），没有可用网络时为 -1。
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
