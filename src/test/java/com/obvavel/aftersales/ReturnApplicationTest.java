/*
 * Walks the return, exchange, delivery return and small claim flows from an order's after-sales
 * entry, through the lines screen and the application form, and for a claim through the refund
 * bank form. It then checks the requests the backend recorded and the row the history adds.
 * openLines picks a return type on the entry and waits for the returnable counts to load; line and
 * lineText read one view of a row in the lines list; listed confirms the success dialog and
 * returns the new history row. Picked goods are sent as count_orderDetailId, so each expected
 * value can be traced from the clicks that set the count. Validation is checked through the toast
 * each incomplete submit shows and through the absence of a save request.
 */
package com.obvavel.aftersales;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvavel.BigImageActivity;
import com.obvavel.R;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;

import backend.Backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Return / exchange / claim application from the entry of a stand-in order: lines and
 * quantities, the application, the refund bank, the history after a submit, photos, and the
 * picker for the receiver's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ReturnApplicationTest extends AfterSalesScreens {

    /** The order's lines for the return type chosen on its entry, with their returnable counts. */
    private Activity openLines(String orderId, String typeName) {
        openEntry(orderId);
        // The returnable counts: of the delivery for a marketplace return, of the child order otherwise.
        String counts = "退货退款".equals(typeName) ? "api/order/listPaginationReturn" : "erp/ycSalesOrder/getRmaCountsByOrderId";
        // The calls made so far are counted first, so await waits for the load that the choice
        // triggers and not an earlier one; with two earlier loads, for example, it waits for the
        // third.
        int loads = backend.calls(counts).size();
        choose(typeName);
        return await(counts, loads + 1);
    }

    private View line(int position, int id) {
        return row(R.id.rv_return_purchase, position).findViewById(id);
    }

    private String lineText(int position, int id) {
        return text(row(R.id.rv_return_purchase, position), id);
    }

    /** The confirmed success dialog leaves the entry on its history, which lists the new application last. */
    private View listed(int rows) {
        // The dialog carries the acceptance message, and confirming it returns to the entry
        // screen.
        assertEquals("申请已受理!", dialog());
        assertEquals(AfterSalesActivity.class, confirmDialog().getClass());
        // The submit must have counted exactly one status change.
        assertEquals(1, statusChanges);
        // The new application is the last of the given number of rows, so its index is rows - 1.
        return history(rows).getChildAt(rows - 1);
    }

    @Test
    public void linesArePickedWithinTheirReturnableCounts() {
        openLines("YC20240001", "退换货");
        // The number shown is the child order, which is the entry's id with "-1", after three
        // spaces.
        assertEquals("订单   YC20240001-1", text(R.id.tv_order_id));
        assertEquals(3, rows(R.id.rv_return_purchase));
        assertEquals("阿莫西林胶囊 联邦", lineText(0, R.id.tv_product_name));
        assertEquals("¥ 12.50", lineText(0, R.id.price));
        // Each row shows its returnable count: 5 for the first row and 4 for the second.
        assertEquals("可退数量5件", lineText(0, R.id.tv_max_num));
        assertEquals("板蓝根颗粒 白云山", lineText(1, R.id.tv_product_name));
        assertEquals("可退数量4件", lineText(1, R.id.tv_max_num));
        // The near-expiry marker opens a dialog stating the rule, which is closed with its confirm
        // button.
        click(line(0, R.id.valid_instruction));
        assertEquals("该商品近效期，退货后不可再次购买", dialog());
        confirmDialog();

        // Going on with nothing picked only shows a toast.
        click(R.id.rl_return_purchase);
        assertEquals("请选择商品！", toast());
        click(line(0, R.id.cb_rp));
        // Ticking the row sets its count to 1, so four presses reach the limit of 5 and the fifth
        // is refused with a toast, leaving the count at 5.
        for (int i = 0; i < 5; i++) {
            click(line(0, R.id.iv_plus));
        }
        assertEquals("申请数量不能大于最大可退换货数量！", toast());
        assertEquals("5", lineText(0, R.id.tv_applocation_number));
        // The latest claims-info request holds the capped count 5 for detail 9001.
        assertEquals("[{\"count\":\"5\",\"orderDetailId\":\"9001\"}]", last("aftersales/ocs/batchGetClaimsInfo").params.get("claimsOrderInfoDTOList"));
        // Select-all gives one piece to each line that can be returned and has none yet.
        click(R.id.cb_check_all);
        // The second row, which was still unpicked, is ticked with one piece, and the first row
        // keeps its 5.
        assertTrue(((CheckBox) line(1, R.id.cb_rp)).isChecked());

        Activity application = click(R.id.rl_return_purchase);
        assertEquals(ReturnActivity.class, application.getClass());
        assertEquals("订单   YC20240001-1", text(R.id.tv_order_id));
        assertEquals(2, ((LinearLayout) find(R.id.ll_pic_list)).getChildCount());
        // The chosen lines reach the form as a serialized map from line to count, read back here
        // with an unchecked cast.
        Map<OrderProductBeanBean, Integer> chosen = (Map<OrderProductBeanBean, Integer>) application.getIntent().getSerializableExtra("map");
        int pieces = 0;
        for (Map.Entry<OrderProductBeanBean, Integer> entry : chosen.entrySet()) {
            // Weighting each count by its orderDetailId lets one number check both pairs: 5 × 9001
            // + 1 × 9002 = 54007.
            pieces += entry.getValue() * Integer.parseInt(entry.getKey().getOrderDetailId());
        }
        assertEquals(5 * 9001 + 9002, pieces);
        click(R.id.rl_more_product);
        assertEquals(ReturnCommodityActivity.class, host.top().getClass());
        assertEquals(2, rows(R.id.rv_choose_commodity));
    }

    @Test
    public void returnWithPickupIsSubmittedListedAndCancelled() throws Exception {
        openLines("YC20240001", "退换货");
        // Ticking gives 1 piece and one press gives 2 pieces of detail 9001, sent below as 2_9001.
        click(line(0, R.id.cb_rp));
        click(line(0, R.id.iv_plus));
        click(R.id.rl_return_purchase);
        // The form loads the receiver address for the order first, and the receiver views can only
        // be checked after that.
        await("gatewayApi/eas/aftersales/ocs/getAddressByOrderId", 1);
        // Self-run order billed with a special invoice: the red bill and the receiver show.
        assertEquals(View.VISIBLE, find(R.id.red_bill_layout).getVisibility());
        assertEquals("王药师", text(R.id.receiver_name_tv));
        click(R.id.need_cb);
        click(R.id.receiver_info_layout);
        // The edit dialog starts with the order's phone, which is replaced here and later sent as
        // mobilePhone.
        assertEquals("13800000001", text(R.id.modify_phone_et));
        type(R.id.modify_phone_et, "13900000002");
        // The four levels of the address database that the start's refresh filled.
        click(R.id.modify_address_tv);
        tap("广东省");
        tap("深圳市");
        tap("南山区");
        tap("南头街道");
        // The picked levels show space-separated in the address field and joined without spaces as
        // the start of the detail address.
        assertTrue(host.until(() -> "广东省 深圳市 南山区 南头街道".equals(text(R.id.modify_address_tv))));
        assertEquals("广东省深圳市南山区南头街道", text(R.id.modify_detail_address_et));
        // The typed text replaces the prefilled detail, and the receiver row then shows only the
        // typed detail.
        type(R.id.modify_detail_address_et, "南头大街8号");
        click(R.id.modify_submit_btn);
        assertEquals("南头大街8号", text(R.id.receiver_address_tv));

        click(R.id.rl_choose_reason);
        tap("商品质量问题");
        click(R.id.tv_submit_reason);
        assertEquals("商品质量问题", text(R.id.tv_reason));
        assertEquals("上门取件", text(R.id.tv_return_type));
        click(R.id.cb_return_type_one);
        // Choosing pickup fills in the carrier and a default time slot.
        assertEquals("顺丰速运", text(R.id.tv_carrier));
        assertEquals("明天 09:00-11:00", text(R.id.tv_pick_time));
        click(R.id.choose_time);
        tap("14:00-16:00");
        // Picking another slot keeps the default day and takes the new hours, and the slot's
        // start, with seconds added, is sent as pickupStartTime.
        assertEquals("2024-06-11 14:00-16:00", text(R.id.tv_pick_time));
        click(R.id.input_name);
        type(R.id.check_order_input_et, "张三");
        click(R.id.check_order_input_confirm);
        assertEquals("张三", text(R.id.tv_sender));
        type(R.id.et_reason_dec, "外箱破损，药盒压坏");
        click(R.id.iv_select_photo);
        // The picked photo is sent in attachments as a URL under the backend's upload/ path.
        pickPhoto();

        click(R.id.ll_submit_return);
        await("aftersales/ocs/saveOcsRmaApply", 1);
        Map<String, String> apply = last("aftersales/ocs/saveOcsRmaApply").params;
        assertEquals("YC20240001-1", apply.get("orderId"));
        assertEquals("2_9001", apply.get("selectedGoods"));
        // Reason 146 is the quality reason picked above, type 0 marks a return, and MIB is the
        // backWay that the pickup choice sends.
        assertEquals("146", apply.get("reasonId"));
        assertEquals("0", apply.get("type"));
        assertEquals("MIB", apply.get("backWay"));
        assertEquals("2024-06-11 14:00:00", apply.get("pickupStartTime"));
        assertEquals("张三", apply.get("pickupConsignee"));
        assertEquals("1", apply.get("returnVoucherState"));
        assertEquals("13900000002", apply.get("mobilePhone"));
        assertEquals("南头大街8号", apply.get("address"));
        assertTrue(apply.get("attachments").startsWith("[\"" + backend.url() + "upload/"));

        View row = listed(1);
        assertEquals("待审核", text(row, R.id.tv_return_status));
        assertEquals("退货   上门取件", text(row, R.id.tv_return_way));
        // The listed amount is 2 pieces at ¥12.50 each, which is ¥25.00.
        assertEquals("¥ 25.00", text(row, R.id.tv_return_check_price));
        // The new pending application can be cancelled straight from its row.
        cancel(history(1), 0);
    }

    @Test
    public void exchangeIsRefusedUntilCompleteThenSubmittedAndListed() throws Exception {
        openLines("YC20240001", "退换货");
        click(line(1, R.id.cb_rp));
        // The exchange button opens the same form as a return, and its submit is sent with type 1.
        assertEquals(ReturnActivity.class, click(R.id.rl_change_purchase).getClass());
        // Each submit below is refused with one toast naming the first missing item, in this
        // order: reason, return way, description, photo, sender name, sender phone.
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
        // Once the reason changes, no return way counts as chosen, even though mail-back was shown
        // for the earlier reason.
        assertEquals("请选择退回方式！", toast());
        click(R.id.cb_return_type_one);
        click(R.id.ll_submit_return);
        assertEquals("请填写问题描述！", toast());
        type(R.id.et_reason_dec, "批号与订单不符");
        click(R.id.ll_submit_return);
        assertEquals("请先上传图片！", toast());
        click(R.id.iv_select_photo);
        pickPhoto();
        click(R.id.input_name);
        // Confirming the name dialog while it is empty leaves the sender unset, so the submit is
        // still refused.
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
        // None of the refused submits reached the save endpoint.
        assertTrue(backend.calls("aftersales/ocs/saveOcsRmaApply").isEmpty());

        click(R.id.input_phone);
        type(R.id.check_order_input_et, "13900000003");
        click(R.id.check_order_input_confirm);
        click(R.id.ll_submit_return);
        await("aftersales/ocs/saveOcsRmaApply", 1);
        Map<String, String> apply = last("aftersales/ocs/saveOcsRmaApply").params;
        assertEquals("1", apply.get("type"));
        assertEquals("1_9002", apply.get("selectedGoods"));
        // The sender phone typed in the dialog is sent as pickupMobilePhone.
        assertEquals("13900000003", apply.get("pickupMobilePhone"));
        View row = listed(1);
        assertEquals("换货   上门取件", text(row, R.id.tv_return_way));
        // A pending exchange can still be cancelled.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cancel_return).getVisibility());
    }

    @Test
    public void returnDuringDeliveryTakesTheDeliveredCounts() throws Exception {
        openLines("MP3001", "退货退款");
        // send_num shows the 5 pieces delivered, of which only 3 can still be returned.
        assertEquals("5", lineText(0, R.id.send_num));
        assertEquals("已发5件，可退3件", lineText(0, R.id.tv_max_num));
        // A delivery return offers no exchange.
        assertEquals(View.GONE, find(R.id.rl_change_purchase).getVisibility());
        click(line(0, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        click(R.id.rl_choose_reason);
        tap("商品质量问题");
        click(R.id.tv_submit_reason);
        // Lines still being delivered only go back by mail.
        assertEquals("客户寄回", text(R.id.tv_return_type));
        // The pickup option is hidden, not just left unselected.
        assertEquals(View.GONE, find(R.id.cb_return_type_two).getVisibility());
        type(R.id.et_reason_dec, "少量多发");
        click(R.id.iv_select_photo);
        pickPhoto();
        click(R.id.ll_submit_return);

        // A delivery return is saved through the order API instead of the after-sales save, and
        // ends with a success toast back on the entry.
        await("api/order/confirmSaleReturn", 1);
        assertEquals("申请成功！", toast());
        assertEquals(AfterSalesActivity.class, host.top().getClass());
        assertEquals(1, statusChanges);
        // jsonParams is a JSON array with one object per line, read here through Gson.
        JsonObject line = new Gson().fromJson(last("api/order/confirmSaleReturn").params.get("jsonParams"), com.google.gson.JsonArray.class)
                .get(0).getAsJsonObject();
        // Lines are keyed by delivery detail id, and ticking alone gives a returnCount of 1.
        assertEquals("D3001", line.get("orderDeliveryDetailId").getAsString());
        assertEquals("1", line.get("returnCount").getAsString());
        assertEquals("146", line.get("returnReason").getAsString());
        // The entry already lists one application, so the new delivery return is the second row.
        View row = history(2).getChildAt(1);
        assertEquals("配送中退货", text(row, R.id.tv_title));
        assertEquals("待审核", text(row, R.id.tv_status));
    }

    @Test
    public void loanPaymentAndFixedPackageRulesStopOrNarrowTheReturn() {
        // Paid by loan, with a fixed-package line: no return at all.
        openLines("YC2002", "退换货");
        click(line(1, R.id.cb_rp));
        // A blocked choice opens a rule dialog instead of the form.
        assertEquals(ReturnDialogActivity.class, click(R.id.rl_return_purchase).getClass());
        assertEquals("使用1药贷-对公购买固定套餐的订单，不允许退货，感谢您的理解！", text(R.id.tv_describe));
        // Confirming the loan fixed-package rule moves on to the returned-purchase screen.
        assertEquals(ReturnedPurchaseActivity.class, click(R.id.tv_submit_express).getClass());

        // Paid by loan, with a promoted line: only the whole order; confirming picks every line.
        openLines("YC2003", "退换货");
        click(line(1, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        assertEquals("使用1药贷-对公购买的订单，只允许全部退货，感谢您的配合！", text(R.id.tv_describe));
        click(R.id.tv_submit_express);
        // Confirming the whole-order rule ticks the first line as well, though only the second was
        // clicked.
        assertTrue(((CheckBox) line(0, R.id.cb_rp)).isChecked());

        // Paid otherwise, with a fixed-package line picked: confirming drops that line.
        openLines("YC2004", "退换货");
        click(line(0, R.id.cb_rp));
        click(line(1, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        assertEquals("选中商品包含固定套餐商品，不允许退货，感谢您的配合！", text(R.id.tv_describe));
        click(R.id.tv_submit_express);
        // Confirming drops the fixed-package line from the choice, so the next attempt goes
        // through with one line.
        assertFalse(((CheckBox) line(1, R.id.cb_rp)).isChecked());
        Map<?, ?> chosen = (Map<?, ?>) click(R.id.rl_return_purchase).getIntent().getSerializableExtra("map");
        assertEquals(1, chosen.size());
    }

    @Test
    public void photosAreUploadedShownPreviewedAndDeleted() throws Exception {
        openLines("YC20240001", "退换货");
        click(line(0, R.id.cb_rp));
        click(R.id.rl_return_purchase);
        click(R.id.rl_choose_reason);
        tap("买多了/不想要了");
        click(R.id.tv_submit_reason);
        // The second return way is chosen here, so that the photo is the only item missing later.
        click(R.id.cb_return_type_two);
        type(R.id.et_reason_dec, "不需要了");
        click(R.id.iv_select_photo);
        assertEquals(SelectPicWayActivity.class, host.top().getClass());
        // The picker is opened with 10 as select_pic_num.
        assertEquals(10, host.top().getIntent().getIntExtra("select_pic_num", 0));
        pickPhoto();
        Backend.Call upload = backend.calls("uploadfile").get(0);
        // The upload carries the tag yc and a .jpg file name.
        assertEquals("yc", upload.params.get("tag"));
        assertTrue(upload.params.get("filename").endsWith(".jpg"));
        // JPEG data starts with the byte 0xFF, so this checks that the file's content was sent.
        assertEquals((byte) 0xFF, upload.files.get("file")[0]);
        assertEquals(1, rows(R.id.reason_photo));
        // The thumbnail shows the photo the image host serves.
        ImageView thumbnail = row(R.id.reason_photo, 0).findViewById(R.id.tv_return_img);
        // The thumbnail loads asynchronously and is fetched once from upload/ plus the file name.
        assertTrue(host.until(() -> thumbnail.getDrawable() != null));
        assertEquals(1, backend.calls("upload/" + upload.params.get("filename")).size());

        // Previewed and deleted in the big view: the form no longer holds it.
        assertEquals(BigImageActivity.class, click(thumbnail).getClass());
        assertTrue(host.until(() -> ((ImageView) find(R.id.photo_view)).getDrawable() != null));
        // Deleting in the big view also removes the row from the form, so the submit is refused
        // for lack of a photo.
        click(R.id.delete_img);
        assertEquals(0, rows(R.id.reason_photo));
        click(R.id.ll_submit_return);
        assertEquals("请先上传图片！", toast());

        click(R.id.iv_select_photo);
        pickPhoto();
        // The delete badge on the row removes the photo the same way.
        click(row(R.id.reason_photo, 0).findViewById(R.id.iv_return_del));
        assertEquals(0, rows(R.id.reason_photo));
        click(R.id.ll_submit_return);
        assertEquals("请先上传图片！", toast());

        // Two photos at once, one too big for the upload service: the other one still shows.
        click(R.id.iv_select_photo);
        pickPhotos(8, 1200);
        assertEquals("图片为空或过大", toast());
        // The refused photo is dropped with a toast, while the accepted one keeps its row and the
        // strip stays visible.
        assertEquals(1, rows(R.id.reason_photo));
        assertEquals(View.VISIBLE, find(R.id.reason_photo).getVisibility());
    }

    @Test
    public void smallClaimGoesThroughTheRefundBank() throws Exception {
        openLines("YC20240001", "理赔");
        // For a claim, the continue button reads small claim.
        assertEquals("小额理赔", text(R.id.tv_return_purchase));
        click(line(0, R.id.cb_rp));
        // Ticking gives 1 piece and four presses give 5 pieces, 5 × ¥12.50 = ¥62.50, which the
        // claim check refuses; one minus brings it to 4 pieces, ¥50.00.
        for (int i = 0; i < 4; i++) {
            click(line(0, R.id.iv_plus));
        }
        assertTrue(host.until(() -> "理赔金额 ¥62.50".equals(text(R.id.return_txt))));
        click(R.id.rl_return_purchase);
        assertEquals("当前金额不符合理赔要求", toast());
        click(line(0, R.id.iv_minus));
        Activity application = click(R.id.rl_return_purchase);
        assertEquals(ReturnActivity.class, application.getClass());
        // The claim form comes with its reason preset, and its submit reads next step once loaded.
        assertEquals("运输破损", text(R.id.tv_reason));
        assertTrue(host.until(() -> "下一步".equals(text(R.id.submit))));
        type(R.id.et_reason_dec, "运输途中外箱压坏");
        click(R.id.iv_select_photo);
        pickPhoto();

        // The claim submit first opens the bank form, which loads the bank info with rmaBizType 2.
        assertEquals(ReturnInputBankActivity.class, click(R.id.ll_submit_return).getClass());
        await("aftersales/ocs/queryOcsBankInfo", 1);
        assertEquals("2", last("aftersales/ocs/queryOcsBankInfo").params.get("rmaBizType"));
        // The account name starts prefilled from that bank info.
        assertEquals("广州安康大药房", text(R.id.et_account_name));
        click(R.id.tv_submit);
        // The bank form checks city, bank type, branch, account number, account name and the
        // disclaimer, in that order, one toast at a time.
        assertEquals("请选择开户市！", toast());
        click(R.id.et_bank_city);
        tap("广东省");
        tap("广州市");
        tap("天河区");
        tap("五山街道");
        // Four levels are tapped, but the field keeps only the city.
        assertTrue(host.until(() -> "广州市".equals(text(R.id.et_bank_city))));
        click(R.id.tv_submit);
        assertEquals("请选择银行类型！", toast());
        click(R.id.et_bank_type);
        await("invoiceUserInfo/getBankTypes", 1);
        // The bank type list is filtered by the typed text down to one row.
        type(R.id.et_search_content, "工商");
        assertEquals(1, rows(R.id.recyclerView));
        tap("中国工商银行");
        click(R.id.tv_submit);
        assertEquals("请输入正确的开户行！", toast());
        // The branches of the bank in the chosen city.
        click(R.id.ll_bank_name);
        await("pay/ycapp/bank/listBankInfoListByCityCode", 1);
        // The branch list is requested with the code of the city picked above and can also be
        // filtered by text.
        assertEquals("440100", last("pay/ycapp/bank/listBankInfoListByCityCode").params.get("cityCode"));
        assertEquals(2, rows(R.id.recyclerView));
        type(R.id.et_search_content, "五山");
        tap("中国工商银行广州五山支行");
        // A one-digit account number is refused as missing.
        type(R.id.et_bank_id, "6");
        click(R.id.tv_submit);
        assertEquals("请输入银行账户！", toast());
        type(R.id.et_bank_id, "6222020202020202");
        // A one-character name is refused.
        type(R.id.et_account_name, "王");
        click(R.id.tv_submit);
        assertEquals("请输入正确的开户名！", toast());
        type(R.id.et_account_name, "王药师");
        click(R.id.tv_submit);
        assertEquals("请阅读并同意免责条款！", toast());
        // The disclaimer opens in its own screen, and its box still has to be ticked.
        assertEquals(RefundAgreeNoticeActivity.class, click(R.id.tv_agree_notice).getClass());
        click(R.id.iv_close);
        click(R.id.cb_check_box);
        click(R.id.tv_submit);

        await("aftersales/ocs/saveOcsRmaApply", 1);
        Map<String, String> apply = last("aftersales/ocs/saveOcsRmaApply").params;
        // The bank type is sent as the id of the picked type, together with the branch name,
        // account, holder and city.
        assertEquals("1", apply.get("bankType"));
        assertEquals("中国工商银行广州五山支行", apply.get("bankName"));
        assertEquals("6222020202020202", apply.get("bankAccountNo"));
        assertEquals("王药师", apply.get("bankAccountName"));
        assertEquals("广州市", apply.get("openBankCity"));
        assertEquals("2", apply.get("rmaBizType"));
        assertEquals("152", apply.get("reasonId"));
        // Reason 152 is the preset claim reason, and 4_9001 is the 4 pieces left after the minus.
        assertEquals("4_9001", apply.get("selectedGoods"));
        View row = listed(1);
        // The history row shows small claim in the shop name field, with the ¥50.00 amount.
        assertEquals("小额理赔", text(row, R.id.tv_shop_name));
        assertEquals("¥ 50.00", text(row, R.id.tv_return_check_price));
    }
}
