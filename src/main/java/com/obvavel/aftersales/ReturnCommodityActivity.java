/*
 * Shows the products passed in by the caller as a vertical list, paired with a parallel list of
 * counts, and closes when the close button is tapped. initIntentData replaces the empty default
 * lists with the intent extras, and initViews then builds the adapter from them, so the extras
 * must be read before the views are set up.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.aftersales.adapter.ReturnCommodityAdapter;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnCommodityActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ImageView closeBtn;
    private ReturnCommodityAdapter adapter;
    private List<OrderProductBeanBean> orderProducts = new ArrayList<>();
    private List<Integer> productCounts = new ArrayList<>();

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return_commodity;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Unchecked cast of the "data" extra; if the extra is absent, getSerializableExtra returns
        // null, and that null reaches the adapter in place of the empty default list.
        orderProducts = (List<OrderProductBeanBean>) getIntent().getSerializableExtra("data");
        productCounts = getIntent().getIntegerArrayListExtra("numList");
    }

    @Override
    protected void initViews() {
        closeBtn = findViewById(R.id.address_close_btn);
        recyclerView = findViewById(R.id.rv_choose_commodity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReturnCommodityAdapter(this,orderProducts,productCounts);
        recyclerView.setAdapter(adapter);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindListeners() {

    }
}
