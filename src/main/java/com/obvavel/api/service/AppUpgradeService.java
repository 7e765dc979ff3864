/*
 * Declares three endpoints: an upgrade check keyed by a place field, a POST with no body that
 * returns a string, and a form post of phone, user id and user name that answers with a Boolean.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.VersionBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppUpgradeService {
    @FormUrlEncoded
    @POST("/bdapp/upgrade")
    ApiCall<VersionBean> checkUpgrade(@Field("place") String place);

    @POST("/mobile/dcso/appPem")
    ApiCall<String> getAppPem();

    @FormUrlEncoded
    @POST("/bdapp/userinfo")
    ApiCall<Boolean> updateUserInfo(
            @Field("phone") String phone,
            @Field("userId") String user_id,
            @Field("userName") String user_name
    );
}
