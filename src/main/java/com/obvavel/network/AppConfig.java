/*
 * Holds app-wide mutable static settings: a debug flag, default screen size, platform name, device
 * id and channel.
 */
package com.obvavel.network;

public class AppConfig {
    public static boolean isDebug = false;
    public static int screenWidth = 1920;
    public static int screenHeight = 1080;

    /**
     * 平台
     */
    public static String platform = "android";

    /**
     * 设备id
     */
    public static String deviceId = "";

    public static String  appChannel="";
}
