/*
 * Drives the wrong-shipment after-sales flow, sending each request through a new API object and
 * reporting the result to the callback in the inherited view field. Each result is dropped when
 * view is null at the moment it arrives. The three methods share no other state, so their order is
 * set by the calling screen.
 */
package com.obvavel.aftersales.presenter;

import com.zenlavel.android.net.ApiListener;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.aftersale.AfterSalesOrderApi;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.aftersale.AfterSalesSubmitBean;
import com.obvavel.network.listener.ApiCallback;
import com.obvavel.network.model.BasePresenter;

public class AfterSalesWrongShipPresenter extends BasePresenter<ApiCallback.WrongShipCallback> {

    /**
     * Stores the callback in the inherited field that every result is checked against.
     */
    public AfterSalesWrongShipPresenter(ApiCallback.WrongShipCallback view) {
        this.view = view;
    }

    /**
     * index is not sent; it is captured and echoed back with the result so the caller knows which
     * entry the response belongs to.
     */
    public void queryWithIndex(final int index, String code){
        new AfterSalesOrderApi().submitExpressNo(code, new ApiListener<String>() {

            @Override
            public void onSuccess(String msg) {
                if (view != null) {
                    view.onWrongShipStatus(index, msg);
                }
            }

            // Here code is the error code of the failed request, not the number passed in, which
            // this parameter hides.
            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onSubmitError(code, message, throwable);
                }
            }
        });
    }

    public void submitAfterSales(AfterSalesSubmitBean afterSalesSubmitBean){
        new AfterSalesApi().submitAfterSales(afterSalesSubmitBean, new ApiListener<String>() {
            // The success message is not passed on; the view is only told through onStart that the
            // submit went through.
            @Override
            public void onSuccess(String msg) {
                if (view != null) {
                    view.onStart();
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onSubmitResult(code, message);
                }
            }
        });
    }

    /**
     * Loads the wrong-shipment data for one after-sales order and one order and hands it to
     * onWrongShipLoaded.
     */
    public void queryWrongShip(String salesOrderId, String orderId) {
        new AfterSalesOrderApi().loadWrongShip(salesOrderId, orderId, new ApiListener<AfterSalesWrongShipBean>() {
            @Override
            public void onSuccess(AfterSalesWrongShipBean data) {
                if (view != null) {
                    view.onWrongShipLoaded(data);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onSubmitSuccess(code, message);
                }
            }
        });
    }
}
