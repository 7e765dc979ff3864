/*
 * Lists the display hooks that AfterSalesReturnPresenter calls. These cover the loaded return data
 * (bank, child orders, RMA counts, express companies, reasons), plain messages shown as success,
 * toast or loading, and one log method per error kind, each taking a tag, a message and a
 * throwable.
 */
package com.obvavel.aftersales.view;

import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.network.callback.BaseView;

import java.util.ArrayList;

public interface ReturnView extends BaseView {
    void showReturnBank(ReturnBankBean bankBean);

    void logError(String tag, String msg, Throwable e);

    void showChildOrders(ArrayList<ChildOrderIdData> result);

    void showToast2(String msg);

    void showRmaCounts(ArrayList<RmaCountsData> result);

    /**
     * Takes the message text, because the presenter shows loading with the tip it receives from
     * the model.
     */
    void showLoading(String msg);

    void logWarning(String tag, String msg, Throwable e);

    void showExpressList(ArrayList<ExpressData> result);

    void showSuccess(String msg);

    void logInfo(String tag, String msg, Throwable e);

    void showReasons(ArrayList<ReasonData> result);

    void logDebug(String tag, String msg, Throwable e);

    void logVerbose(String tag, String msg, Throwable e);

    void logAlert(String tag, String msg, Throwable e);

    void logNotice(String tag, String msg, Throwable e);

    void logTrace(String tag, String msg, Throwable e);
}
