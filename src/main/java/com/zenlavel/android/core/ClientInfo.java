/*
 * A single shared instance is read through getInstance. initWithContext must run before the app
 * version and network type can be filled in. Other code sets traderName and deviceCode. toString
 * builds the JSON again on every call, so it always carries the current values and the network
 * state at that moment.
 */
package com.zenlavel.android.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client description sent with every request in the "clientInfo" header: a JSON object with
 * traderName, deviceCode, platform, osVersion, model, appVersion and nettype. Characters outside
 * ASCII are written as \\uXXXX escapes, so the header value stays legal.
 */
public final class ClientInfo {
    private static final ClientInfo sInstance = new ClientInfo();

    private Context context;
    /**
     * volatile because the setters and toString may run on different threads; null is stored as
     * "".
     */
    private volatile String traderName = "";
    private volatile String deviceCode = "";
    /**
     * Filled once by initWithContext and stays "" when the package cannot be read.
     */
    private String appVersion = "";

    private ClientInfo() {
    }

    public static ClientInfo getInstance() {
        return sInstance;
    }

    public void initWithContext(Context context) {
        // The application context is kept, so the singleton does not hold an Activity.
        this.context = context.getApplicationContext();
        try {
            String versionName = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), 0).versionName;
            appVersion = versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
    }

    public String getTraderName() {
        return traderName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName != null ? traderName : "";
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode != null ? deviceCode : "";
    }

    /**
     * "wifi", "mobile", another network's type name in lower case, "none" without a connection,
     * or "" before initWithContext.
     */
    public String getNettype() {
        if (context == null) {
            return "";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                // String.valueOf turns a null type name into "null" instead of throwing; for
                // example, an ethernet connection named "ETHERNET" gives "ethernet".
                return String.valueOf(info.getTypeName()).toLowerCase();
        }
    }

    @Override
    public String toString() {
        // A LinkedHashMap keeps the keys in insertion order in the JSON.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("traderName", traderName);
        info.put("deviceCode", deviceCode);
        info.put("platform", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        info.put("appVersion", appVersion);
        info.put("nettype", getNettype());
        // Gson escapes HTML-sensitive characters such as < and > by default but leaves other
        // non-ASCII characters as they are, which the loop below handles.
        String json = new Gson().toJson(info);
        StringBuilder ascii = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                ascii.append(String.format("\\u%04x", (int) c));
            } else {
                ascii.append(c);
            }
        }
        return ascii.toString();
    }
}
