package com.zenlavel.android.h5;

import java.util.Map;

import retrofit2.http.GET;

import rx.Observable;

/**
 * The H5 packages the server offers: app name -> package (url, des, fsize, md5, ver).
 */
interface H5PackageApi {
    /**
     * A relative path, so Retrofit resolves it against its base URL.
     */
    @GET("mobile/h5/packages")
    Observable<Map<String, H5PackageInfo>> queryH5Packages();
}
