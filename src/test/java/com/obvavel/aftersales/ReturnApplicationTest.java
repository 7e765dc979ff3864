package com.obvavel.aftersales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvavel.BigImageActivity;
import com.obvavel.R;
import com.obvavel.api.data.OrderBean;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;
import com.obvavel.bean.ReturnTypeBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 11: return / exchange / claim application (J25 lines and quantities, J26 the application,
 * J27 the refund bank, J34 photos), from the intent the type list builds for a return type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ReturnApplicationTest extends AfterSalesScreens {

    /** Opens the lines of the order as AfterSalesFragment does for a return type. */
    private Activity openLines(OrderBean order, String typeId, ReturnTypeBean rapid, String custId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnedPurchaseActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("checkPosition", typeId);
        intent.putExtra("amountLimit", "0");
        intent.putExtra("returnTypeBean", rapid);
        intent.putExtra("checkTypeName", "退货");
        intent.putExtra("customerId", "8801");
        intent.putExtra("custId", custId);
        host.start(intent);
        return await("erp/ycSalesOrder/getRmaCountsByOrderId", 1);
    }

    private View line(int position, int id) {
        return row(R.id.rv_return_purchase, position).findViewById(id);
    }

    @Test
    public void linesArePickedWithinTheirReturnableCounts() {
        openLines(order(), "-1", null, "C1001");
        assertEquals("订单   YC20240001-1", text(R.id.tv_order_id));
        assertEquals("可退数量5件", ((TextView) line(0, R.id.tv_max_num)).getText().toString());
        click(line(0, R.id.valid_instruction));
        assertEquals("该商品近效期，退货后不可再次购买", dialog());
        confirmDialog();

        click(R.id.rl_return_purchase);
        assertEquals("请选择商品！", toast());
        click(line(0, R.id.cb_rp));
        for (int i = 0; i < 5; i++) {
            click(line(0, R.id.iv_plus));
        }
        assertEquals("申请数量不能大于最大可退换货数量！", toast());
        assertEquals("5", ((TextView) line(0, R.id.tv_applocation_number)).getText().toString());
        assertEquals("[{\"count\":\"5\",\"orderDetailId\":\"9001\"}]", last("aftersales/ocs/batchGetClaimsInfo").get("claimsOrderInfoDTOList"));
        // Select-all gives one piece to each line that can be returned and has none yet.
        click(R.id.cb_check_all);
        assertTrue(((CheckBox) line(1, R.id.cb_rp)).isChecked());

        Activity application = click(R.id.rl_return_purchase);
        assertEquals(ReturnActivity.class, application.getClass());
        assertEquals("订单   YC20240001-1", text(R.id.tv_order_id));
        assertEquals(2, ((LinearLayout) find(R.id.ll_pic_list)).getChildCount());
        Map<OrderProductBeanBean, Integer> chosen = (Map<OrderProductBeanBean, Integer>) application.getIntent().getSerializableExtra("map");
        int pieces = 0;
        for (Map.Entry<OrderProductBeanBean, Integer> entry : chosen.entrySet()) {
            pieces += entry.getValue() * Integer.parseInt(entry.getKey().getOrderDetailId());
        }
        assertEquals(5 * 9001 + 9002, pieces);
        click(R.id.rl_more_product);
        assertEquals(ReturnCommodityActivity.class, host.top().getClass());
        assertEquals(2, rows(R.id.rv_choose_commodity));
    }

    private java.util.Map<String, String> last(String path) {
        return backend.calls(path).get(backend.calls(path).size() - 1).params;
    }

    @Test
    public void returnWithPickupIsSubmittedAndListed() throws Exception {
        openLines(order(), "-1", null, "C1001");
        click(line(0, R.id.cb_rp));
        click(line(0, R.id.iv_plus));
        click(R.id.rl_return_purchase);
        // Self-run order billed with a special invoice: the red bill and the receiver show.
        assertEquals(View.VISIBLE, find(R.id.red_bill_layout).getVisibility());
        assertEquals("王药师", text(R.id.receiver_name_tv));

        click(R.id.rl_choose_reason);
        tap("商品质量问题");
        click(R.id.tv_submit_reason);
        assertEquals("商品质量问题", text(R.id.tv_reason));
        assertEquals("上门取件", text(R.id.tv_return_type));
        click(R.id.cb_return_type_one);
        assertEquals("顺丰速运", text(R.id.tv_carrier));
        assertEquals("明天 09:00-11:00", text(R.id.tv_pick_time));
        click(R.id.choose_time);
        tap("14:00-16:00");
        assertEquals("2024-06-11 14:00-16:00", text(R.id.tv_pick_time));
        click(R.id.input_name);
        type(R.id.check_order_input_et, "张三");
        click(R.id.check_order_input_confirm);
        assertEquals("张三", text(R.id.tv_sender));
        type(R.id.et_reason_dec, "外箱破损，药盒压坏");
        click(R.id.iv_select_photo);
        pickPhoto();

        click(R.id.ll_submit_return);
        await("aftersales/ocs/saveOcsRmaApply", 1);
        Map<String, String> apply = last("aftersales/ocs/saveOcsRmaApply");
        assertEquals("YC20240001-1", apply.get("orderId"));
        assertEquals("2_9001", apply.get("selectedGoods"));
        assertEquals("146", apply.get("reasonId"));
        assertEquals("0", apply.get("type"));
        assertEquals("MIB", apply.get("backWay"));
        assertEquals("2024-06-11 14:00:00", apply.get("pickupStartTime"));
        assertEquals("张三", apply.get("pickupConsignee"));
        assertEquals("0", apply.get("returnVoucherState"));
        assertTrue(apply.get("attachments").startsWith("[\"https://p8.images.example/uploads/"));

        assertEquals("申请已受理!", dialog());
        assertNull(confirmDialog());
        assertEquals(1, statusChanges);
        JsonObject work = backend.data("order").getAsJsonArray("workOrders").get(0).getAsJsonObject();
        assertEquals("YC20240001", work.get("orderNo").getAsString());
        assertEquals(-1, work.get("firstTypeId").getAsInt());
        assertEquals("2", work.getAsJsonArray("productList").get(0).getAsJsonObject().get("applyCount").getAsString());
    }
}
