/*
 * Declares one form-encoded POST for a paged often-bought list. It sends type, enterprise id, user
 * id, pageId and pageSize as body fields.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.OftenBuyData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OftenBuyService {

    @FormUrlEncoded
    @POST("/mobile/dcso/effect/usuallyList")
    ApiCall<OftenBuyData> getOftenBuyList(
            @Field("type") int type,
            @Field("enterpriseId") String enterpriseId,
            @Field("userId") String userId,
            @Field("pageId") int pageId,
            @Field("pageSize") int pageSize
    );
}
