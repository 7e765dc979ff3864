package com.obvavel.aftersales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvavel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 12: wrong or missing shipment (J30), drug report (J31), receipt request (J32), from the
 * intents the type list builds, and the whole-order rejection (J33).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AfterSalesFormTest extends AfterSalesScreens {
    private static final String LONG_TEXT = new String(new char[201]).replace('\0', '药');

    /** Starts the form as AfterSalesFragment does and waits for its second-level types. */
    private Activity open(Class<? extends Activity> form, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form);
        intent.putExtra("order", order());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        intent.putExtra("needChooseOrderDetail", "0");
        intent.putExtra("customerId", "8801");
        intent.putExtra("custId", "C1001");
        host.start(intent);
        return await("aftersales/ocs/getOcsRmaSecondApplyType4Yc", 1);
    }

    private Map<String, String> submitted() {
        await("aftersales/workorder/saveAssWorkOrderForB2B", 1);
        return backend.calls("aftersales/workorder/saveAssWorkOrderForB2B").get(0).params;
    }

    /** The success dialog closes the form with the status broadcast. */
    private void confirmed() {
        assertEquals("提交成功，我们会尽快为您处理", dialog());
        assertNull(confirmDialog());
        assertEquals(1, statusChanges);
    }

    @Test
    public void wrongShipmentIsReportedWithItsCounts() throws Exception {
        open(AfterSalesWrongShipActivity.class, "checkTypeName", "商品错漏发");
        assertEquals("2", backend.calls("aftersales/ocs/getOcsRmaSecondApplyType4Yc").get(0).params.get("typeId"));
        click(R.id.tv_after_sales_submit);
        assertEquals("请选择错漏发类型", toast());
        tap("错发");
        assertEquals("请选择错发的商品", text(R.id.tv_choose_type));
        click(R.id.tv_after_sales_submit);
        assertEquals("请选择商品", toast());
        View line = row(R.id.rv_wrong_ship, 0);
        click(line.findViewById(R.id.cb_rp));
        click(row(R.id.rv_wrong_ship, 0).findViewById(R.id.iv_plus));
        assertEquals("2", ((TextView) row(R.id.rv_wrong_ship, 0).findViewById(R.id.tv_applocation_number)).getText().toString());
        type(R.id.after_sales_wrong_dec_et, LONG_TEXT);
        assertEquals("最多只可输入200字", toast());
        assertEquals(200, text(R.id.after_sales_wrong_dec_et).length());
        click(R.id.after_sales_wrong_upload_photo);
        pickPhoto();
        click(R.id.tv_after_sales_submit);

        Map<String, String> work = submitted();
        assertEquals("YC20240001", work.get("soNo"));
        assertEquals("30", work.get("serviceTypeId"));
        assertEquals("1", work.get("mmType"));
        assertEquals("9001-2", work.get("goodsInfo"));
        assertTrue(work.get("imgPath").startsWith("https://p8.images.example/upload/"));
        assertEquals("8801", work.get("customerId"));
        confirmed();
    }

    @Test
    public void drugReportNeedsATypeAndAProduct() {
        open(AfterSalesDrugReportActivity.class, "orderId", "YC20240001", "typeName", "药品上报", "typeId", "4");
        click(R.id.submit);
        assertEquals("请选择药品上报类型", toast());
        tap("药品质量问题");
        assertEquals("请选择药品质量问题的商品", text(R.id.tips));
        click(R.id.submit);
        assertEquals("请选择药品质量问题的商品", toast());
        tap("板蓝根颗粒");
        type(R.id.after_sales_drug_dec_et, LONG_TEXT);
        assertEquals("最多只可输入200字！", toast());
        click(R.id.submit);

        Map<String, String> work = submitted();
        assertEquals("41", work.get("serviceTypeId"));
        assertEquals("9002", work.get("goodsInfo"));
        assertEquals(200, work.get("description").length());
        confirmed();
    }

    @Test
    public void receiptRequestSendsTheTickedProducts() {
        open(AfterSalesReceiptActivity.class, "first_level_name", "发票问题", "receipt_order_no", "YC20240001", "receipt_type_id", "1");
        click(R.id.after_sales_receipt_submit);
        assertEquals("请选择发票问题类型", toast());
        tap("补开发票");
        tap("阿莫西林胶囊");
        tap("板蓝根颗粒");
        type(R.id.after_sales_receipt_dec_et, LONG_TEXT);
        assertEquals("最多只可输入200字", toast());
        click(R.id.after_sales_receipt_submit);

        Map<String, String> work = submitted();
        assertEquals("11", work.get("serviceTypeId"));
        assertEquals("9001,9002", work.get("goodsInfo"));
        confirmed();
    }

    @Test
    public void wholeOrderRejectionIsSubmitted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RejectionSubmitActivity.class);
        intent.putExtra("orderId", "YC20240001");
        intent.putExtra("selectDeliveryAddressId", "A1");
        host.start(intent);
        await("api/order/orderDeliveryDetail/confirmOrderDetail", 1);
        assertEquals(2, rows(R.id.list_product));
        click(R.id.submit);
        assertEquals("请选申请原因！", toast());
        click(R.id.rl_choose_reason);
        assertEquals(RejectionCheckReasonActivity.class, host.top().getClass());
        click(R.id.tv_submit_express);
        assertEquals("请选申请原因！", toast());
        tap("外包装破损");
        click(R.id.tv_submit_express);
        assertEquals("外包装破损", text(R.id.tv_reason));
        click(R.id.submit);
        assertEquals("请填写申请拒收的具体原因！", toast());
        type(R.id.et_reason_dec, "整箱外包装破损");
        click(R.id.submit);
        assertEquals("请先上传图片！", toast());
        click(R.id.iv_select_photo);
        pickPhoto();
        click(R.id.submit);

        await("api/order/orderDeliveryDetail/refusedReplenishOrder", 1);
        assertEquals("提交成功！", toast());
        assertNull(host.top());
        JsonObject refusal = new JsonParser().parse(last("api/order/orderDeliveryDetail/refusedReplenishOrder")
                .params.get("jsonParams")).getAsJsonObject();
        assertEquals("A1", refusal.get("selectDeliveryAddressId").getAsString());
        assertEquals("302", refusal.get("reasonId").getAsString());
        assertEquals("4", refusal.get("applyType").getAsString());
        assertEquals("BT9001", refusal.getAsJsonArray("productList").get(0).getAsJsonObject().get("batchId").getAsString());
    }
}
