/*
 * Declares one form-encoded POST that records a log entry from a business code and a remark. The
 * response is typed as Object.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogService {

    @FormUrlEncoded
    @POST("/ypassport/add_log")
    ApiCall<Object> addLog(@Field("biz_code") String bizCode,
                           @Field("remark") String remark);
}
