/*
 * All reads and writes go through preferences(), which throws until init has stored the
 * SharedPreferences file named by NAME. Calling init again just replaces the stored reference.
 */
package com.zenlavel.android.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store over SharedPreferences. init must run first (Container.init does it).
 */
public final class Preferences {
    private static final String NAME = "com.zenlavel.android.preferences";

    private static SharedPreferences sPreferences;

    private Preferences() {
    }

    public static void init(Context context) {
        // The application context is used, so the static field never keeps an Activity alive.
        sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            throw new IllegalStateException("Preferences.init has not run");
        }
        return sPreferences;
    }

    public static void put(String key, int value) {
        // apply shows the value to later reads at once and writes it to disk in the background.
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * A missing key gives defaultValue.
     */
    public static Integer get(String key, Integer defaultValue) {
        SharedPreferences p = preferences();
        // contains tells an absent key from a stored 0; for example, get("k", null) is null until
        // put("k", 0) runs, and then it is 0.
        return p.contains(key) ? Integer.valueOf(p.getInt(key, 0)) : defaultValue;
    }
}
