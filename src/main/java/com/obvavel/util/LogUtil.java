package com.obvavel.util;

import android.util.Log;

public final class LogUtil {
    public static boolean debug = true;

    public static boolean enabled = true;

    /**
     * Logs only when enabled is set; the debug flag has no effect on this method.
     */
    public static void error(String msg) {
        if (enabled)
            Log.e("obvavel", msg);
    }

    /**
     * Debug output; logs only while debug is set.
     */
    public static void d(String msg) {
        if (debug)
            Log.d("obvavel", msg);
    }

    /**
     * Info output; logs only while debug is set.
     */
    public static void log(String msg) {
        if (debug)
            Log.i("obvavel", msg);
    }
}
