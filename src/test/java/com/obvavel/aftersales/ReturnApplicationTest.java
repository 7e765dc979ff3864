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
import com.obvavel.db.address.dbbean.AddressBean;

import backend.Backend;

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
    private Activity openLines(OrderBean order, String typeId, ReturnTypeBean rapid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnedPurchaseActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("checkPosition", typeId);
        intent.putExtra("amountLimit", "0");
        intent.putExtra("returnTypeBean", rapid);
        intent.putExtra("checkTypeName", "退货");
        intent.putExtra("customerId", "8801");
        intent.putExtra("custId", "C1001");
        // The returnable counts: of the delivery for "-2", of the child order otherwise.
        String counts = "-2".equals(typeId) ? "api/order/listPaginationReturn" : "erp/ycSalesOrder/getRmaCountsByOrderId";
        int loads = backend.calls(counts).size();
        host.start(intent);
        return await(counts, loads + 1);
    }

    private View line(int position, int id) {
        return row(R.id.rv_return_purchase, position).findViewById(id);
    }

    /** The regions the address pickers offer, as the local address DB holds them after a sync. */
    private static void seedRegions() {
        for (String[] region : new String[][]{{"330000", "浙江省", "1", "0"}, {"330100", "杭州市", "2", "330000"}, {"330106", "西湖区", "3", "330100"}}) {
            AddressBean bean = new AddressBean();
            bean.code = region[0];
            bean.name = region[1];
            bean.level = Integer.parseInt(region[2]);
            bean.parentCode = region[3];
            bean.save();
        }
    }

    @Test
    public void linesArePickedWithinTheirReturnableCounts() {
        openLines(order(), "-1", null);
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
        assertEquals("[{\"count\":\"5\",\"orderDetailId\":\"9001\"}]", last("aftersales/ocs/batchGetClaimsInfo").params.get("claimsOrderInfoDTOList"));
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

    @Test
    public void returnWithPickupIsSubmittedAndListed() throws Exception {
        openLines(order(), "-1", null);
        click(line(0, R.id.cb_rp));
        click(line(0, R.id.iv_plus));
        click(R.id.rl_return_purchase);
        await("gatewayApi/eas/aftersales/ocs/getAddressByOrderId", 1);
        // Self-run order billed with a special invoice: the red bill and the receiver show.
        assertEquals(View.VISIBLE, find(R.id.red_bill_layout).getVisibility());
        assertEquals("王药师", text(R.id.receiver_name_tv));
        seedRegions();
        click(R.id.need_cb);
        click(R.id.receiver_info_layout);
        assertEquals("13800000001", text(R.id.modify_phone_et));
        type(R.id.modify_phone_et, "13900000002");
        click(R.id.modify_address_tv);
        tap("浙江省");
        tap("杭州市");
        tap("西湖区");
        assertTrue(host.until(() -> "浙江省 杭州市 西湖区".equals(text(R.id.modify_address_tv))));
        type(R.id.modify_detail_address_et, "文二路8号");
        click(R.id.modify_submit_btn);
        assertEquals("文二路8号", text(R.id.receiver_address_tv));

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
        Map<String, String> apply = last("aftersales/ocs/saveOcsRmaApply").params;
        assertEquals("YC20240001-1", apply.get("orderId"));
        assertEquals("2_9001", apply.get("selectedGoods"));
        assertEquals("146", apply.get("reasonId"));
        assertEquals("0", apply.get("type"));
        assertEquals("MIB", apply.get("backWay"));
        assertEquals("2024-06-11 14:00:00", apply.get("pickupStartTime"));
        assertEquals("张三", apply.get("pickupConsignee"));
        assertEquals("1", apply.get("returnVoucherState"));
        assertEquals("13900000002", apply.get("mobilePhone"));
        assertEquals("文二路8号", apply.get("address"));
        assertTrue(apply.get("attachments").startsWith("[\"https://p8.images.example/upload/"));

        assertEquals("申请已受理!", dialog());
        assertNull(confirmDialog());
        assertEquals(1, statusChanges);
    }

    @Test
    public void returnDuringDeliveryTakesTheDeliveredCounts() throws Exception {
        openLines(order(), "-2", null);
        assertEquals("10", ((TextView) line(0, R.id.send_num)).getText().toString());
        assertEquals("已发10件，可退3件", ((TextView) line(0, R.id.tv_max_num)).getText().toString());
        assertEquals(View.GONE, find(R.id.rl_change_purchase).getVisibility());
        click(line(0, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        click(R.id.rl_choose_reason);
        tap("商品质量问题");
        click(R.id.tv_submit_reason);
        // Lines still being delivered only go back by mail.
        assertEquals("客户寄回", text(R.id.tv_return_type));
        assertEquals(View.GONE, find(R.id.cb_return_type_two).getVisibility());
        type(R.id.et_reason_dec, "少量多发");
        click(R.id.iv_select_photo);
        pickPhoto();
        click(R.id.ll_submit_return);

        await("api/order/confirmSaleReturn", 1);
        assertEquals("申请成功！", toast());
        assertNull(host.top());
        assertEquals(1, statusChanges);
        JsonObject line = new Gson().fromJson(last("api/order/confirmSaleReturn").params.get("jsonParams"), com.google.gson.JsonArray.class)
                .get(0).getAsJsonObject();
        assertEquals("D9001", line.get("orderDeliveryDetailId").getAsString());
        assertEquals("1", line.get("returnCount").getAsString());
        assertEquals("146", line.get("returnReason").getAsString());
    }

    @Test
    public void loanPaymentAndFixedPackageRulesStopOrNarrowTheReturn() {
        // Paid by loan, with a fixed-package line: no return at all.
        OrderBean loan = order();
        loan.setPayTypeId("24");
        loan.getProductList().get(1).setPromotionType("14");
        openLines(loan, "-1", null);
        click(line(0, R.id.cb_rp));
        assertEquals(ReturnDialogActivity.class, click(R.id.rl_return_purchase).getClass());
        assertEquals("使用1药贷-对公购买固定套餐的订单，不允许退货，感谢您的理解！", text(R.id.tv_describe));
        assertEquals(ReturnedPurchaseActivity.class, click(R.id.tv_submit_express).getClass());

        // Paid by loan, with a promoted line: only the whole order; confirming picks every line.
        OrderBean whole = order();
        whole.setPayTypeId("24");
        whole.getProductList().get(1).setPromotionType("12");
        openLines(whole, "-1", null);
        click(line(0, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        assertEquals("使用1药贷-对公购买的订单，只允许全部退货，感谢您的配合！", text(R.id.tv_describe));
        click(R.id.tv_submit_express);
        assertTrue(((CheckBox) line(1, R.id.cb_rp)).isChecked());

        // Paid otherwise, with a fixed-package line picked: confirming drops that line.
        OrderBean fixed = order();
        fixed.getProductList().get(1).setPromotionType("14");
        openLines(fixed, "-1", null);
        click(line(0, R.id.cb_rp));
        click(line(1, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        assertEquals("选中商品包含固定套餐商品，不允许退货，感谢您的配合！", text(R.id.tv_describe));
        click(R.id.tv_submit_express);
        assertFalse(((CheckBox) line(1, R.id.cb_rp)).isChecked());
        Map<?, ?> chosen = (Map<?, ?>) click(R.id.rl_return_purchase).getIntent().getSerializableExtra("map");
        assertEquals(1, chosen.size());
    }

    /** From the lines to the application form with the first line picked. */
    private Activity openApplication() {
        openLines(order(), "-1", null);
        click(line(0, R.id.cb_rp));
        return click(R.id.rl_return_purchase);
    }

    @Test
    public void incompleteApplicationIsRefused() throws Exception {
        openApplication();
        click(R.id.ll_submit_return);
        assertEquals("请选申请原因！", toast());
        click(R.id.rl_choose_reason);
        // A mail-back reason offers no pickup.
        tap("买多了/不想要了");
        click(R.id.tv_submit_reason);
        assertEquals("客户寄回", text(R.id.tv_return_type));
        click(R.id.rl_choose_reason);
        tap("商品质量问题");
        click(R.id.tv_submit_reason);
        click(R.id.ll_submit_return);
        assertEquals("请选择退回方式！", toast());
        click(R.id.cb_return_type_one);
        click(R.id.ll_submit_return);
        assertEquals("请填写问题描述！", toast());
        type(R.id.et_reason_dec, "外箱破损");
        click(R.id.ll_submit_return);
        assertEquals("请先上传图片！", toast());
        click(R.id.iv_select_photo);
        pickPhoto();
        click(R.id.input_name);
        click(R.id.check_order_input_confirm);
        click(R.id.ll_submit_return);
        assertEquals("请填写寄件人！", toast());
        click(R.id.input_name);
        type(R.id.check_order_input_et, "张三");
        click(R.id.check_order_input_confirm);
        click(R.id.input_phone);
        click(R.id.check_order_input_confirm);
        click(R.id.ll_submit_return);
        assertEquals("请填写寄件人联系方式！", toast());
        assertTrue(backend.calls("aftersales/ocs/saveOcsRmaApply").isEmpty());
    }

    @Test
    public void photosAreUploadedPreviewedAndDeleted() throws Exception {
        openApplication();
        click(R.id.rl_choose_reason);
        tap("买多了/不想要了");
        click(R.id.tv_submit_reason);
        click(R.id.cb_return_type_two);
        type(R.id.et_reason_dec, "不需要了");
        click(R.id.iv_select_photo);
        assertEquals(SelectPicWayActivity.class, host.top().getClass());
        assertEquals(10, host.top().getIntent().getIntExtra("select_pic_num", 0));
        pickPhoto();
        Backend.Call upload = backend.calls("uploadfile").get(0);
        assertEquals("yc", upload.params.get("tag"));
        assertTrue(upload.params.get("filename").endsWith(".jpg"));
        assertEquals((byte) 0xFF, upload.files.get("file")[0]);
        assertEquals(1, rows(R.id.reason_photo));

        // Deleted in the big view: the form no longer holds it.
        assertEquals(BigImageActivity.class, click(row(R.id.reason_photo, 0).findViewById(R.id.tv_return_img)).getClass());
        click(R.id.delete_img);
        assertEquals(0, rows(R.id.reason_photo));
        click(R.id.ll_submit_return);
        assertEquals("请先上传图片！", toast());

        click(R.id.iv_select_photo);
        pickPhoto();
        click(row(R.id.reason_photo, 0).findViewById(R.id.iv_return_del));
        assertEquals(0, rows(R.id.reason_photo));
        click(R.id.ll_submit_return);
        assertEquals("请先上传图片！", toast());
    }

    @Test
    public void smallClaimGoesThroughTheRefundBank() throws Exception {
        seedRegions();
        ReturnTypeBean claim = new Gson().fromJson("{\"typeId\":\"-3\",\"typeName\":\"理赔\",\"applyClaimType\":\"2\","
                + "\"claimAmountLimit\":{\"rapidAmountLimit\":500,\"smallAmountLimit\":50}}", ReturnTypeBean.class);
        openLines(order(), "-3", claim);
        assertEquals("小额理赔", text(R.id.tv_return_purchase));
        click(line(0, R.id.cb_rp));
        for (int i = 0; i < 4; i++) {
            click(line(0, R.id.iv_plus));
        }
        assertTrue(host.until(() -> "理赔金额 ¥62.50".equals(text(R.id.return_txt))));
        click(R.id.rl_return_purchase);
        assertEquals("当前金额不符合理赔要求", toast());
        click(line(0, R.id.iv_minus));
        Activity application = click(R.id.rl_return_purchase);
        assertEquals(ReturnActivity.class, application.getClass());
        assertEquals("运输破损", text(R.id.tv_reason));
        assertTrue(host.until(() -> "下一步".equals(text(R.id.submit))));
        type(R.id.et_reason_dec, "运输途中外箱压坏");
        click(R.id.iv_select_photo);
        pickPhoto();

        assertEquals(ReturnInputBankActivity.class, click(R.id.ll_submit_return).getClass());
        await("aftersales/ocs/queryOcsBankInfo", 1);
        assertEquals("2", last("aftersales/ocs/queryOcsBankInfo").params.get("rmaBizType"));
        assertEquals("杭州安康大药房", text(R.id.et_account_name));
        click(R.id.tv_submit);
        assertEquals("请选择开户市！", toast());
        click(R.id.et_bank_city);
        tap("浙江省");
        tap("杭州市");
        tap("西湖区");
        assertTrue(host.until(() -> "杭州市".equals(text(R.id.et_bank_city))));
        click(R.id.tv_submit);
        assertEquals("请选择银行类型！", toast());
        click(R.id.et_bank_type);
        await("invoiceUserInfo/getBankTypes", 1);
        type(R.id.et_search_content, "工商");
        assertEquals(1, rows(R.id.recyclerView));
        tap("中国工商银行");
        click(R.id.tv_submit);
        assertEquals("请输入正确的开户行！", toast());
        click(R.id.ll_bank_name);
        await("pay/ycapp/bank/listBankInfoListByCityCode", 1);
        assertEquals(2, rows(R.id.recyclerView));
        type(R.id.et_search_content, "西湖");
        tap("中国工商银行杭州西湖支行");
        type(R.id.et_bank_id, "6");
        click(R.id.tv_submit);
        assertEquals("请输入银行账户！", toast());
        type(R.id.et_bank_id, "6222020202020202");
        type(R.id.et_account_name, "王");
        click(R.id.tv_submit);
        assertEquals("请输入正确的开户名！", toast());
        type(R.id.et_account_name, "王药师");
        click(R.id.tv_submit);
        assertEquals("请阅读并同意免责条款！", toast());
        assertEquals(RefundAgreeNoticeActivity.class, click(R.id.tv_agree_notice).getClass());
        click(R.id.iv_close);
        click(R.id.cb_check_box);
        click(R.id.tv_submit);

        await("aftersales/ocs/saveOcsRmaApply", 1);
        Map<String, String> apply = last("aftersales/ocs/saveOcsRmaApply").params;
        assertEquals("1", apply.get("bankType"));
        assertEquals("中国工商银行杭州西湖支行", apply.get("bankName"));
        assertEquals("6222020202020202", apply.get("bankAccountNo"));
        assertEquals("王药师", apply.get("bankAccountName"));
        assertEquals("杭州市", apply.get("openBankCity"));
        assertEquals("2", apply.get("rmaBizType"));
        assertEquals("152", apply.get("reasonId"));
        assertEquals("4_9001", apply.get("selectedGoods"));
        assertEquals("申请已受理!", dialog());
        assertNull(confirmDialog());
        assertEquals(1, statusChanges);
    }
}
