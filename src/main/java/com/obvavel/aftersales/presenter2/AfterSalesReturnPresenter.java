/*
 * Sits between ReturnView and an AfterSalesPresenter model for the return and refund screens. Each
 * public load or submit method makes one model call with its arguments unchanged. The model
 * reports back through the ApiCallback.AfterSalesInfoCallback overrides: loaded lists go to
 * matching show methods, each error kind goes to its own view log method with tag, message and
 * throwable, and plain messages become success, toast or loading displays. The presenter keeps no
 * state of its own.
 */
package com.obvavel.aftersales.presenter2;

import android.content.Context;

import com.obvavel.aftersales.presenter.AfterSalesPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.network.listener.ApiCallback;
import com.obvavel.network.presenter.BaseTaskPresenter;

import java.util.ArrayList;

public class AfterSalesReturnPresenter extends BaseTaskPresenter<ReturnView, AfterSalesPresenter>
        implements ApiCallback.AfterSalesInfoCallback {

    public AfterSalesReturnPresenter(ReturnView view, Context context) {
        super(view, context);
        // Creating the model with this presenter as its callback is what sends all
        // AfterSalesInfoCallback results back to this class.
        model = new AfterSalesPresenter(this);
    }

    public void loadReturnInfo() {
        // Starts the model's express-company query; no other model call is made.
        model.queryExpressCompanies();
    }

    @Override
    public void onReturnBankLoaded(ReturnBankBean bankBean) {
        view.showReturnBank(bankBean);
    }

    public void loadReturnBank(String param) {
        // The parameter is forwarded to queryChildOrders, not to a bank query.
        model.queryChildOrders(param);
    }

    @Override
    public void onError(Throwable e) {

    }

    public void loadReturnDetail(String type, String param) {
        // Forwards both values to the model's queryReturnBank in the same order.
        model.queryReturnBank(type, param);
    }

    public void submitReturnBasic(String param1, String type2, String param3, String param4, String param5, String param6, String param7) {
        // Passes the seven values to submitWaybill positionally. Because all of them are Strings,
        // swapping two arguments still compiles, so callers must keep the order that submitWaybill
        // expects.
        model.submitWaybill(param1, type2, param3, param4, param5, param6, param7);
    }

    public void submitReturnExpress(String type1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String type9, String param10, String param11, String param12) {
        // Forwards the twelve String values to submitRefundRequest in the same order. The compiler
        // cannot catch a swapped pair.
        model.submitRefundRequest(type1, param2, param3, param4, param5, param6, param7, param8, type9, param10, param11, param12);
    }

    public void submitReturnFull(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String type11, String param12, String param13, String type14, String param15, String param16, String param17, String param18, String param19, String param20, String param21, String param22, Integer type23, String param24, String param25, String param26, String param27, String param28, String type29, String param30, String param31, String param32, String param33) {
        // Passes all 33 values to submitFullRefundRequest in the same order. Every value is a
        // String except type23, which is an Integer and so may be null. The positions must match
        // the model's signature one for one.
        model.submitFullRefundRequest(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, type11, param12, param13, type14, param15, param16, param17, param18, param19, param20, param21, param22, type23, param24, param25, param26, param27, param28, type29, param30, param31, param32, param33);
    }

    @Override
    public void onExpressError(String tag, String msg, Throwable e) {
        view.logAlert(tag, msg, e);
    }

    @Override
    public void onExpressLoaded(ArrayList<ExpressData> result) {
        view.showExpressList(result);
    }

    public void loadReturnPickup(String type) {
        // Forwards the type to the model's queryReturnReasons.
        model.queryReturnReasons(type);
    }

    @Override
    public void onReasonError(String tag, String msg, Throwable e) {
        view.logNotice(tag, msg, e);
    }

    @Override
    public void onReasonsLoaded(ArrayList<ReasonData> result) {
        view.showReasons(result);
    }

    public void loadReturnReasons(String type) {
        // Forwards the type to queryRmaCounts, so this call triggers the RMA count query rather
        // than a reason query.
        model.queryRmaCounts(type);
    }

    @Override
    public void onChildOrderIdError(String tag, String msg, Throwable e) {
        view.logTrace(tag, msg, e);
    }

    @Override
    public void onChildOrderIdsLoaded(ArrayList<ChildOrderIdData> result) {
        view.showChildOrders(result);
    }

    @Override
    public void onMessage(String msg) {
        // A plain message from the model is shown as a success display.
        view.showSuccess(msg);
    }

    @Override
    public void onRmaCountsError(String tag, String msg, Throwable e) {
        view.logError(tag, msg, e);
    }

    @Override
    public void onRmaCountsLoaded(ArrayList<RmaCountsData> result) {
        view.showRmaCounts(result);
    }

    @Override
    public void onNotice(String msg) {
        // Notices are shown through showToast2.
        view.showToast2(msg);
    }

    @Override
    public void onCancelError(String tag, String msg, Throwable e) {
        view.logWarning(tag, msg, e);
    }

    @Override
    public void onTip(String msg) {
        // A tip message from the model shows the loading state with that text.
        view.showLoading(msg);
    }

    @Override
    public void onReturnError(String tag, String msg, Throwable e) {
        view.logInfo(tag, msg, e);
    }

    @Override
    public void onRefundError(String tag, String msg, Throwable e) {
        view.logDebug(tag, msg, e);
    }

    @Override
    public void onShipError(String tag, String msg, Throwable e) {
        // Each error callback maps to its own log level: express to alert, reasons to notice,
        // child orders to trace, RMA counts to error, cancel to warning, return to info, refund to
        // debug, and ship to verbose.
        view.logVerbose(tag, msg, e);
    }
}
