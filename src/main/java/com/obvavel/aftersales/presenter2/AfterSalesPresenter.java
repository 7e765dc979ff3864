/*
 * Connects AfterSalesView to an AfterSalesWrongShipPresenter model for the wrong-shipment flow.
 * Public methods pass view requests straight to the model. The ApiCallback.WrongShipCallback
 * methods send each result back to a single view method, and the presenter adds no state of its
 * own.
 */
package com.obvavel.aftersales.presenter2;

import android.content.Context;

import com.obvavel.aftersales.presenter.AfterSalesWrongShipPresenter;
import com.obvavel.aftersales.view.AfterSalesView;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.aftersale.AfterSalesSubmitBean;
import com.obvavel.network.listener.ApiCallback;
import com.obvavel.network.presenter.BaseTaskPresenter;

public class AfterSalesPresenter extends BaseTaskPresenter<AfterSalesView,AfterSalesWrongShipPresenter> implements ApiCallback.WrongShipCallback {


    public AfterSalesPresenter(AfterSalesView view, Context context) {
        super(view, context);
        // The model is built with this presenter as its callback, so every WrongShipCallback
        // result it produces comes back through the overrides below.
        model = new AfterSalesWrongShipPresenter(this);
    }

    @Override
    public void onStart() {
        // Hides the loading state as soon as a request reports its start.
        view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onWrongShipStatus(int type, String msg) {
        view.showErrorCode(type, msg);
    }

    @Override
    public void onWrongShipLoaded(AfterSalesWrongShipBean bean) {
        view.showWrongShip(bean);
    }

    public void submitAfterSales(AfterSalesSubmitBean bean) {
        model.submitAfterSales(bean);
    }

    @Override
    public void onSubmitSuccess(String tag, String msg) {
        view.logInfo(tag, msg);
    }

    @Override
    public void onSubmitError(String tag, String msg, Throwable e) {
        view.logError(tag, msg, e);
    }

    /**
     * Passes the type and second value to the model's queryWithIndex unchanged.
     */
    public void checkWrongShip(int type, String param2) {
        model.queryWithIndex(type, param2);
    }

    @Override
    public void onSubmitResult(String tag, String msg) {
        // A submit result goes to the view's warning log, while onSubmitSuccess goes to the info
        // log, so the two outcomes can be told apart in the view.
        view.logWarning(tag, msg);
    }

    public void fetchAfterSales(String param1, String param2) {
        // Both strings are passed in order to the model's queryWrongShip.
        model.queryWrongShip(param1, param2);
    }
}
