package com.obvavel.util;

import android.os.Environment;

/**
 * 集中管理 App 更新、版本与下载相关的运行期配置。
 */
public class AppConfig {

    /** 最新版本下载 URL */
    public static String apkUrl;
    /** 新版本号 */
    public static String newVersionName;
    /** 更新说明文本 */
    public static String updateContent;
    /** 是否强制更新 */
    public static boolean forceUpdate;
    /** 当前已下载字节数 */
    public static int downloadedBytes;
    /** 文件总大小（字节） */
    public static int totalBytes;
    /** APK 下载目录路径 */
    public static final String downloadDir = Environment.getExternalStorageDirectory() + "/obvavel/download";

    /**
     * 根据下载 URL 解析出 APK 文件名。
     *
     * <p>如果 URL 不为空，取最后一个 "/"（含）之后的部分；
     * 否则返回默认名称 "/obvavel.apk"（同样以 "/" 开头，可直接拼在下载目录后）。</p>
     *
     * @return APK 文件名
     */
    public static String getApkFileName() {
        // 从 URL 提取文件名
        String url = AppConfig.apkUrl;
        if (StringUtils.isNotBlank(url)) {
            return url.substring(url.lastIndexOf("/"), AppConfig.apkUrl.length());
        }
        return "/obvavel.apk";
    }
}
