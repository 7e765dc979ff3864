package com.obvavel.services;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/**
 * Version code and name of the installed app, read from the package manager.
 */
public class AppVersionHelper {

    public static int getVersionCode(Context context) {
        // Both values are read for this app's own package, so they are those of the build that is
        // running.
        return AppUtils.getAppVersionCode(context.getPackageName());
    }

    public static String getVersionName(Context context) {
        return AppUtils.getAppVersionName(context.getPackageName());
    }
}
