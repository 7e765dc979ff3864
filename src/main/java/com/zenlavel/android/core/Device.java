/*
 * Reads build, Wi-Fi, phone, screen and identifier values once, in the private constructor, and
 * keeps them in a process-wide instance set by init. getInstance returns null until init has run,
 * and each later init replaces the instance. The getters return that snapshot and never refresh
 * it. Phone identifiers are read only when PermissionUtils.checkPermission reports
 * READ_PHONE_STATE; otherwise imei, imsi and cellphoneNum stay empty strings.
 */
package com.zenlavel.android.core;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.util.UUID;

/**
 * 获取设备信息
 */
public final class Device {
private int sdk = 0;      //sdk版本
private String release = "";  //系统版本
private String brand = "";    //品牌
private String model = "";    //型号
private String mac = "";      // mac地址
private String imei = "";         //设备唯一编号
private String imsi = "";         //sim卡唯一编号
private String cellphoneNum = "";  //手机号码
private String screen;   //分辨率
private int screenWidth = 0;      //屏幕宽度
private int screenHeight = 0;     //屏幕高度
private String uuid;              //设备uuid

private Device(Context context) {
    // sdk version
    sdk = Build.VERSION.SDK_INT;
    // android release version
    release = Build.VERSION.RELEASE;    // like 4.4.4
    // android brand
    brand = android.os.Build.BRAND;     // like samsung
    // android model
    model = android.os.Build.MODEL;     // like SM-N9002
    // WifiManager
    WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = wifi.getConnectionInfo();
    // The MAC field keeps its empty default when the reported address is null or empty.
    if (!TextUtils.isEmpty(info.getMacAddress())) {
        mac = info.getMacAddress();
    }

    // get device uuid
    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    String DEVICE_ID = "";
    String SIM_NUM = "";

    if (PermissionUtils.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
        imei = tm.getDeviceId();               // imei
        cellphoneNum = tm.getLine1Number();    // 手机号
        imsi = tm.getSubscriberId();           // 国际移动用户识别码
        // Appending "" turns a null identifier into the text "null", so the hashing below never
        // meets null.
        DEVICE_ID = imei + "";
        SIM_NUM = tm.getSimSerialNumber() + ""; //sim卡唯一编号
    }

    // 检索屏幕分辨率
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    Point outPoint = new Point();
    display.getSize(outPoint);
    screenWidth = outPoint.x;
    screenHeight = outPoint.y;
    // Stored as width*height, e.g. "1080*1920".
    screen = screenWidth + "*" + screenHeight;

    // 设备的唯一标识。由ANDROID_ID, imei, sim卡序列号综合而成
    final String ANDROID_ID = "" + Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    // The ANDROID_ID hash, sign-extended, fills the most significant 64 bits. The least
    // significant bits are the IMEI hash shifted into the upper half, ORed with the SIM serial
    // hash. Without the permission both of those come from empty strings, so the result then
    // varies only with ANDROID_ID.
    UUID deviceUuid = new UUID(ANDROID_ID.hashCode(), ((long) DEVICE_ID.hashCode() << 32) | SIM_NUM.hashCode());
    uuid = deviceUuid.toString();
}

private static Device sInstance;

public static Device getInstance() {
    return sInstance;
}

public static void init(Context context) {
    sInstance = new Device(context);
}

public String getBrand() {
    return brand;
}

public String getCellphoneNum() {
    return cellphoneNum;
}

public String getImei() {
    return imei;
}

public String getImsi() {
    return imsi;
}

public String getMac() {
    return mac;
}

public String getModel() {
    return model;
}

public String getRelease() {
    return release;
}

public String getScreen() {
    return screen;
}

public int getScreenHeight() {
    return screenHeight;
}

public int getScreenWidth() {
    return screenWidth;
}

public int getSdk() {
    return sdk;
}

public String getUuid() {
    return uuid;
}
}
