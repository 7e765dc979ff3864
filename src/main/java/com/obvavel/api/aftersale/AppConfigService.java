/*
 * Declares two form-encoded POSTs whose results are returned as RxJava Observables rather than
 * enqueued calls, so the request runs when a caller subscribes.
 */
package com.obvavel.api.aftersale;

import com.obvavel.api.data.H5SdkInfoData;
import com.obvavel.api.data.UpdateData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AppConfigService {

    /**
     * The caller's token is sent under the form field "sss".
     */
    @FormUrlEncoded
    @POST("mobile/dcso/getSwitchForApp")
    Observable<H5SdkInfoData> getH5SdkSwitch(@Field("sss") String token);

    /**
     * The version string is sent under the field "userversioninfo".
     */
    @FormUrlEncoded
    @POST("mobile/bd/version/getVersion")
    Observable<UpdateData> getAppVersion(@Field("userversioninfo") String version);
}
