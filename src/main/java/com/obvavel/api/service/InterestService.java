/*
 * Declares one form-encoded POST that pages through the interested list for an enterprise and
 * user. pageId and pageSize go in the body without any checks.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.InterestedListData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InterestService {


    @FormUrlEncoded
    @POST("/mobile/dcso/effect/interesting")
    ApiCall<InterestedListData> getInterestedList(
            @Field("enterpriseId") String enterpriseId,
            @Field("userId") String userId,
            @Field("pageId") int pageId,
            @Field("pageSize") int pageSize
    );
}
