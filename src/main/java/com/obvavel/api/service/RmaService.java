/*
 * Declares the Retrofit endpoints for returns: logistics subscription, applying for and cancelling
 * a return, submitting the customer's return shipment, claim and small-claim bank info, reason and
 * courier lists, carrier lookup, and per-order counts and child orders. Each method only describes
 * a request; whoever holds the proxy enqueues or executes the returned ApiCall. Most calls carry
 * the session token as a ycToken field or query parameter, so callers need it first. Structured
 * inputs such as the subscription list, claim list, attachments and selected goods are passed as
 * single strings, so the caller builds their encoded form.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.CarrierInfoVO;
import com.obvavel.bean.ClaimsOrderInfoResult;
import com.obvavel.bean.InvoiceBankBean;
import com.obvavel.bean.ReturnBankBean;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Mixes GETs, whose arguments become query parameters, with form-encoded POSTs that send fields in
 * the body. getInvoiceBankTypes is a POST with no arguments, so it has no form annotation. Some
 * Java parameter names differ from their wire names: the small-claim update sends bankCardName as
 * bankAccountName and locationCode as openBankCity, so go by the annotations.
 */
public interface RmaService {

    /**
     * kd100List is sent under the field name subscribeKD100DtoList. It is one string, so the
     * caller must already have encoded any list into it.
     */
    @FormUrlEncoded
    @POST("/erp/logistics/subscribe")
    ApiCall<String> subscribeLogistics(
            @Field("subscribeKD100DtoList") String kd100List,
            @Field("ycToken") String ycToken
    );

    /**
     * @param applyid 售后id
     */
    @FormUrlEncoded
    @POST("/aftersales/ocs/cancleOcsRmaApply")
    ApiCall<String> cancelRmaApply(
            @Field("applyid") String applyid,
            @Field("ycToken") String ycToken
    );

    /**
     * Looks up the return bank account for a user and business type. The answer maps to
     * ReturnBankBean, the same type the small-claim bank query returns.
     */
    @FormUrlEncoded
    @POST("/aftersales/ocs/queryOcsBankInfo")
    ApiCall<ReturnBankBean> getOcsBankInfo(@Field("userID") String userID, @Field("rmaBizType") String rmaBizType,
                                           @Field("ycToken") String ycToken);

    //bachGetClaimsInfo
    @GET("/aftersales/ocs/batchGetClaimsInfo")
    ApiCall<ClaimsOrderInfoResult> batchGetClaimsInfo(
            @Query("childOrderId") String childOrderId,
            @Query("claimsOrderInfoDTOList") String claimsOrderInfoDTOList);
    //填写退货物流信息

    @FormUrlEncoded
    @POST("/aftersales/ocs/submitUserExpress")
    ApiCall<String> submitUserExpress(
            @Field("accountName") String accountName,
            @Field("address") String address,
            @Field("applyId") String applyId,
            @Field("bankCardNo") String bankCardNo,
            @Field("bankId") String bankId,
            @Field("bankName") String bankName,
            @Field("consignee") String consignee,
            @Field("expressFee") String expressFee,
            @Field("expressId") String expressId,
            @Field("expressName") String expressName,
            @Field("expressNo") String expressNo,
            @Field("mobilePhone") String mobilePhone,
            @Field("ycToken") String ycToken
    );

    /**
     * Saves a return application as one form post of thirty-five fields in declared order. Every
     * field is a String except returnVoucherState, which is an Integer and so can be null;
     * Retrofit leaves out any field whose value is null. Because so many strings sit side by side,
     * swapping two arguments still compiles and sends data under the wrong name. refundAmount is a
     * String, so the caller formats the number.
     */
    @FormUrlEncoded
    @POST("/aftersales/ocs/saveOcsRmaApply")
    ApiCall<String> saveRmaApply(@Field("bankType") String bankType, @Field("attachments") String attachments,
                                 @Field("backWay") String backWay, @Field("orderId") String orderId,
                                 @Field("reasonId") String reasonId, @Field("remark") String remark,
                                 @Field("selectedGoods") String selectedGoods, @Field("type") String type,
                                 @Field("bankName") String bankName, @Field("bankAccountNo") String bankAccountNo,
                                 @Field("bankAccountName") String bankAccountName, @Field("rmaBizType") String rmaBizType,
                                 @Field("refundAmount") String refundAmount, @Field("ycToken") String ycToken,
                                 @Field("provinceId") String provinceId, @Field("provinceName") String provinceName,
                                 @Field("cityId") String cityId, @Field("cityName") String cityName,
                                 @Field("areaId") String areaId, @Field("areaName") String areaName,
                                 @Field("address") String address, @Field("consignee") String consignee,
                                 @Field("mobilePhone") String mobilePhone, @Field("returnVoucherState") Integer returnVoucherState,
                                 @Field("childOrderId") String childOrderId, @Field("openBankCity") String openBankCity,
                                 @Field("childUserId") String childUserId, @Field("pickupConsignee") String pickupConsignee,
                                 @Field("pickupMobilePhone") String pickupMobilePhone, @Field("pickupStartTime") String pickupStartTime,
                                 @Field("pickupEndTime") String pickupEndTime, @Field("returnCarrierId") String returnCarrierId,
                                 @Field("pickupStartHour") String pickupStartHour, @Field("pickupEndHour") String pickupEndHour,
                                 @Field("pickupDate") String pickupDate);


    //小额赔付修改银行账户
    @GET("aftersales/ocs/updateBankInfo4SmallClaim")
    ApiCall<String> updateSmallClaimBankInfo(@Query("bankAccountName") String bankCardName,
                                             @Query("bankAccountNo") String bankCardNo, @Query("bankName") String bankName,
                                             @Query("bankType") String bankType, @Query("rmaApplyId") String rmaApplyId,
                                             @Query("openBankCity") String locationCode);

    //小额赔付查询银行信息
    @GET("/aftersales/ocs/queryBankInfo4SmallClaim")
    ApiCall<ReturnBankBean> queryBankInfo4SmallClaim(@Query("rmaApplyId") String rmaApplyId);

    //获取申请许原因
    @GET("/aftersales/ocs/queryApplySelectList")
    ApiCall<ArrayList<ReasonData>> getReasonList(@Query("type") String type, @Query("ycToken") String ycToken);

    //获取售后类型
    @GET("aftersales/ocs/getOcsRmaSecondApplyType4Yc")
    ApiCall<AfterSalesWrongShipBean> getWrongShipInfo(@Query("orderNo") String parentOrderNo, @Query("typeId") String typeId);

    //快递公司列表
    @GET("/erp/courier/courierList")
    ApiCall<ArrayList<ExpressData>> getCourierList(@Query("ycToken") String ycToken);

    //发票银行列表
    @POST("/invoiceUserInfo/getBankTypes")
    ApiCall<ArrayList<InvoiceBankBean>> getInvoiceBankTypes();

    //物流列表
    @GET("/erp/logistics/queryCarrierByChildOrderId")
    ApiCall<CarrierInfoVO> queryCarrierByChildOrderId(@Query("childOrderNo") String childOrderId);

    //判断是否支持生成售后单
    @GET("/erp/ycSalesOrder/getRmaCountsByOrderId")
    ApiCall<ArrayList<RmaCountsData>> getRmaCounts(@Query("orderId") String orderId, @Query("ycToken") String ycToken);

    /**
     * Sends orderId and ycToken as query parameters and returns the child orders of that order as
     * a list.
     */
    @GET("/erp/ycSalesOrder/queryChildOrderByOutOrderId")
    ApiCall<ArrayList<ChildOrderIdData>> queryChildOrderByOutOrderId(@Query("orderId") String orderId, @Query("ycToken") String ycToken);

}
