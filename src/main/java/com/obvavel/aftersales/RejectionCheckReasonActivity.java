/*
 * Lets the user pick one rejection reason from a server-loaded list and returns it to the caller.
 * initIntentData reads the earlier chosen id, initViews sets up the list, adapter and buttons, and
 * bindListeners starts the load. handleReasons then fills the shared reasons list and marks the
 * entry matching that id. A tap on an item stores its position in selectedIndex, and submit sends
 * that item back with result code 4 under the "express" extra.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.adapter.ChooseRejectReasonAdapter;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.bean.RejectionReasonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择拒收原因
 */
public class RejectionCheckReasonActivity extends BaseActivity {

    private TextView submitButton;
    private RecyclerView reasonList;
    private ArrayList<RejectionReasonBean> reasons = new ArrayList<>();
    private ChooseRejectReasonAdapter adapter;
    /**
     * The submit handler reads 1000 as "nothing picked yet"; only a tap on a list item replaces
     * it.
     */
    private int selectedIndex = 1000;

    private ImageView closeButton;

    private String reasonId;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_rejection_check_reason;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // handleReasons compares this against each loaded reason id to decide which entry starts
        // checked.
        reasonId = getIntent().getStringExtra("reasonId");

    }

    @Override
    protected void initViews() {
        closeButton = (ImageView) findViewById(R.id.address_close_btn);
        reasonList = (RecyclerView) findViewById(R.id.rv_choose_express);
        submitButton = (TextView) findViewById(R.id.tv_submit_express);

        reasonList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object that handleReasons fills, so notifyDataSetChanged
        // is enough to show new data.
        adapter = new ChooseRejectReasonAdapter(this, reasons);
        reasonList.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 1000) {
                    ToastUtils.showLong("\u8bf7\u9009\u7533\u8bf7\u539f\u56e0\uff01");
                    return;
                }
                Intent intent = new Intent();
                // The cast to Serializable lets putExtra store the bean; RejectionSubmitActivity
                // reads it back from the same key when the result code is 4.
                intent.putExtra("express", (Serializable) reasons.get(selectedIndex));
                setResult(4, intent);
                finish();
            }
        });

        adapter.setListener(new ChooseRejectReasonAdapter.RejectReasonListener() {
            @Override
            public void onRejectReasonSelected(int position) {
                selectedIndex = position;
                // Every entry is unchecked first so that only the tapped one stays checked;
                // tapping position 2 after position 0 clears 0, checks 2 and redraws once.
                for (int i = 0; i < reasons.size(); i++) {
                    reasons.get(i).setChecked(false);
                }
                reasons.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void bindListeners() {
        loadReasons();
    }

    public void loadReasons() {
        new AfterSalesApi().loadRejectionReasons(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                handleReasons((List<RejectionReasonBean>) data);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {

            }
        });
    }

    /**
     * Appends the loaded beans to the list the adapter already shows, then sets each checked flag
     * by comparing its id with reasonId, so the earlier choice appears selected.
     */
    public void handleReasons(List<RejectionReasonBean> data) {
        reasons.addAll(data);
        for (int i = 0; i < reasons.size(); i++) {
            if (reasonId.equals(reasons.get(i).getId())) {
                reasons.get(i).setChecked(true);
            } else {
                reasons.get(i).setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
