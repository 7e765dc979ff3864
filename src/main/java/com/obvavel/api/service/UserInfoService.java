/*
 * Declares one GET that returns user info for the cid query parameter; UserRepository enqueues it.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.UserInfoData;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserInfoService {

    @GET("/mobile/dcso/base/bdInfo")
    ApiCall<UserInfoData> getBdInfo(@Query("cid") String cid);
}
