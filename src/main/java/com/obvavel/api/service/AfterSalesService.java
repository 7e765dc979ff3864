/*
 * Declares the Retrofit endpoints for after-sales work on orders: order detail, replenishment
 * refusal, return types, work orders, pickup and delivery addresses, refund bank info and
 * cancellation reasons. Each method only describes one HTTP request, and the returned ApiCall is
 * enqueued with a listener elsewhere. Form-encoded POSTs put their fields in the body, while GETs
 * put their arguments in the query string. Several order endpoints take a single jsonParams
 * string, so the caller must serialize the request before calling, and some of them also need the
 * ycToken field.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.aftersale.AfterSalesHistoryBean;
import com.obvavel.bean.ConfirmOrderData;
import com.obvavel.bean.ListPaginationReturnBean;
import com.obvavel.bean.ReceiverInfoBean;
import com.obvavel.bean.RejectionReasonBean;
import com.obvavel.bean.ReturnBankInfo;
import com.obvavel.bean.ReturnPickUpBean;
import com.obvavel.bean.ReturnRecentInfo;
import com.obvavel.bean.ReturnTypeBeanNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit resolves paths without a leading slash, such as the apply-type and work-order-list
 * GETs, against the base URL including its path. Paths that start with a slash replace the base
 * URL's path, which matters if the base URL has a path segment.
 */
public interface AfterSalesService {
    //获取订单详情
    @FormUrlEncoded
    @POST("/api/order/orderSaleMan/getOrderDetail")
    ApiCall<String> getOrderDetail(@Field("jsonParams") String jsonParams);

    //拒绝补货
    @FormUrlEncoded
    @POST("/api/order/orderDeliveryDetail/refusedReplenishOrder")
    ApiCall<String> refuseReplenishOrder(@Field("jsonParams") String jsonParams,@Field("ycToken") String ycToken);

    //获取售后类型
    @GET("aftersales/ocs/getOcsRmaApplyType4YcNew")
    ApiCall<ReturnTypeBeanNew> getOcsApplyType(@Query("orderid") String Parentorderid,@Query("source") String source,@Query("shopType") String shopType);

    //生成工单
    @FormUrlEncoded
    @POST("/aftersales/workorder/saveAssWorkOrderForB2B")
    ApiCall<String> saveWorkOrder(@FieldMap Map<String,String> params);

    //获取取件信息
    @FormUrlEncoded
    @POST("/aftersales/ocs/getOcsRmaPickupInfo")
    ApiCall<ReturnPickUpBean> getPickupInfo(@Field("orderId") String orderId);

    //收货地址确认接口
    @FormUrlEncoded
    @POST("/api/order/orderDeliveryDetail/confirmOrderDetail")
    ApiCall<ConfirmOrderData> confirmOrderDetail(@Field("jsonParams") String jsonParams,@Field("ycToken") String ycToken);

    //获取父订单关联子订单
    @FormUrlEncoded
    @POST("/api/order/listPaginationReturn")
    ApiCall<ListPaginationReturnBean> listPaginationReturn(@Field("jsonParams") String jsonParams);

    //售后记录
    @GET("aftersales/ocs/workOrderList")
    ApiCall<List<AfterSalesHistoryBean>> getWorkOrderList(@Query("orderNo") String orderNo,@Query("shopType") String shopType);

    //查询取消原因
    @FormUrlEncoded
    @POST("/aftersales/ocs/queryApplySelectList")
    ApiCall<List<RejectionReasonBean>> queryApplySelectList(@Field("type") String type);

    //查询最近使用的信息
    @FormUrlEncoded
    @POST("/gatewayApi/eas/aftersales/ocs/getRecentRefundBankInfoByUserId")
    ApiCall<ReturnRecentInfo> getRecentRefundBankInfo(@Field("userID") String userID,@Field("type") String type);

    /**
     * Sends orderId as a query parameter and returns the server's answer as a raw string, so the
     * caller has to interpret it.
     */
    @GET("/aftersales/isInvoiceZp")
    ApiCall<String> isInvoiceZp(@Query("orderId") String orderId);

    //根据地区编号查询支持银行信息列表
    @FormUrlEncoded
    @POST("/pay/ycapp/bank/listBankInfoListByCityCode")
    ApiCall<ArrayList<ReturnBankInfo>> listBankInfoByCityCode(@Field("cityCode") String cityCode,@Field("englishName") String englishName);

    //订单收货信息
    @FormUrlEncoded
    @POST("gatewayApi/eas/aftersales/ocs/getAddressByOrderId")
    ApiCall<ReceiverInfoBean> getAddressByOrderId(@Field("orderId") String orderId);

    //售后申请
    @FormUrlEncoded
    @POST("/api/order/confirmSaleReturn")
    ApiCall<String> confirmSaleReturn(@Field("jsonParams") String jsonParams);

    //是否单用户身份
    @FormUrlEncoded
    @POST("aftersales/isSingleUserRoleType")
    ApiCall<String> isSingleUserRoleType(@Field("custId") String custId);

    //取消配送中补发或降发
    @FormUrlEncoded
    @POST("/api/order/buyerCancelRefundOrder")
    ApiCall<String> buyerCancelRefundOrder(@Field("jsonParams") String jsonParams);

}
