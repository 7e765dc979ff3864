/*
 * Holds reassignable static HTTPS and HTTP base addresses for H5 pages.
 */
package com.obvavel.config2;

public class H5UrlConfig {

    public static String h5HttpsUrl = "https://m.shop.example/web/h5/";
    public static String h5HttpUrl = "http://m.shop.example/web/h5/";

}
