/*
 * Callback contracts that network models use to hand results back to presenters. The base type
 * declares only onError. Each nested interface extends it raw, without a type argument, and adds
 * hooks for one feature: image upload, entering a tracking number for a wrong shipment, and
 * after-sales information.
 */
package com.obvavel.network.listener;

import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.network.data.ResultData;
import com.obvavel.network.data.UploadPicBean;

import java.util.ArrayList;

/**
 * 接口回调
 */
public interface ApiCallback<T extends ResultData> {

    /**
     * UploadPicModel routes its subscription errors here, and UploadPicPresenter turns them into a
     * fixed failure message.
     */
    void onError(Throwable e);

    //图片上传
    interface UploadPicCallback extends ApiCallback {
        void onUploadPicLoaded(UploadPicBean data);
    }

    //售后填写单号回调
    interface WrongShipCallback extends ApiCallback {

        void onStart();

        void onWrongShipStatus(int status, String expectInfo);

        void onWrongShipLoaded(AfterSalesWrongShipBean data);

        void onSubmitSuccess(String data, String orderId);

        /**
         * The error hooks in these interfaces share one shape: a message, a success value held as
         * a string, and the throwable.
         */
        void onSubmitError(String message, String success, Throwable e);

        void onSubmitResult(String orderId, String rmaId);

    }

    //售后信息接口回调
    interface AfterSalesInfoCallback extends ApiCallback {
        //原因列表获取成功
        void onReasonsLoaded(ArrayList<ReasonData> reasonList);

        void onReasonError(String message, String success, Throwable e);

        //快递列表获取成功
        void onExpressLoaded(ArrayList<ExpressData> expressBeanList);

        void onExpressError(String message, String success, Throwable e);

        /**
         * Each list hook pairs with an error hook of the same name.
         */
        void onChildOrderIdsLoaded(ArrayList<ChildOrderIdData> childOrderData);

        void onChildOrderIdError(String message, String success, Throwable e);

        void onRmaCountsLoaded(ArrayList<RmaCountsData> rmaCountsData);

        void onRmaCountsError(String message, String success, Throwable e);

        void onTip(String tip);

        void onReturnError(String message, String success, Throwable e);

        void onShipError(String message, String success, Throwable e);

        void onCancelError(String message, String success, Throwable e);

        void onMessage(String message);

        void onNotice(String notice);

        void onRefundError(String message, String success, Throwable e);

        void onReturnBankLoaded(ReturnBankBean returnBankBean);
    }

}
