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
}
