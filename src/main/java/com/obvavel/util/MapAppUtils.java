/*
 * Checks for three map apps by package name and launches each one's driving-route URI with an
 * intent bound to that package. Every navigate method ignores its from arguments and builds the
 * URI only from the destination and this app's package name. Destination names are URI-encoded,
 * and coordinates are appended in Java's default double format.
 */
package com.obvavel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

/**
 * 第三方地图（高德、百度、腾讯）是否安装，以及调起其驾车路线规划。调用方不给起点（经纬度为 0），由地图应用使用当前位置。
 */
public class MapAppUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isAmapInstalled() {
        return AppUtils.isAppInstalled(AMAP_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return AppUtils.isAppInstalled(BAIDU_PACKAGE);
    }

    public static boolean isTencentMapInstalled() {
        return AppUtils.isAppInstalled(TENCENT_PACKAGE);
    }

    public static void navigateAmap(Context context, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        // dlat, dlon and dname carry the destination. sourceApplication names this app by its
        // package.
        open(context, "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + encode(toName) + "&dev=0&t=0", AMAP_PACKAGE);
    }

    public static void navigateBaidu(Context context, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        // coord_type=gcj02 declares the coordinate system of the destination, and mode=driving
        // asks for a driving route.
        open(context, "baidumap://map/direction?destination=latlng:" + toLat + "," + toLng + "|name:" + encode(toName)
                + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(context.getPackageName()), BAIDU_PACKAGE);
    }

    public static void navigateTencent(Context context, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        // The destination name goes in to, and its coordinates go in tocoord as latitude then
        // longitude.
        open(context, "qqmap://map/routeplan?type=drive&to=" + encode(toName) + "&tocoord=" + toLat + "," + toLng
                + "&referer=" + Uri.encode(context.getPackageName()), TENCENT_PACKAGE);
    }

    private static String encode(String text) {
        // A null name becomes an empty value, so the URI never contains the text "null".
        return text == null ? "" : Uri.encode(text);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Binding to one package means startActivity throws ActivityNotFoundException when that
        // app is missing. Pair each call with the matching isInstalled check.
        intent.setPackage(packageName);
        // NEW_TASK lets a context that is not an activity start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
