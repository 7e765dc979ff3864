/*
 * Fills and submits the wrong-shipment, drug-report and receipt forms for one order, each opened
 * from the order's after-sales entry by open(). Each test first submits too early to check the
 * toast, then picks a type and products, overfills the description, and submits. submitted() reads
 * the params of the first save request. confirmed() closes the success dialog and checks the
 * broadcast count and the new history row.
 */
package com.obvavel.aftersales;

import android.app.Activity;
import android.view.View;

import com.obvavel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Wrong or missing shipment, drug report, receipt request, from the entry of a stand-in order,
 * and the history after their submit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AfterSalesFormTest extends AfterSalesScreens {
    /**
     * 201 characters, one over the forms' 200-character limit: the array's nul chars all become
     * the same character.
     */
    private static final String LONG_TEXT = new String(new char[201]).replace('\0', '药');

    /** The form of the type chosen on the order's entry, with its second-level types loaded. */
    private Activity open(String typeName) {
        openEntry("YC20240001");
        choose(typeName);
        // Waits for the second-level type request, so the form's type choices are loaded before a
        // test taps them.
        return await("aftersales/ocs/getOcsRmaSecondApplyType4Yc", 1);
    }

    private Map<String, String> submitted() {
        // Waits for the save request before its params are read.
        await("aftersales/workorder/saveAssWorkOrderForB2B", 1);
        return backend.calls("aftersales/workorder/saveAssWorkOrderForB2B").get(0).params;
    }

    /** The success dialog closes the form with the status broadcast; the history lists the new application. */
    private void confirmed(String title) {
        assertEquals("提交成功，我们会尽快为您处理", dialog());
        assertEquals(AfterSalesActivity.class, confirmDialog().getClass());
        // Exactly one after_status_change broadcast, counted by the base class's receiver.
        assertEquals(1, statusChanges);
        View row = history(1).getChildAt(0);
        assertEquals(title, text(row, R.id.tv_title));
        assertEquals("待审核", text(row, R.id.tv_status));
    }

    @Test
    public void wrongShipmentIsReportedWithItsCounts() throws Exception {
        assertEquals(AfterSalesWrongShipActivity.class, open("错漏发").getClass());
        // The type request for wrong shipments carries typeId 2.
        assertEquals("2", backend.calls("aftersales/ocs/getOcsRmaSecondApplyType4Yc").get(0).params.get("typeId"));
        click(R.id.tv_after_sales_submit);
        assertEquals("请选择错漏发类型", toast());
        tap("错发");
        assertEquals("请选择错发的商品", text(R.id.tv_choose_type));
        click(R.id.tv_after_sales_submit);
        assertEquals("请选择商品", toast());
        View line = row(R.id.rv_wrong_ship, 0);
        click(line.findViewById(R.id.cb_rp));
        // Ticking the product and then one plus tap takes its quantity to 2, which goodsInfo later
        // sends as 9001-2: product id, dash, count.
        click(row(R.id.rv_wrong_ship, 0).findViewById(R.id.iv_plus));
        assertEquals("2", text(row(R.id.rv_wrong_ship, 0), R.id.tv_applocation_number));
        type(R.id.after_sales_wrong_dec_et, LONG_TEXT);
        assertEquals("最多只可输入200字", toast());
        // The field keeps 200 of the 201 characters and shows a toast about the limit.
        assertEquals(200, text(R.id.after_sales_wrong_dec_et).length());
        click(R.id.after_sales_wrong_upload_photo);
        pickPhoto();
        click(R.id.tv_after_sales_submit);

        Map<String, String> work = submitted();
        assertEquals("YC20240001", work.get("soNo"));
        assertEquals("30", work.get("serviceTypeId"));
        assertEquals("1", work.get("mmType"));
        assertEquals("9001-2", work.get("goodsInfo"));
        // The picked photo is uploaded first, so imgPath points under the backend's upload path.
        assertTrue(work.get("imgPath").startsWith(backend.url() + "upload/"));
        assertEquals("8801", work.get("customerId"));
        confirmed("商品错漏发");
    }

    @Test
    public void drugReportNeedsATypeAndAProduct() {
        assertEquals(AfterSalesDrugReportActivity.class, open("药品上报").getClass());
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
        // The over-long text goes out cut to 200 characters.
        assertEquals(200, work.get("description").length());
        confirmed("药品上报");
    }

    @Test
    public void drugReportOfATypeWithoutProductsNeedsNone() {
        // Setting needChooseOrderDetail to 1 on the fourth type in list "1" makes the form skip
        // product choice: the product list hides and goodsInfo is sent empty.
        backend.data("order").getAsJsonObject("applyTypes").getAsJsonArray("1").get(3).getAsJsonObject()
                .addProperty("needChooseOrderDetail", "1");
        open("药品上报");
        tap("药品质量问题");
        assertEquals(View.GONE, find(R.id.rv_after_sales_product).getVisibility());
        click(R.id.submit);

        Map<String, String> work = submitted();
        assertEquals("41", work.get("serviceTypeId"));
        assertEquals("", work.get("goodsInfo"));
        confirmed("药品上报");
    }

    @Test
    public void receiptRequestSendsTheTickedProducts() {
        assertEquals(AfterSalesReceiptActivity.class, open("发票问题").getClass());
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
        // Each ticked product's id goes out in goodsInfo, joined by commas.
        assertEquals("9001,9002", work.get("goodsInfo"));
        confirmed("发票问题");
    }
}
