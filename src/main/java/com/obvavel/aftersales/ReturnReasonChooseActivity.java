/*
 * Shows a single-choice list of return reasons and sends the chosen one back to the screen that
 * opened it. initIntentData reads the id of the reason to pre-check and bindListeners shows
 * progress and asks the presenter for data. showReasons receives the list, marks which entry is
 * checked and attaches the adapter, whose click listener moves the check. On submit the first
 * checked reason and the whole list go back with result code 4. Progress is hidden by showReasons
 * or by logNotice, which also toasts the message.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.aftersales.adapter.ChooseReasonAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesReturnPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;

import java.util.ArrayList;

public class ReturnReasonChooseActivity extends BaseActivity<AfterSalesReturnPresenter>
        implements ReturnView {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return_reason_choose;
    }

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected void onPreInit() {
        presenter = new AfterSalesReturnPresenter(this, this);
    }

    @Override
    protected void initViews() {
        ivClose = (ImageView) findViewById(R.id.address_close_btn);
        rvExpress = (RecyclerView) findViewById(R.id.rv_choose_express);
        tvSubmit = (TextView) findViewById(R.id.tv_submit_reason);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the first checked reason. The checked flags come from showReasons and the
                // adapter click listener, and that listener leaves exactly one entry checked.
                for (int i = 0; i < reasons.size(); i++) {
                    if (reasons.get(i).isChecked()) {
                        selectedIndex = i;
                        hasSelection = true;
                        break;
                    }
                }
                // When no reason is checked, the activity finishes without calling setResult, so
                // the caller gets Android's default cancelled result and no data.
                if (hasSelection) {
                    Intent intent = new Intent();
                    // The chosen reason goes under the key "express", and the full list with its
                    // check flags goes under "reasonDataArrayList".
                    intent.putExtra("express", reasons.get(selectedIndex));
                    intent.putParcelableArrayListExtra("reasonDataArrayList", reasons);
                    setResult(4, intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void bindListeners() {
        showProgress();
        // The progress indicator shown here stays up until showReasons or logNotice dismisses it.
        presenter.loadReturnPickup("8");
    }

    /**
     * Index of the chosen reason in reasons. It starts at 0 and is set by the adapter click
     * listener or by the submit scan.
     */
    private int selectedIndex;
    /**
     * Id of the reason to pre-check. initIntentData replaces it with the "reasonId" extra, and
     * showReasons compares it with equals against each reason's id.
     */
    private String reasonId = "";

    @Override
    protected void initIntentData() {
        super.initIntentData();
        reasonId = getIntent().getStringExtra("reasonId");
    }

    private ImageView ivClose;
    private RecyclerView rvExpress;
    private TextView tvSubmit;

    /**
     * The ReturnView callbacks with empty bodies take no action on this screen.
     */
    @Override
    public void showLoading(String tips) {

    }

    @Override
    public void showToast2(String msg) {

    }

    @Override
    public void showChildOrders(ArrayList<ChildOrderIdData> orders) {

    }

    @Override
    public void showRmaCounts(ArrayList<RmaCountsData> counts) {

    }

    private ArrayList<ReasonData> reasons = new ArrayList<>();

    /**
     * Replaces the held list and sets each entry's checked flag by comparing its id with reasonId.
     * For example, with reasonId "12" and ids "10" and "12", only the second is checked. It then
     * builds a new layout manager and adapter on every call.
     */
    @Override
    public void showReasons(ArrayList<ReasonData> reasons) {
        dismissProgress();
        this.reasons = reasons;
        for (int i = 0; i < this.reasons.size(); i++) {
            if (reasonId.equals(this.reasons.get(i).getId())) {
                this.reasons.get(i).setChecked(true);
            } else {
                this.reasons.get(i).setChecked(false);
            }
        }
        rvExpress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseReasonAdapter(this, this.reasons, reasonId);
        rvExpress.setAdapter(adapter);
        adapter.setListener(new ChooseReasonAdapter.OnReasonClickListener() {
            @Override
            public void onReasonSelected(int pos) {
                // Unchecks every reason, checks only pos and redraws the whole list, which keeps
                // the choice single.
                selectedIndex = pos;
                for (int i = 0; i < ReturnReasonChooseActivity.this.reasons.size(); i++) {
                    ReturnReasonChooseActivity.this.reasons.get(i).setChecked(false);
                }
                ReturnReasonChooseActivity.this.reasons.get(pos).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private ChooseReasonAdapter adapter;

    @Override
    public void showExpressList(ArrayList<ExpressData> expresses) {

    }

    @Override
    public void showReturnBank(ReturnBankBean returnBankBean) {

    }

    @Override
    public void showSuccess(String message) {

    }

    /**
     * Set to true by the submit handler once it finds a checked reason; it decides whether a
     * result is set.
     */
    boolean hasSelection = false;

    @Override
    public void logError(String code, String message, Throwable e) {

    }

    @Override
    public void logWarning(String code, String message, Throwable e) {

    }

    @Override
    public void logInfo(String code, String message, Throwable e) {

    }

    @Override
    public void logDebug(String code, String message, Throwable e) {

    }

    @Override
    public void logAlert(String code, String message, Throwable e) {

    }

    @Override
    public void logVerbose(String code, String message, Throwable e) {

    }

    /**
     * The only log callback with a body here: it hides the progress indicator and shows the
     * message as a short toast.
     */
    @Override
    public void logNotice(String code, String message, Throwable e) {
        dismissProgress();
        ToastUtils.showShort(message);
    }

    @Override
    public void logTrace(String code, String message, Throwable e) {

    }
}
