package com.obvavel.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvavel.MainApplication;

/**
 * 第三方地图（高德、百度、腾讯）是否安装，以及调起其驾车路线规划。起点经纬度为 0 时由地图应用使用当前位置。
 */
public class MapAppUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isAmapInstalled() {
        return isInstalled(AMAP_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT_PACKAGE);
    }

    public static void navigateAmap(Context context, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(Uri.encode(context.getPackageName()));
        if (fromLat != 0 || fromLng != 0) {
            uri.append("&slat=").append(fromLat).append("&slon=").append(fromLng).append("&sname=").append(encode(fromName));
        }
        uri.append("&dlat=").append(toLat).append("&dlon=").append(toLng).append("&dname=").append(encode(toName)).append("&dev=0&t=0");
        open(context, uri.toString(), AMAP_PACKAGE);
    }

    public static void navigateBaidu(Context context, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (fromLat != 0 || fromLng != 0) {
            uri.append("origin=latlng:").append(fromLat).append(",").append(fromLng).append("|name:").append(encode(fromName)).append("&");
        }
        uri.append("destination=latlng:").append(toLat).append(",").append(toLng).append("|name:").append(encode(toName))
                .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.getPackageName()));
        open(context, uri.toString(), BAIDU_PACKAGE);
    }

    public static void navigateTencent(Context context, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (fromLat != 0 || fromLng != 0) {
            uri.append("&from=").append(encode(fromName)).append("&fromcoord=").append(fromLat).append(",").append(fromLng);
        }
        uri.append("&to=").append(encode(toName)).append("&tocoord=").append(toLat).append(",").append(toLng)
                .append("&referer=").append(Uri.encode(context.getPackageName()));
        open(context, uri.toString(), TENCENT_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            MainApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String encode(String text) {
        return text == null ? "" : Uri.encode(text);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
