/*
 * Lets the user pick one express company from a list fetched through AfterSalesReturnPresenter and
 * returns that pick to the caller. bindListeners shows progress and asks the presenter to load;
 * the list comes back through showExpressList and an error message through logAlert, and both
 * dismiss that progress. Tapping a row records its index and marks only that row as checked. The
 * submit button then returns the chosen ExpressData with result code 2, or shows a toast if
 * nothing has been picked.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.aftersales.adapter.ChooseExpressAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesReturnPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;

import java.util.ArrayList;

public class ReturnExpressChooseActivity extends BaseActivity<AfterSalesReturnPresenter> implements ReturnView {
    private RecyclerView expressRecycler;
    private ImageView closeBtn;
    private TextView submitBtn;
    private ArrayList<ExpressData> expressList = new ArrayList<>();
    private ChooseExpressAdapter expressAdapter;
    // 1000 means no express company has been selected yet
    private int selectedIndex = 1000;

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return_express_choose;
    }

    @Override
    protected void onPreInit() {
        // The activity serves as both the context and the ReturnView that the presenter reports
        // to.
        presenter = new AfterSalesReturnPresenter(this,this);

    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        closeBtn = findViewById(R.id.address_close_btn);
        expressRecycler = findViewById(R.id.rv_choose_express);
        submitBtn = findViewById(R.id.tv_submit_express);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an empty list no row can be tapped, so selectedIndex keeps its initial
                // value and submit only shows the toast.
                if (selectedIndex == 1000){
                    ToastUtils.showShort("请选择快递公司！");
                }else {
                    Intent intent = new Intent();
                    // The cast requires ExpressData to implement Parcelable; otherwise this throws
                    // ClassCastException.
                    intent.putExtra("express",(Parcelable) expressList.get(selectedIndex));
                    setResult(2,intent);
                    finish();
                }

            }
        });

    }

    @Override
    protected void bindListeners() {
        // The progress stays up until showExpressList or logAlert runs.
        showProgress();
        presenter.loadReturnInfo();

    }

    /**
     * Of the ReturnView callbacks, only logAlert and showExpressList do anything here; the rest
     * are left empty.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showToast2(String msg) {

    }

    @Override
    public void logInfo(String tag, String msg, Throwable e) {

    }

    @Override
    public void logWarning(String tag, String msg, Throwable e) {

    }

    @Override
    public void logVerbose(String tag, String msg, Throwable e) {

    }

    @Override
    public void logError(String tag, String msg, Throwable e) {

    }

    @Override
    public void logNotice(String tag, String msg, Throwable e) {

    }

    @Override
    public void logAlert(String tag, String msg, Throwable e) {
        // Only msg is used; tag and e are ignored.
        dismissProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    public void logTrace(String tag, String msg, Throwable e) {

    }

    @Override
    public void logDebug(String tag, String msg, Throwable e) {

    }

    @Override
    public void showReasons(ArrayList<ReasonData> reasons) {

    }

    @Override
    public void showRmaCounts(ArrayList<RmaCountsData> data) {

    }

    @Override
    public void showChildOrders(ArrayList<ChildOrderIdData> childs) {

    }

    @Override
    public void showExpressList(ArrayList<ExpressData> list) {
        dismissProgress();
        // The received list replaces the field outright, and every entry is unchecked so that no
        // row appears selected before the user taps one.
        expressList = list;
        for (int i = 0; i < expressList.size(); i++) {
            expressList.get(i).setChecked(false);
        }
        // The layout manager, adapter and listener are created afresh on each call, so a repeated
        // call rebuilds the list view from scratch.
        expressRecycler.setLayoutManager(new LinearLayoutManager(this));
        expressAdapter = new ChooseExpressAdapter(this,expressList);
        expressRecycler.setAdapter(expressAdapter);
        expressAdapter.setListener(new ChooseExpressAdapter.OnExpressClickListener() {
            @Override
            public void onExpressClick(int p) {
                Log.i("getExpress",p + "快递公司序号");
                // Single choice: all rows are unchecked and then only p is checked. For example,
                // tapping row 3 then row 0 leaves only row 0 checked and selectedIndex at 0, which
                // submit then reads.
                selectedIndex = p;
                for (int i = 0; i < expressList.size(); i++) {
                    expressList.get(i).setChecked(false);
                }
                expressList.get(p).setChecked(true);
                // Refreshes every row, because the previously checked row has changed too.
                expressAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showReturnBank(ReturnBankBean returnBankBean) {

    }
}
