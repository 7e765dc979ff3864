/*
 * A Retrofit service interface returning RxJava 1 Observables for two calls: a multipart upload of
 * one file with tag and file name parts, and a form-encoded tracking post. Nothing is sent until
 * the returned Observable is subscribed. The leading slash in both paths resolves against the host
 * of the base URL, dropping any path the base URL has.
 */
package com.obvavel.network;

import com.obvavel.network.data.UploadPicBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface TrackingApi {
    /**
     * tag and filename are sent as parts built by the caller; file needs no part name because a
     * MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("/uploadfile")
    Observable<UploadPicBean> uploadImage(@Part("tag") RequestBody type, @Part("filename") RequestBody name, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/")
    Observable<RequestBody> postStatistics(@Field("site") String siteId, @Field("brower") String brower, @Field("version") String version, @Field("os") String os, @Field("os_version") String osVersion,
                                  @Field("model") String model, @Field("operator") String operator, @Field("ip") String ip, @Field("uuid") String deviceId, @Field("userid") String userId, @Field("time") String timestamp,
                                  @Field("autumn") String event, @Field("channelId") String channelId, @Field("channelname") String channelName, @Field("tracker_u") String tracker_u,
                                  @Field("xy") String xy, @Field("action") String act, @Field("cururl") String cururl, @Field("refer") String refer, @Field("PageCode") String screenName,
                                  @Field("PageValue") String pageValue, @Field("ReferPageCode") String referPageCode, @Field("ReferPageValue") String referPageValue, @Field("floorCode") String floorCode,
                                  @Field("floorPosition") String floorPosition, @Field("floorName") String floorName, @Field("sectionCode") String sectionCode, @Field("station") String station,
                                  @Field("floorId") String floorId, @Field("sectionId") String sectionId, @Field("itemId") String itemId, @Field("itemTitle") String itemTitle,
                                  @Field("itemContent") String itemContent, @Field("sectionPosition") String sectionPosition, @Field("sectionName") String sectionName, @Field("itemCode") String itemCode,
                                  @Field("itemPosition") String itemPosition, @Field("itemName") String itemName, @Field("srn") String srn, @Field("keyword") String keyword,
                                  @Field("orderid") String orderId, @Field("productId") String productId, @Field("provinceId") String provinceId,
                                  @Field("screensize") String screensize, @Field("starttime") String starttime, @Field("endtime") String endtime,
                                  @Field("eventuuid") String eventuuid, @Field("eventid") String eventid, @Field("outofstock") String outofstock, @Field("demand") String demand,
                                  @Field("storage") String storage, @Field("Algorithm") String Algorithm, @Field("province") String province, @Field("pageCreateTime") String pageCreateTime,
                                  @Field("pageApiTime") String pageApiTime, @Field("pageLoadTotalTime") String pageLoadTotalTime);
}
