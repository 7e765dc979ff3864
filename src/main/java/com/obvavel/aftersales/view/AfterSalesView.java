/*
 * Lists the display hooks that AfterSalesPresenter calls: wrong-ship data and error codes to show,
 * submit outcomes as tagged log calls, and hiding the loading state.
 */
package com.obvavel.aftersales.view;

import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.network.callback.BaseView;

public interface AfterSalesView extends BaseView {

    void showErrorCode(int type, String msg);

    void showWrongShip(AfterSalesWrongShipBean bean);

    void logInfo(String tag, String msg);

    void logError(String tag, String msg, Throwable e);

    void logWarning(String tag, String msg);

    void hideLoading();
}
