/*
 * Holds static base addresses for uploads, images and statistics reporting. They are not final, so
 * any code can reassign them app-wide.
 */
package com.obvavel.config2;

public class AppConfig {

    public static String uploadUrl = "https://upload.example";
    public static String imageUrl = "https://p8.images.example/";
    /**
     * 埋点上报地址（TrackingApi.postStatistics 发往其根路径）。
     */
    public static String statisticsUrl = "https://mall.medstore.example/";

}
