/*
 * Drives the after-sales entry screen for a self-run order and a marketplace order through the
 * AfterSalesScreens helpers, checking both the views and the requests the backend recorded. Each
 * test opens an entry by order id, then works the type list, the history rows, the cancel button
 * or the send-back form, and reads the requests back by path from backend.calls. The history of
 * YC2001 is read with three rows and that of MP3001 with one.
 */
package com.obvavel.aftersales;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvavel.R;
import com.obvavel.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The after-sales entry the page opens, its type choice, history, cancel and send-back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AfterSalesTest extends AfterSalesScreens {

    @Test
    public void entryListsTheOrdersTypesAndNextOpensTheChosenOnesScreen() {
        openEntry("YC2001");
        assertEquals(View.VISIBLE, find(R.id.ll_top_tab).getVisibility());
        // The self-run order offers five service types, while the marketplace order below offers
        // two.
        assertEquals(5, rows(R.id.rv_after_sales));
        // The type list is requested with the order id, and with shopType 1 for a self-run order
        // or 2 for a marketplace order.
        Backend.Call call = backend.calls("aftersales/ocs/getOcsRmaApplyType4YcNew").get(0);
        assertEquals("YC2001", call.params.get("orderid"));
        assertEquals("1", call.params.get("shopType"));
        // Pressing next with no type picked is refused with a toast and opens nothing.
        click(R.id.tv_after_sales_next);
        assertEquals("请选择售后服务类型", toast());
        assertEquals(AfterSalesDrugReportActivity.class, choose("药品上报").getClass());

        // A marketplace order: the types of the marketplace shops.
        openEntry("MP3001");
        assertEquals("2", last("aftersales/ocs/getOcsRmaApplyType4YcNew").params.get("shopType"));
        assertEquals(2, rows(R.id.rv_after_sales));
    }

    @Test
    public void historyShowsEachKindInItsRowAndARowOpensItsDetail() {
        openEntry("YC2001");
        RecyclerView list = history(3);
        assertEquals("待审核", text(list.getChildAt(0), R.id.tv_return_status));
        assertEquals("近效期", text(list.getChildAt(1), R.id.tv_detail));
        assertEquals("已重开发票", text(list.getChildAt(2), R.id.tv_description));
        // The row's check area opens the web detail, whose url ends with the third row's
        // application id, 503.
        Activity detail = click(list.getChildAt(2).findViewById(R.id.ll_check_item));
        assertEquals(WebViewActivity.class, detail.getClass());
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("#/workOrderDetail?assId=503"));
    }

    @Test
    public void aCancelledApplicationShowsCancelledAfterTheRefresh() {
        openEntry("YC2001");
        // Cancelling the first row sends its application id, 501, and the row only shows the new
        // state once the entry is opened again.
        cancel(history(3), 0);
        assertEquals("501", backend.calls("aftersales/ocs/cancleOcsRmaApply").get(0).params.get("applyid"));
        openEntry("YC2001");
        RecyclerView refreshed = history(3);
        assertEquals("已取消", text(refreshed.getChildAt(0), R.id.tv_return_status));
        // A cancelled application no longer offers a cancel button.
        assertEquals(View.GONE, refreshed.getChildAt(0).findViewById(R.id.tv_cancel_return).getVisibility());
    }

    @Test
    public void aMarketplaceApplicationCancelsByItsRmaNumber() {
        openEntry("MP3001");
        cancel(history(1), 0);
        // A marketplace application is cancelled through the order API, with its RMA number as
        // jsonParams, and the after-sales cancel endpoint is not called.
        assertEquals("RMA3001", backend.calls("api/order/buyerCancelRefundOrder").get(0).params.get("jsonParams"));
        assertTrue(backend.calls("aftersales/ocs/cancleOcsRmaApply").isEmpty());
    }

    @Test
    public void sendBackRefusesAShortTrackingNumberThenSubmitsAndSubscribesIt() {
        openEntry("YC2001");
        assertEquals(ReturnSendInputActivity.class, click(history(3).getChildAt(0).findViewById(R.id.tv_return_send)).getClass());
        assertEquals(ReturnExpressChooseActivity.class, click(R.id.rv_choose_express).getClass());
        // The carrier list fills asynchronously, so the test waits for its two rows before picking
        // one.
        assertTrue(host.until(() -> rows(R.id.rv_choose_express) == 2));
        click(row(R.id.rv_choose_express, 0));
        click(R.id.tv_submit_express);
        assertEquals("顺丰速运", text(R.id.tv_express_company));
        // Offline payment: the refund goes to the bank account given here.
        assertEquals(View.VISIBLE, find(R.id.ll_bank).getVisibility());
        // A six-character tracking number is refused before any request is made, while the
        // ten-character one below passes.
        type(R.id.et_express_num, "SF1029");
        click(R.id.tv_submit);
        assertEquals("请输入正确的快递单号！", toast());
        assertTrue(backend.calls("aftersales/ocs/submitUserExpress").isEmpty());

        // The form is kept here because the submit closes it, and until() waits for that.
        Activity form = host.top();
        type(R.id.et_express_num, "SF10293847");
        type(R.id.et_bank_name, "招商银行天河支行");
        type(R.id.et_bank_id, "6225880011223344");
        type(R.id.et_account_name, "张三");
        click(R.id.tv_submit);
        assertTrue(host.until(form::isFinishing));
        Backend.Call submit = backend.calls("aftersales/ocs/submitUserExpress").get(0);
        assertEquals("501", submit.params.get("applyId"));
        // expressId is the id of the carrier picked, not its name.
        assertEquals("1", submit.params.get("expressId"));
        assertEquals("SF10293847", submit.params.get("expressNo"));
        assertEquals("6225880011223344", submit.params.get("bankCardNo"));
        // After the submit, the waybill is also sent to the logistics subscribe endpoint in a JSON
        // list that pairs it with the child order id YC2001-1.
        String waybills = backend.calls("erp/logistics/subscribe").get(0).params.get("subscribeKD100DtoList");
        assertTrue(waybills, waybills.contains("\"waybillCode\":\"SF10293847\"") && waybills.contains("\"orderId\":\"YC2001-1\""));
    }
}
