package com.obvavel;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvavel.aftersales.AfterSalesActivity;
import com.obvavel.aftersales.AfterSalesDrugReportActivity;
import com.obvavel.aftersales.ReturnExpressChooseActivity;
import com.obvavel.aftersales.ReturnSendInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24, J28, J29: the after-sales entry the page opens, its type choice, history, cancel and send-back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AfterSalesTest extends AppTest {
    private final AppHost host = new AppHost();

    /** The page's toAfterSalePage(type, orderId, customerId, custId) starts this. */
    private AfterSalesActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSalesActivity.class);
        intent.putExtra("orderId", orderId).putExtra("customerId", "C01").putExtra("custId", "8801");
        AfterSalesActivity activity = (AfterSalesActivity) host.start(intent);
        assertTrue(host.until(() -> activity.findViewById(R.id.ll_top_tab).getVisibility() == View.VISIBLE));
        return activity;
    }

    private RecyclerView history(AfterSalesActivity activity, int rows) {
        activity.findViewById(R.id.after_sales_history_layout).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_application_record);
        assertTrue(host.until(() -> list.getChildCount() == rows));
        return list;
    }

    /** Cancels the first application of the history through CancelReturnDialog. */
    private void cancelFirst(RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.tv_cancel_return).performClick();
        host.settle();
        AppHost.dialog(R.id.notification_permission_dialog_cancel).performClick();
        assertTrue(host.until(() -> "已取消".equals(text(list.getChildAt(0), R.id.tv_return_status))));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void entryListsTheOrdersTypesAndNextOpensTheChosenOnesScreen() {
        AfterSalesActivity activity = open("YC2001");
        RecyclerView types = activity.findViewById(R.id.rv_after_sales);
        assertTrue(host.until(() -> types.getChildCount() == 4));
        Backend.Call call = backend.calls("aftersales/ocs/getOcsRmaApplyType4YcNew").get(0);
        assertEquals("YC2001", call.params.get("orderid"));
        assertEquals("1", call.params.get("shopType"));
        assertEquals("药品上报", text(types.getChildAt(2), R.id.tv_name));
        types.getChildAt(2).findViewById(R.id.rl_after_sales_check).performClick();
        activity.findViewById(R.id.tv_after_sales_next).performClick();
        assertEquals(AfterSalesDrugReportActivity.class, host.settle().getClass());
    }

    @Test
    public void historyShowsEachKindInItsRowAndARowOpensItsDetail() {
        RecyclerView list = history(open("YC2001"), 3);
        assertEquals("待审核", text(list.getChildAt(0), R.id.tv_return_status));
        assertEquals("近效期", text(list.getChildAt(1), R.id.tv_detail));
        assertEquals("已重开发票", text(list.getChildAt(2), R.id.tv_description));
        list.getChildAt(2).findViewById(R.id.ll_check_item).performClick();
        Activity detail = host.settle();
        assertEquals(WebViewActivity.class, detail.getClass());
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("#/workOrderDetail?assId=503"));
    }

    @Test
    public void aCancelledApplicationShowsCancelledAfterTheRefresh() {
        AfterSalesActivity activity = open("YC2001");
        cancelFirst(history(activity, 3));
        assertEquals("501", backend.calls("aftersales/ocs/cancleOcsRmaApply").get(0).params.get("applyid"));
        activity.finish();
        RecyclerView refreshed = history(open("YC2001"), 3);
        assertEquals("已取消", text(refreshed.getChildAt(0), R.id.tv_return_status));
        assertEquals(View.GONE, refreshed.getChildAt(0).findViewById(R.id.tv_cancel_return).getVisibility());
    }

    @Test
    public void aMarketplaceApplicationCancelsByItsRmaNumber() {
        AfterSalesActivity activity = open("MP3001");
        cancelFirst(history(activity, 1));
        assertEquals("RMA3001", backend.calls("api/order/buyerCancelRefundOrder").get(0).params.get("jsonParams"));
        assertTrue(backend.calls("aftersales/ocs/cancleOcsRmaApply").isEmpty());
    }

    /** From the send-back form: the courier list, the first courier chosen, back on the form. */
    private ReturnSendInputActivity chooseCourier() {
        host.top().findViewById(R.id.rv_choose_express).performClick();
        Activity choose = host.settle();
        assertEquals(ReturnExpressChooseActivity.class, choose.getClass());
        RecyclerView couriers = choose.findViewById(R.id.rv_choose_express);
        assertTrue(host.until(() -> couriers.getChildCount() == 2));
        couriers.getChildAt(0).performClick();
        choose.findViewById(R.id.tv_submit_express).performClick();
        ReturnSendInputActivity form = (ReturnSendInputActivity) host.settle();
        assertEquals("顺丰速运", text(form.getWindow().getDecorView(), R.id.tv_express_company));
        return form;
    }

    @Test
    public void sendBackSubmitsTheExpressAndSubscribesItsTracking() {
        RecyclerView list = history(open("YC2001"), 3);
        list.getChildAt(0).findViewById(R.id.tv_return_send).performClick();
        assertEquals(ReturnSendInputActivity.class, host.settle().getClass());
        ReturnSendInputActivity form = chooseCourier();
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_bank).getVisibility());
        ((TextView) form.findViewById(R.id.et_express_num)).setText("SF10293847");
        ((TextView) form.findViewById(R.id.et_bank_name)).setText("招商银行天河支行");
        ((TextView) form.findViewById(R.id.et_bank_id)).setText("6225880011223344");
        ((TextView) form.findViewById(R.id.et_account_name)).setText("张三");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(host.until(form::isFinishing));
        Backend.Call submit = backend.calls("aftersales/ocs/submitUserExpress").get(0);
        assertEquals("501", submit.params.get("applyId"));
        assertEquals("1", submit.params.get("expressId"));
        assertEquals("SF10293847", submit.params.get("expressNo"));
        assertEquals("6225880011223344", submit.params.get("bankCardNo"));
        String waybills = backend.calls("erp/logistics/subscribe").get(0).params.get("subscribeKD100DtoList");
        assertTrue(waybills, waybills.contains("\"waybillCode\":\"SF10293847\"") && waybills.contains("\"orderId\":\"YC2001-1\""));
    }

    @Test
    public void aShortTrackingNumberIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnSendInputActivity.class);
        host.start(intent.putExtra("applyId", "501").putExtra("orderId", "YC2001-1"));
        ReturnSendInputActivity form = chooseCourier();
        ((TextView) form.findViewById(R.id.et_express_num)).setText("SF1029");
        form.findViewById(R.id.tv_submit).performClick();
        host.settle();
        assertEquals("请输入正确的快递单号！", toast());
        assertTrue(backend.calls("aftersales/ocs/submitUserExpress").isEmpty());
    }
}
