/*
 * Lists the after-sales applications already filed for one order and lets the user open, cancel or
 * ship back each one. The order comes from the arguments. onResume loads the history whenever
 * needRefresh is set, and an EventBus "getData" string triggers a reload. Item clicks open a web
 * page, using either the URL from the server or one built from the order's self-operated flag and
 * the item's ids. Cancelling goes through a confirm dialog and then either the presenter, whose
 * reply returns through showErrorCode, or a direct API call; both paths mark the item cancelled in
 * place on success.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.aftersales.adapter.AfterSalesHistoryAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesPresenter;
import com.obvavel.aftersales.view.AfterSalesView;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.OrderBean;
import com.obvavel.api.data.aftersale.AfterSalesHistoryBean;
import com.obvavel.util.ListUtils;
import com.obvavel.fragments.BaseFragment;
import com.obvavel.widget.CancelReturnDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSalesHistoryFragment extends BaseFragment<AfterSalesPresenter> implements AfterSalesHistoryAdapter.ItemActionListener, AfterSalesView {


    @BindView(R.id.rv_application_record)
    RecyclerView rvApplicationRecord;
    @BindView(R.id.el_empty_view)
    RelativeLayout elEmptyView;
    /**
     * Backing list of the adapter created in initViews; each load replaces its contents in place.
     */
    private ArrayList<AfterSalesHistoryBean> historyList;
    private AfterSalesHistoryAdapter historyAdapter;
    /**
     * Starts true so that the first onResume loads. onResume then resets it, and
     * setNeedRefresh(true) arms one more reload on the next resume.
     */
    private boolean needRefresh = true;
    /**
     * Created on each cancel request and dismissed by the cancel result handlers and by logError.
     */
    CancelReturnDialog cancelDialog;
    /**
     * 1 for self-operated orders and 2 otherwise. It is set in onResume and reused by the
     * event-driven reload.
     */
    int orderType;
    /**
     * order belongs to this instance and is restored from the "orderBean" argument.
     */
    OrderBean order;
    private int payType;
    /**
     * Id of the application being cancelled through the presenter, held as a string. showErrorCode
     * treats a reply whose code equals it as success.
     */
    private String successCode;

    /**
     * Sets the field directly for immediate use and also stores the order in the arguments bundle.
     */
    public static AfterSalesHistoryFragment newInstance(OrderBean order) {
        AfterSalesHistoryFragment fragment = new AfterSalesHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", order);
        fragment.order = order;
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sales_history;
    }

    @Override
    protected void initViews(View view) {
        historyList = new ArrayList<>();
        rvApplicationRecord.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new AfterSalesHistoryAdapter(context, historyList, this);
        rvApplicationRecord.setAdapter(historyAdapter);

    }

    @Override
    public void showWrongShip(AfterSalesWrongShipBean bean) {

    }

    @Override
    public void logInfo(String tag, String message) {
        // Any info message from the presenter is treated as an empty result and toasted.
        ToastUtils.showLong(message);
        elEmptyView.setVisibility(View.VISIBLE);
        rvApplicationRecord.setVisibility(View.GONE);
    }

    @Override
    public void logError(String tag, String message, Throwable throwable) {
        // Assumes a cancel is in progress: it closes the cancel dialog created in onCancelClick as
        // well as the progress indicator.
        dismissProgress();
        cancelDialog.dismiss();
        ToastUtils.showLong(message);

    }

    @Override
    public void logWarning(String tag, String message) {

    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Nothing is loaded here; loading happens in onResume and onMessageEvent instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onFragmentCreated() {
        presenter = new AfterSalesPresenter(this, getActivity());
        if (getArguments() != null) {
            order = (OrderBean) getArguments().getSerializable("orderBean");
        }
    }


    @Override
    public void onItemClick(final int position) {
        AfterSalesHistoryBean bean = historyList.get(position);
        // A detail URL from the server wins, and a page is chosen from the order's self-operated
        // flag and the item's first type id only when that URL is empty. Self-operated orders use
        // the apply id plus the child order number for type -1 and the apply id otherwise. Other
        // orders use the apply id for types 10001 and 10002 and the RMA number for the rest.
        if (TextUtils.isEmpty(bean.getToDetailPageUrl())) {
            if (order.getIsZiYingFlag() == 1) {
                if (historyList.get(position).getFirstTypeId()==-1){
                    WebViewActivity.start(context, "https://m.shop.example/h5/rma/index.html" + "#/getOcsRmaDetail?applyId=" + historyList.get(position).getAssId() + "&orderId=" + historyList.get(position).getOrderChildNo());
                }else {
                    WebViewActivity.start(context, "https://m.shop.example/h5/rma/index.html" + "#/workOrderDetail?assId=" + historyList.get(position).getAssId());
                }
            } else {
                if (historyList.get(position).getFirstTypeId()==10001 || historyList.get(position).getFirstTypeId()==10002){
                    WebViewActivity.start(context, "https://m.shop.example/h5/rma/index.html" + "#/workOrderDetail?assId=" + historyList.get(position).getAssId());
                }else {
                    WebViewActivity.start(context, "https://m.shop.example/h5/rma/index.html" + "#/getMpOcsRmaDetail?orderId=" + historyList.get(position).getRmaNo());
                }
            }
        } else {
            WebViewActivity.start(context, bean.getToDetailPageUrl());
        }
    }

    @Override
    public void onCancelClick(final int position) {
        // Status 3 is the cancelled state that both success paths set, so a second cancel is
        // refused with a toast.
        if (historyList.get(position).getStatus() == 3) {
            ToastUtils.showLong("退货单已经撤销，无法再次撤销！");
            return;
        }
        cancelDialog = new CancelReturnDialog();
        cancelDialog.show(getFragmentManager(), "CancelReturnDialog");
        // The listener is set after show, and the dialog's own cancel action is the confirmation
        // that starts the request.
        cancelDialog.setActionListener(new CancelReturnDialog.ActionListener() {
            @Override
            public void onCancelClick() {
                //撤销
                if (order.getIsZiYingFlag() == 1) {
                    // Example: apply id 123 stores "123" here, and a reply whose code field is
                    // "123" is then reported as a successful cancel.
                    successCode = historyList.get(position).getAssId() + "";
                    showProgress();
                    presenter.checkWrongShip(position, historyList.get(position).getAssId() + "");
                } else {
                    showProgress();
                    cancelApply(position, historyList.get(position).getRmaNo() + "");
                }
            }
        });
    }

    /**
     * On success the item is marked status 3 with new status text and only that row is redrawn. On
     * error the dialog stays open and the message is toasted.
     */
    public void cancelApply(final int position, String rmaNo) {
        AfterSalesApi api = new AfterSalesApi();
        api.loadReturnProgress(rmaNo, new ApiListener<String>() {
            @Override
            public void onSuccess(String o) {
                dismissProgress();
                ToastUtils.showLong("撤销成功！");
                cancelDialog.dismiss();
                historyList.get(position).setStatus(3);
                historyList.get(position).setStatusStr("已取消");
                historyAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String tag, String message, Throwable throwable) {
                dismissProgress();
                ToastUtils.showLong(message);
            }
        });
    }

    @Override
    public void onSendClick(int position) {
        Intent intent = new Intent(context, ReturnSendInputActivity.class);
        // All shipping details come from the history item; only the pay type comes from the order,
        // falling back to 0 when the order or its pay type is null.
        intent.putExtra("applyId", Integer.toString(historyList.get(position).getAssId()));
        // The order's pay type decides whether the send-back form asks for bank details (3 shows them).
        payType = order != null && order.getPayType() != null ? order.getPayType() : 0;
        intent.putExtra("payType", payType);
        intent.putExtra("orderId", historyList.get(position).getOrderChildNo());
        intent.putExtra("mobilePhone", historyList.get(position).getMobilePhone());
        intent.putExtra("address", historyList.get(position).getAddress());
        intent.putExtra("customerName", historyList.get(position).getCustomerName());
        intent.putExtra("provinceName", historyList.get(position).getProvinceName());
        intent.putExtra("cityName", historyList.get(position).getCityName());

        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorCode(int position, String responseStr) {
        try {
            dismissProgress();
            JSONObject json = new JSONObject(responseStr);
            if (json.optString("code").equals(successCode)) {
                ToastUtils.showLong("撤销成功！");
                cancelDialog.dismiss();
                historyList.get(position).setStatus(3);
                historyList.get(position).setStatusStr("已取消");
                historyAdapter.notifyItemChanged(position);
            } else {
                ToastUtils.showLong("撤销失败！");
                cancelDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void loadHistory(String orderId, String orderType) {
        AfterSalesApi api = new AfterSalesApi();
        api.loadAfterSalesHistory(orderId, orderType, new ApiListener<List<AfterSalesHistoryBean>>() {
            @Override
            public void onSuccess(List<AfterSalesHistoryBean> beanList) {
                // An empty list and an error both show the empty view. Only a non-empty list
                // replaces the current items, so after an empty reply the old items stay in the
                // hidden list.
                if (!ListUtils.isEmpty(beanList)) {
                    elEmptyView.setVisibility(View.GONE);
                    rvApplicationRecord.setVisibility(View.VISIBLE);
                    historyList.clear();
                    historyList.addAll(beanList);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    elEmptyView.setVisibility(View.VISIBLE);
                    rvApplicationRecord.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String tag, String messgae, Throwable throwable) {
                ToastUtils.showLong(messgae);
                elEmptyView.setVisibility(View.VISIBLE);
                rvApplicationRecord.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Only the exact string "getData" triggers a reload, and it uses the orderType from the
        // last onResume.
        if (event.equals("getData")) {
            loadHistory(order.getOrderId(), String.valueOf(orderType));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads at most once each time the flag is armed, so returning to this screen doesn't
        // refetch unless setNeedRefresh(true) was called.
        if (needRefresh) {
            if (order != null && order.getIsZiYingFlag() == 1) {
                orderType = 1;
            } else {
                orderType = 2;
            }
            loadHistory(order != null ? order.getOrderId() : "", String.valueOf(orderType));
            needRefresh = false;
        }
    }


}
