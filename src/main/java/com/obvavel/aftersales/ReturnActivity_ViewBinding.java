/*
 * Binds the views of ReturnActivity's layout into the activity's fields and routes clicks on
 * twelve of them to its single onClickView method; unbind undoes all of this. The constructor
 * looks each view up by resource id in source and assigns it to the target field, casting it when
 * the field has a narrower type. Views that also receive clicks are kept in private fields here so
 * that unbind can detach their listeners later. The constructor runs on the UI thread against an
 * inflated layout, and unbind may be called only once per binding.
 */
package com.obvavel.aftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind uses its null state to reject a second
     * call.
     */
    private ReturnActivity target;

    /**
     * Each of these twelve fields holds a view that was given a click listener, kept only so
     * unbind can remove that listener; the same views also sit in target's fields, but unbind
     * clears those first.
     */
    private View noNeedCbView;
    private View needCbView;
    private View receiverInfoLayoutView;
    private View modifyLayoutView;
    private View shadowView;
    private View closePopupIvView;
    private View modifyAddressTvView;
    private View modifySubmitBtnView;
    private View clearPhoneIvView;
    private View chooseTimeView;
    private View inputPhoneView;
    private View inputNameView;

    /**
     * Each required lookup throws if the id is missing from source, and each typed lookup or cast
     * throws if the view is of another class, so a layout change that drops or retypes one of
     * these ids fails here at binding time rather than later inside the activity.
     */
    @UiThread
    public ReturnActivity_ViewBinding(ReturnActivity target, View source) {
        this.target = target;

        target.et_reason_dec = Utils.findRequiredViewAsType(source, R.id.et_reason_dec, "field 'et_reason_dec'", EditText.class);
        target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
        target.tvSingleCustomerTips = Utils.findRequiredViewAsType(source, R.id.tv_single_customer_tips, "field 'tvSingleCustomerTips'", TextView.class);
        target.rl_choose_reason = Utils.findRequiredViewAsType(source, R.id.rl_choose_reason, "field 'rl_choose_reason'", RelativeLayout.class);
        target.rlBrokenPay = Utils.findRequiredViewAsType(source, R.id.rl_broken_pay, "field 'rlBrokenPay'", RelativeLayout.class);
        target.tvBrokenPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_broken_pay_money, "field 'tvBrokenPayMoney'", TextView.class);
        target.ivSelectPhoto = Utils.findRequiredViewAsType(source, R.id.iv_select_photo, "field 'ivSelectPhoto'", ImageView.class);
        target.rvReasonPhoto = Utils.findRequiredViewAsType(source, R.id.reason_photo, "field 'rvReasonPhoto'", RecyclerView.class);
        target.llPicList = Utils.findRequiredViewAsType(source, R.id.ll_pic_list, "field 'llPicList'", LinearLayout.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
        target.llSubmitReturn = Utils.findRequiredViewAsType(source, R.id.ll_submit_return, "field 'llSubmitReturn'", LinearLayout.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.rv_pic_list = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'rv_pic_list'", RecyclerView.class);
        target.cbReturnTypeOne = Utils.findRequiredViewAsType(source, R.id.cb_return_type_one, "field 'cbReturnTypeOne'", CheckBox.class);
        target.cbReturnTypeTwo = Utils.findRequiredViewAsType(source, R.id.cb_return_type_two, "field 'cbReturnTypeTwo'", CheckBox.class);
        target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tvReturnType'", TextView.class);
        target.tvReturnTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_return_type_two, "field 'tvReturnTypeTwo'", TextView.class);
        target.llCheckReturnType = Utils.findRequiredViewAsType(source, R.id.ll_check_return_type, "field 'llCheckReturnType'", LinearLayout.class);
        target.rlMoreProduct = Utils.findRequiredViewAsType(source, R.id.rl_more_product, "field 'rlMoreProduct'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any view type with this id satisfies it; the same
        // holds for receiverInfoLayout, modifyLayout, shadow and closePopupIv.
        target.redBillLayout = Utils.findRequiredView(source, R.id.red_bill_layout, "field 'redBillLayout'");
        // Reused for each clickable view in turn: found once, cast into the target field, saved in
        // a private field for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.no_need_cb, "field 'noNeedCb' and method 'onClickView'");
        target.noNeedCb = Utils.castView(view, R.id.no_need_cb, "field 'noNeedCb'", ImageView.class);
        noNeedCbView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, and it captures
        // the constructor's target parameter rather than this.target, so clearing this.target
        // alone would not release the activity; unbind must also remove the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding calls this same method with the clicked
                // view, so ReturnActivity has to tell the views apart from the view it receives.
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.need_cb, "field 'needCb' and method 'onClickView'");
        target.needCb = Utils.castView(view, R.id.need_cb, "field 'needCb'", ImageView.class);
        needCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.receiver_info_layout, "field 'receiverInfoLayout' and method 'onClickView'");
        target.receiverInfoLayout = view;
        receiverInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'receiverNameTv'", TextView.class);
        target.receiverPhoneTv = Utils.findRequiredViewAsType(source, R.id.receiver_phone_tv, "field 'receiverPhoneTv'", TextView.class);
        target.receiverAddressTv = Utils.findRequiredViewAsType(source, R.id.receiver_address_tv, "field 'receiverAddressTv'", TextView.class);
        // The field is named modifyLayout, but the id looked up is modify_address_popup; renaming
        // either side must keep this pairing intact.
        view = Utils.findRequiredView(source, R.id.modify_address_popup, "field 'modifyLayout' and method 'onClickView'");
        target.modifyLayout = view;
        modifyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shadow, "field 'shadow' and method 'onClickView'");
        target.shadow = view;
        shadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'closePopupIv' and method 'onClickView'");
        target.closePopupIv = view;
        closePopupIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These three edit fields get no listeners, so they need no entry in unbind's listener
        // section.
        target.modifyNameEt = Utils.findRequiredViewAsType(source, R.id.modify_name_et, "field 'modifyNameEt'", EditText.class);
        target.modifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.modify_phone_et, "field 'modifyPhoneEt'", EditText.class);
        target.modifyDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.modify_detail_address_et, "field 'modifyDetailAddressEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.modify_address_tv, "field 'modifyAddressTv' and method 'onClickView'");
        target.modifyAddressTv = Utils.castView(view, R.id.modify_address_tv, "field 'modifyAddressTv'", TextView.class);
        modifyAddressTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_submit_btn, "field 'modifySubmitBtn' and method 'onClickView'");
        target.modifySubmitBtn = Utils.castView(view, R.id.modify_submit_btn, "field 'modifySubmitBtn'", TextView.class);
        modifySubmitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The id clear_img feeds the field clearPhoneIv; the description string names the field,
        // and that name is what the error for a missing view reports.
        view = Utils.findRequiredView(source, R.id.clear_img, "field 'clearPhoneIv' and method 'onClickView'");
        target.clearPhoneIv = Utils.castView(view, R.id.clear_img, "field 'clearPhoneIv'", ImageView.class);
        clearPhoneIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_time, "field 'chooseTime' and method 'onClickView'");
        target.chooseTime = Utils.castView(view, R.id.choose_time, "field 'chooseTime'", LinearLayout.class);
        chooseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_phone, "field 'inputPhone' and method 'onClickView'");
        target.inputPhone = Utils.castView(view, R.id.input_phone, "field 'inputPhone'", LinearLayout.class);
        inputPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_name, "field 'inputName' and method 'onClickView'");
        target.inputName = Utils.castView(view, R.id.input_name, "field 'inputName'", LinearLayout.class);
        inputNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The remaining lookups are plain field bindings; their order only decides which missing
        // id is reported first.
        target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
        target.tvSenderPhone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tvSenderPhone'", TextView.class);
        target.returnPickView = Utils.findRequiredViewAsType(source, R.id.return_pick_view, "field 'returnPickView'", LinearLayout.class);
        target.tvCarrier = Utils.findRequiredViewAsType(source, R.id.tv_carrier, "field 'tvCarrier'", TextView.class);
        target.pickAddress = Utils.findRequiredViewAsType(source, R.id.pick_address, "field 'pickAddress'", TextView.class);
        target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    }

    /**
     * Clears the binding in two passes: first every view field on the activity, then the listener
     * on each of the twelve click views held here.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReturnActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any field is cleared, which marks the binding as spent.
        this.target = null;

        target.et_reason_dec = null;
        target.tv_text_num = null;
        target.tvSingleCustomerTips = null;
        target.rl_choose_reason = null;
        target.rlBrokenPay = null;
        target.tvBrokenPayMoney = null;
        target.ivSelectPhoto = null;
        target.rvReasonPhoto = null;
        target.llPicList = null;
        target.tv_reason = null;
        target.arrowImg = null;
        target.llSubmitReturn = null;
        target.submit = null;
        target.tvOrderId = null;
        target.rv_pic_list = null;
        target.cbReturnTypeOne = null;
        target.cbReturnTypeTwo = null;
        target.tvReturnType = null;
        target.tvReturnTypeTwo = null;
        target.llCheckReturnType = null;
        target.rlMoreProduct = null;
        target.redBillLayout = null;
        target.noNeedCb = null;
        target.needCb = null;
        target.receiverInfoLayout = null;
        target.receiverNameTv = null;
        target.receiverPhoneTv = null;
        target.receiverAddressTv = null;
        target.modifyLayout = null;
        target.shadow = null;
        target.closePopupIv = null;
        target.modifyNameEt = null;
        target.modifyPhoneEt = null;
        target.modifyDetailAddressEt = null;
        target.modifyAddressTv = null;
        target.modifySubmitBtn = null;
        target.clearPhoneIv = null;
        target.chooseTime = null;
        target.inputPhone = null;
        target.inputName = null;
        target.tvSender = null;
        target.tvSenderPhone = null;
        target.returnPickView = null;
        target.tvCarrier = null;
        target.pickAddress = null;
        target.tvPickTime = null;

        // Setting the listener to null drops the anonymous listener and, with it, the captured
        // activity; the private reference is then nulled as well.
        noNeedCbView.setOnClickListener(null);
        noNeedCbView = null;
        needCbView.setOnClickListener(null);
        needCbView = null;
        receiverInfoLayoutView.setOnClickListener(null);
        receiverInfoLayoutView = null;
        modifyLayoutView.setOnClickListener(null);
        modifyLayoutView = null;
        shadowView.setOnClickListener(null);
        shadowView = null;
        closePopupIvView.setOnClickListener(null);
        closePopupIvView = null;
        modifyAddressTvView.setOnClickListener(null);
        modifyAddressTvView = null;
        modifySubmitBtnView.setOnClickListener(null);
        modifySubmitBtnView = null;
        clearPhoneIvView.setOnClickListener(null);
        clearPhoneIvView = null;
        chooseTimeView.setOnClickListener(null);
        chooseTimeView = null;
        inputPhoneView.setOnClickListener(null);
        inputPhoneView = null;
        inputNameView.setOnClickListener(null);
        inputNameView = null;
    }
}
