/*
 * Declares the login endpoints: credential login, a login check by user name, a device unbind
 * request, and a POST with no body that returns the index URL as a string.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.CheckBDData;
import com.obvavel.api.data.LoginData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * The Java parameter named code is sent as the password form field.
     */
    @FormUrlEncoded
    @POST("/ypassport/bd_login")
    ApiCall<LoginData> login(
            @Field("username") String userName,
            @Field("password") String code
    );

    @FormUrlEncoded
    @POST("/ypassport/bd/checkbdlogin")
    ApiCall<CheckBDData> checkBdLogin(@Field("username") String user_name);

    @FormUrlEncoded
    @POST("/mobile/dcso/applyUnbindDevice")
    ApiCall<String> unbindDevice(@Field("userName") String user_name);

    @POST("/mobile/dcso/index/url")
    ApiCall<String> getIndexUrl();
}
