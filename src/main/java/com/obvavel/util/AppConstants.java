/*
 * Collects device and app identity values into public static fields once per process. init builds
 * the private instance only on its first call, and the constructor fills the fields as a side
 * effect, so readers such as CookieSyncer see them only after init has run. The device ID is not
 * set here directly: it arrives through DensityUtils.ensureDeviceId, which blocks until its lookup
 * thread finishes.
 */
package com.obvavel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

public class AppConstants {
    private static AppConstants instance;
    public static String channelId;// 渠道号
    public static String carrier;// 运营商
    public static String versionCode;// 版本号
    public static String deviceId;// 设备身份
    public static String sdkVersion;// 系统版本
    public static String deviceModel;// 手机型号
    public static String extraInfo;
    public static String screenResolution;// 屏幕分辨率
    public static String appId;// 应用包名
    public static String appKey;// 应用名称
    public static String appVersion;// 应用版本名

    private AppConstants(Context context) {
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);//手机系统版本
        deviceModel = Build.MODEL;//手机型号
        carrier = DensityUtils.getCarrierName(context);//运营商
        DensityUtils.ensureDeviceId(context);
        // The channel number always starts empty here.
        channelId = "";
        screenResolution = DensityUtils.getScreenResolution(context);
        versionCode = getVersionCode(context) + "";//版本号
        appId = context.getPackageName();
        appKey = AppUtils.getAppName();
        appVersion = AppUtils.getAppVersionName();
    }

    /**
     * Queries the fixed package "com.obvavel" rather than the context's own package. If that
     * package is not installed, the lookup throws and 0 is returned, so versionCode becomes "0".
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = pm.getPackageInfo("com.obvavel", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Later calls, even with another context, do nothing because the instance is already set.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AppConstants(context);
        }
    }
}
