/*
 * Lets the user pick a bank branch from a searchable list and returns its name. The "cityCode" and
 * "bankId" extras are passed to AfterSalesApi.loadReturnBanks, whose success result replaces the
 * contents of bankList. Each edit to the search box builds a filtered copy of bankList for the
 * adapter, leaving the full list intact. Tapping a bank returns its name under "bankName" with
 * result code 0. The back button reaches onClickView through SearchBankActivity_ViewBinding.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.adapter.ReturnBankAdapter;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.bean.ReturnBankInfo;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;

/**
 * 银行选择
 */
public class SearchBankActivity extends BaseActivity {

    ImageView ivBack;
    EditText etSearchContent;
    RecyclerView recyclerView;
    private Intent intent;
    private ReturnBankAdapter bankAdapter;
    private String cityCode;
    private String bankId;
    /**
     * Full unfiltered bank list loaded from the API. Filtering reads it but never changes it.
     */
    private ArrayList<ReturnBankInfo> bankList;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_search_bank;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        intent = getIntent();
        cityCode = intent.getStringExtra("cityCode");
        bankId = intent.getStringExtra("bankId");
    }

    @Override
    protected void initViews() {
        setTitle("填写开户行");
        bankList = new ArrayList<>();
        bankAdapter = new ReturnBankAdapter(this, bankList, new ReturnBankAdapter.OnBankSelectListener() {
            @Override
            public void onBankSelected(String bankName) {
                Intent intent = new Intent();
                intent.putExtra("bankName", bankName);
                // The bank name travels under the key "bankName" with result code 0.
                setResult(0, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this
        ));
        recyclerView.setAdapter(bankAdapter);

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty query shows every bank. Otherwise it keeps names containing the query
                // as a case-sensitive substring, so "建设" keeps any name that includes "建设". The
                // query is also passed to the adapter.
                String filterContent = editable.toString();
                final ArrayList<ReturnBankInfo> filterList = new ArrayList<>();
                if (TextUtils.isEmpty(filterContent)) {
                    filterList.addAll(bankList);
                } else {
                    for (ReturnBankInfo cityBean : bankList) {
                        if (cityBean.getBankName().contains(filterContent)) {
                            filterList.add(cityBean);
                        }
                    }
                }
                bankAdapter.updateData(filterList, filterContent);
            }
        });
    }

    @Override
    protected void bindListeners() {
        loadBanks();
    }

    private void loadBanks() {
        // onSuccess casts the result to a bank list and hands it to onBanksLoaded, which clears
        // bankList, refills it and redraws.
        new AfterSalesApi().loadReturnBanks(cityCode, bankId, new ApiListener() {
            public void onBanksLoaded(ArrayList<ReturnBankInfo> banks) {
                bankList.clear();
                bankList.addAll(banks);
                bankAdapter.notifyDataSetChanged();
                // ListUtils.size is used for the count; an empty result shows the "暂无数据" toast.
                if (ListUtils.size(bankList) == 0) {
                    ToastUtils.showLong("暂无数据");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable e) {
                // Shows the server's error text, or the "暂无数据" toast when that text is empty.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showLong(errorMsg);
                } else {
                    ToastUtils.showLong("暂无数据");
                }
            }

            @Override
            public void onSuccess(Object result) {
                onBanksLoaded((ArrayList<ReturnBankInfo>) result);
            }
        });
    }

    /**
     * Wired to the iv_back click by SearchBankActivity_ViewBinding; other ids are ignored.
     */
    void onClickView(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
