/*
 * Helpers that format a byte count for display and cut a URL down to its scheme and host.
 */
package com.obvavel.download.utils;

import java.text.DecimalFormat;

public class DownloadUtils {

    /**
     * Picks the unit from the largest power of 1024 not above the size and prints two decimals, so
     * 1536 gives 1.50KB. Sizes of 1024 GB or more return "error", and negative sizes fall into the
     * bytes branch.
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("###.00");
        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = size + "bytes";
        } else if (size < 1024 * 1024) {
            float fileSize = ((float) size) / ((float) 1024);
            fileSizeString = df.format(fileSize) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float fileSize = ((float) size) / ((float) (1024 * 1024));
            fileSizeString = df.format(fileSize) + "MB";
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            float fileSize = ((float) size) / ((float) (1024 * 1024 * 1024));
            fileSizeString = df.format(fileSize) + "GB";
        } else {
            return "error";
        }
        return fileSizeString;

    }

    /**
     * @return http://host.example/
     * 返回 baseurl ,末尾有 /
     */
    public static String getBaseUrl(String url) {

        String urlTemp = url;
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            urlTemp = url.substring(index + 3);
        }

        index = urlTemp.indexOf("/");
        if (index != -1) {
            urlTemp = urlTemp.substring(0, index + 1);
        }

        return head + urlTemp;

    }

}
