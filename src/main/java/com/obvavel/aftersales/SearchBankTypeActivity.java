/*
 * Loads the bank list once through AfterSalesOrderApi and keeps it in bankTypes. Each edit of the
 * search box filters that full list into a new list for the adapter, so the source is never
 * narrowed. The request's success callback uses the adapter created in initViews, so initViews
 * must run before bindListeners.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.adapter.ReturnBankTypeAdapter;
import com.obvavel.api.aftersale.AfterSalesOrderApi;
import com.obvavel.bean.InvoiceBankBean;

import java.util.ArrayList;

/**
 * 银行类型选择: the bank types from the server, filtered by the search text. The tapped type goes
 * back with result code 2 under "express".
 */
public class SearchBankTypeActivity extends BaseActivity {

    /**
     * The full, unfiltered list. It is refilled in place when the server answers.
     */
    private ArrayList<InvoiceBankBean> bankTypes = new ArrayList<>();
    private ReturnBankTypeAdapter adapter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_search_bank;
    }

    @Override
    protected void initViews() {
        setTitle("选择银行");
        adapter = new ReturnBankTypeAdapter(this, bankTypes, new ReturnBankTypeAdapter.OnBankTypeSelectListener() {
            @Override
            public void onBankTypeSelected(InvoiceBankBean bank) {
                Intent intent = new Intent();
                intent.putExtra("express", bank);
                // The caller must check for result code 2 and read the bank under the key
                // "express".
                setResult(2, intent);
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((EditText) findViewById(R.id.et_search_content)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on the name. An empty keyword
                // matches every named bank. For example, keyword "AB" keeps "XABY" and drops
                // "XAY".
                String keyword = s.toString();
                // A new list is built on each edit, so bankTypes stays complete for the next
                // keyword.
                ArrayList<InvoiceBankBean> filtered = new ArrayList<>();
                for (InvoiceBankBean bank : bankTypes) {
                    // Banks with a null name never match, even for an empty keyword.
                    if (bank.getName() != null && bank.getName().contains(keyword)) {
                        filtered.add(bank);
                    }
                }
                adapter.updateData(filtered, keyword);
            }
        });
    }

    @Override
    protected void bindListeners() {
        new AfterSalesOrderApi().loadInvoiceBanks(new ApiListener<ArrayList<InvoiceBankBean>>() {
            @Override
            public void onSuccess(ArrayList<InvoiceBankBean> banks) {
                // Cleared before refilling so a repeated load does not duplicate entries. A null
                // body leaves the list empty.
                bankTypes.clear();
                if (banks != null) {
                    bankTypes.addAll(banks);
                }
                // Shows the whole list with an empty keyword, regardless of what is already in the
                // search box.
                adapter.updateData(bankTypes, "");
            }

            @Override
            public void onError(String errorCode, String message, Throwable error) {
                // Shows the server message and leaves the list as it was.
                ToastUtils.showLong(message);
            }
        });
    }
}
