/*
 * Declares four form-encoded POST endpoints for sales work: a paged, sortable clue list, recording
 * a clue conversion, paged task detail for a user, and joining a visit for an enterprise.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.JoinVisitData;
import com.obvavel.api.data.SalesData;
import com.obvavel.api.data.TaskDetailData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SalesService {

    /**
     * Pages with a field named pageIndex, while getTaskDetail below calls its page field pageId.
     * sortRule and sortType are sent as the caller gives them.
     */
    @FormUrlEncoded
    @POST("/mobile/dcso/effect/getClue")
    ApiCall<SalesData> getClueList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                   @Field("type") int type, @Field("sortRule") String sortRule,
                                   @Field("sortType") String sortType);

    /**
     * clueCount and operateType are sent as integers, and the response body is typed as Object, so
     * no result shape is defined here.
     */
    @FormUrlEncoded
    @POST("/mobile/dcso/clueConversion/saveClueConversion")
    ApiCall<Object> saveClueConversion(@Field("clueType") String clueType, @Field("clueCount") int clueCount,
                                       @Field("operateType") int operateType, @Field("enterpriseId") String enterpriseId);

    @FormUrlEncoded
    @POST("/mobile/dcso/effect/taskDetail")
    ApiCall<TaskDetailData> getTaskDetail(@Field("userId") String userId, @Field("type") String type,
                                          @Field("pageId") int pageId, @Field("pageSize") int pageSize);

    /**
     * Sends the enterprise's id and name together with the user id. The reply is mapped to
     * JoinVisitData.
     */
    @FormUrlEncoded
    @POST("/mobile/dcso/effect/joinVisit")
    ApiCall<JoinVisitData> joinVisit(@Field("userId") String userId, @Field("enterpriseId") String enterpriseId,
                                     @Field("enterpriseName") String enterpriseName);
}
