/*
 * Lets the user pick an after-sales service type for one order and then opens the follow-up screen
 * for that type. onCreate reads the order and two customer ids from the fragment arguments.
 * loadData derives a source type from the order, requests the allowed types from the after-sales
 * API and wires a single-choice list to the shared returnTypes list. An item selection records the
 * chosen type id, name and position, and the next button maps that id to a target activity. The
 * presenter's view callbacks report messages, and hideLoading shows a success dialog whose
 * confirmation sends a local status-change broadcast.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.aftersales.adapter.AfterSalesChooseAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesPresenter;
import com.obvavel.aftersales.view.AfterSalesView;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.OrderBean;
import com.obvavel.bean.IsExistRapidClaimBean;
import com.obvavel.bean.ReturnTypeBean;
import com.obvavel.bean.ReturnTypeBeanNew;
import com.obvavel.util.ListUtils;
import com.obvavel.fragments.BaseFragment;
import com.obvavel.widget.OneButtonTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesFragment extends BaseFragment<AfterSalesPresenter> implements View.OnClickListener,
        AfterSalesView, OneButtonTipsDialog.OnTipsConfirmListener {
    RecyclerView rvAfterSales;
    TextView tvAfterSalesNext;
    RelativeLayout rvAfterSalesView;
    RelativeLayout elEmptyView;
    TextView returnNotice;
    TextView return_notice_empty;
    /**
     * Index into returnTypes of the last valid selection. onClick reads needChooseOrderDetail from
     * this entry, so the index must still match the list when the next button is tapped.
     */
    private int selectedPosition;
    private OrderBean order;
    /**
     * Backing list of the choice adapter. The same instance is cleared and refilled on each load
     * and the adapter is notified afterwards, so the field must not be replaced by a new list.
     */
    private List<ReturnTypeBean> returnTypes = new ArrayList<>();
    private AfterSalesChooseAdapter chooseAdapter;
    private String typeName;
    /**
     * Numeric id of the selected type. It stays 0 until a selection is made, and 0 falls to the
     * default branch of onClick, which prompts the user to choose instead of navigating.
     */
    private int returnTypeId;
    /**
     * Type entry whose id is "-3" in the latest response, passed to the return screen. It stays
     * null as long as no response has contained that id.
     */
    private ReturnTypeBean rapidReturnType;
    /**
     * Read in onClick only for its amount limit, and a null limit is sent as "0".
     */
    private IsExistRapidClaimBean rapidClaimInfo = new IsExistRapidClaimBean();
    private String customerId;
    private String custId;
    /**
     * Sent with the type query: 1 when the order's self-operated flag is 1, 2 for any other flag,
     * and left at 0 when there is no order or order id.
     */
    private int sourceType;



    /**
     * Sets no arguments, while onCreate reads "orderBean", "customerId" and "custId" from
     * getArguments, so callers must attach that bundle themselves.
     */
    public static AfterSalesFragment newInstance() {
        AfterSalesFragment fragment = new AfterSalesFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sales;
    }

    @Override
    public void showErrorCode(int position, String responseStr) {

    }

    @Override
    protected void initViews(View view) {
        // Only the next button is wired here; the list and its adapter are set up in loadData.
        tvAfterSalesNext.setOnClickListener(this);
    }

    @Override
    public void showWrongShip(AfterSalesWrongShipBean bean) {

    }

    /**
     * Treats an info message as a failed load: the type list is hidden in favour of the empty view
     * before the message is toasted.
     */
    @Override
    public void logInfo(String tag, String message) {
        dismissProgress();
        rvAfterSalesView.setVisibility(View.GONE);
        elEmptyView.setVisibility(View.VISIBLE);
        ToastUtils.showShort(message);
    }

    @Override
    public void logError(String tag, String message, Throwable throwable) {

    }
    @Override
    protected void onFragmentCreated() {
        presenter = new AfterSalesPresenter(this, getActivity());
    }

    @Override
    public void logWarning(String tag, String message) {
        // Unlike logInfo, this leaves the visible views as they are and only stops progress and
        // toasts the message.
        dismissProgress();
        ToastUtils.showShort(message);
    }

    @Override
    protected void loadData() {
        //1为自营
        if (order != null && order.getOrderId() != null) {

            // Example: an order with an id and self-operated flag 0 gives sourceType 2, so types
            // are requested with that order id and "2".
            if(order.getIsZiYingFlag()==1){
                sourceType = 1;
            }else{
                sourceType = 2;
            }



        }
        // Without an order, an empty order id is sent and sourceType keeps its current value,
        // which is 0 on the first load.
        loadReturnTypes(order != null ? order.getOrderId() : "", String.valueOf(sourceType));
        rvAfterSales.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the returnTypes instance itself, which is why loadReturnTypes refills
        // that list in place.
        chooseAdapter = new AfterSalesChooseAdapter(returnTypes, context);
        rvAfterSales.setAdapter(chooseAdapter);
        chooseAdapter.setItemSelectListener(new AfterSalesChooseAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Entries without a type id can't be selected: the previous choice stays and only
                // a toast is shown.
                if (!TextUtils.isEmpty(returnTypes.get(position).getTypeId())) {
                    selectedPosition = position;
                    // Example: an entry with type id "-3" sets returnTypeId to -3, which onClick
                    // then sends to the return screen.
                    returnTypeId = Integer.parseInt(returnTypes.get(position).getTypeId());
                    typeName = returnTypes.get(position).getTypeName();
                    // Clearing every flag before setting one keeps exactly one entry checked, and
                    // then the whole list is redrawn.
                    for (int i = 0; i < returnTypes.size(); i++) {
                        returnTypes.get(i).setChecked(false);
                    }
                    returnTypes.get(position).setChecked(true);
                    chooseAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("接口未返回售后类型ID");
                }
            }
        });
    }

    /**
     * Each call builds a new API object. Both callbacks stop the progress indicator, and an error
     * only switches to the empty view without any message.
     */
    public void loadReturnTypes(String orderId, String sourceType) {
        AfterSalesApi api = new AfterSalesApi();
        api.loadReturnType(orderId, sourceType, new ApiListener<ReturnTypeBeanNew>() {
            @Override
            public void onSuccess(ReturnTypeBeanNew rtbn) {
                dismissProgress();
                // With no types the list is hidden and the notes, if present, go to the empty
                // view's notice instead of the list's notice.
                if (ListUtils.isEmpty(rtbn.getApplyTypes())) {
                    rvAfterSalesView.setVisibility(View.GONE);
                    elEmptyView.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(rtbn.getAttentionNotes())){
                        return;
                    }
                    CharSequence content = rtbn.getAttentionNotes();
                    return_notice_empty.setText(content);
                } else {
                    returnTypes.clear();
                    returnTypes.addAll(rtbn.getApplyTypes());
                    // Entries with type id "-1" are removed when the order's self-return flag is 0
                    // or its self-return apply status is non-zero. That option is therefore kept
                    // only when self-return is allowed and has not been applied for.
                    if(order.getSelfCanReturn()==0 || order.getSelfReturnApplyStatus() != 0){
                        for (int i = 0; i < returnTypes.size(); i++) {
                            if(returnTypes.get(i).getTypeId().equals("-1")){
                                returnTypes.remove(i);
                            }
                        }
                    }


                    // A reload clears all checked flags, while returnTypeId, typeName and
                    // selectedPosition keep the last selection.
                    for (int i = 0; i < returnTypes.size(); i++) {
                        returnTypes.get(i).setChecked(false);
                    }
                    chooseAdapter.notifyDataSetChanged();

                    // This scan reads the raw response rather than the filtered list, and because
                    // it has no break the last "-3" entry wins.
                    for (int i = 0; i < rtbn.getApplyTypes().size(); i++) {
                        if ("-3".equals(rtbn.getApplyTypes().get(i).getTypeId())) {
                            rapidReturnType = rtbn.getApplyTypes().get(i);
                        }
                    }
                    if(TextUtils.isEmpty(rtbn.getAttentionNotes())){
                        return;
                    }
                    CharSequence content = rtbn.getAttentionNotes();
                    returnNotice.setText(content);
                }

            }

            @Override
            public void onError(String tag, String messgae, Throwable throwable) {
                dismissProgress();
                rvAfterSalesView.setVisibility(View.GONE);
                elEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    //移除类型ID为-1的售后类型
    public void removeUnsupportedTypes() {
        // Applies the same "-1" removal as the load path, but without the self-return checks, and
        // then redraws the list.
        for (int i = 0; i < returnTypes.size(); i++) {
            if (returnTypes.get(i).getTypeId().equals("-1")) {
                returnTypes.remove(i);
            }
        }
        chooseAdapter.notifyDataSetChanged();
    }


    @Override
    public void hideLoading() {
        // Here the end of loading stands for a finished submission, so besides stopping progress
        // it always opens the success dialog.
        dismissProgress();
        showSubmitSuccessDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_after_sales_next) {
            Intent intent;
            // Type -4 is accepted as a selection but leads nowhere: no intent is built and nothing
            // is started.
            if (returnTypeId == -4) {
                //类型-4不跳转
            } else {
                // Ids 1, 6 and 10001 go to the receipt screen with the id as a string, and 4, 5
                // and 10002 go to the drug report screen. Id 2 goes to the wrong-ship screen, and
                // -1, -2, -3 and 7 go to the return screen with the id as checkPosition. Any other
                // id, including the unselected 0, only shows a toast and returns.
                switch (returnTypeId) {
                    case 1:
                        intent = new Intent(context, AfterSalesReceiptActivity.class);
                        intent.putExtra("first_level_name", typeName);
                        intent.putExtra("order", order);
                        intent.putExtra("receipt_order_no", order.getOrderId());
                        intent.putExtra("receipt_type_id", "1");
                        break;
                    case 2:
                        intent = new Intent(context, AfterSalesWrongShipActivity.class);
                        intent.putExtra("checkTypeName", typeName);
                        intent.putExtra("order", order);
                        break;
                    case 4:
                        intent = new Intent(context, AfterSalesDrugReportActivity.class);
                        intent.putExtra("orderId", order.getOrderId());
                        intent.putExtra("typeName", typeName);
                        intent.putExtra("order", order);
                        intent.putExtra("typeId", "4");
                        break;
                    case 5:
                        intent = new Intent(context, AfterSalesDrugReportActivity.class);
                        intent.putExtra("orderId", order.getOrderId());
                        intent.putExtra("typeName", typeName);
                        intent.putExtra("order", order);
                        intent.putExtra("typeId", "5");
                        break;
                    case 6:
                        intent = new Intent(context, AfterSalesReceiptActivity.class);
                        intent.putExtra("first_level_name", typeName);
                        intent.putExtra("order", order);
                        intent.putExtra("receipt_order_no", order.getOrderId());
                        intent.putExtra("receipt_type_id", "6");

                        break;
                    case 10001:
                        intent = new Intent(context, AfterSalesReceiptActivity.class);
                        intent.putExtra("first_level_name", typeName);
                        intent.putExtra("order", order);
                        intent.putExtra("receipt_order_no", order.getOrderId());
                        intent.putExtra("receipt_type_id", "10001");

                        break;
                    case 10002:
                        intent = new Intent(context, AfterSalesDrugReportActivity.class);
                        intent.putExtra("orderId", order.getOrderId());
                        intent.putExtra("typeName", typeName);
                        intent.putExtra("order", order);
                        intent.putExtra("typeId", "10002");
                        break;
                    case -1:
                    case -2:
                    case -3:
                    case 7:
                        intent = new Intent(context, ReturnedPurchaseActivity.class);
                        intent.putExtra("order", order);
                        intent.putExtra("checkPosition", String.valueOf(returnTypeId));
                        intent.putExtra("amountLimit", rapidClaimInfo.getAmountLimit() == null ? "0" : rapidClaimInfo.getAmountLimit());
                        intent.putExtra("returnTypeBean", rapidReturnType);
                        intent.putExtra("checkTypeName", typeName);

                        break;
                    default:

                        ToastUtils.showLong("请选择售后服务类型");
                        return;
                }

                //退货类型不传needChooseOrderDetail
                if (returnTypeId != -1 && returnTypeId != -2 && returnTypeId != -3 && returnTypeId != 7) {
                    // The flag comes from the entry at selectedPosition, which is the one recorded
                    // by the last selection.
                    intent.putExtra("needChooseOrderDetail", returnTypes.get(selectedPosition).getNeedChooseOrderDetail());
                }

                // Both customer ids from the arguments are forwarded to every target screen.
                intent.putExtra("customerId",customerId);
                intent.putExtra("custId",custId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order and both customer ids come from the arguments bundle that the caller attached.
        order = (OrderBean) getArguments().getSerializable("orderBean");
        customerId = getArguments().getString("customerId");
        custId = getArguments().getString("custId");
    }

    private void sendStatusChangedBroadcast() {
        // The intent carries only the action and no extras, and it goes through the local
        // broadcast manager, so it stays within this app's process.
        Intent intent = new Intent();
        intent.setAction("after_status_change");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    //显示提交成功的对话框
    private void showSubmitSuccessDialog() {
        // Cancel and back-key cancel are both turned off, so the confirm button is the way to
        // close the dialog and reach onConfirm. commitAllowingStateLoss lets the add go through
        // even after the activity has saved its state.
        OneButtonTipsDialog dialog = new OneButtonTipsDialog();
        dialog.setCancelable(false);
        dialog.setKeyBackCancelable(false);
        dialog.setListener(this);
        dialog.setMessage(getResources().getString(R.string.submit_after_sales_success));
        getFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    @Override
    public void onConfirm(int viewId) {
        // Confirming the success dialog is what tells other screens that the after-sales status
        // changed.
        sendStatusChangedBroadcast();
    }
}
