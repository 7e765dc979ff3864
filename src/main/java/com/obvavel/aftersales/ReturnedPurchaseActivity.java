/*
 * Lets the user choose order lines and counts for an after-sales return, exchange or claim, then
 * opens ReturnActivity with the chosen lines. The adapter reports each change through
 * onSelectionChanged. That call recomputes the check-all box and claimsTotal and sends the
 * non-zero picks to the server, whose claim money then updates the labels. Presenter callbacks
 * supply the child order ID, which starts the return-reason or per-delivery count lookup and the
 * carrier lookup; showRmaCounts and loadDeliveryDetails write server counts onto the product beans
 * shared by productList and productCounts. initIntentData must run before initViews and
 * bindListeners, because both dereference order.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.adapter.NewRetuenPurchaseAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesReturnPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.aftersale.AfterSalesOrderApi;
import com.obvavel.api.data.OrderBean;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.CarrierInfoVO;
import com.obvavel.bean.ClaimsOrderInfoDTO;
import com.obvavel.bean.ClaimsOrderInfoResult;
import com.obvavel.bean.ListPaginationReturnBean;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.bean.ReturnRequestBean;
import com.obvavel.bean.ReturnTypeBean;
import com.obvavel.util.DensityUtils;
import com.obvavel.util.PriceFormatter;
import com.obvavel.widget.NearEffectiveDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Only the callbacks with bodies change state; refresh, load-more, reasons, express list, bank and
 * most log callbacks are empty.
 */
public class ReturnedPurchaseActivity extends BaseActivity<AfterSalesReturnPresenter> implements XRecyclerView.LoadingListener, NewRetuenPurchaseAdapter.ReturnPurchaseCallback, ReturnView {
    TextView tvOrderId;
    RelativeLayout rl_return_purchase;
    RelativeLayout rl_change_purchase;
    RecyclerView rv_ReturnPurchase;
    CheckBox cb_check_all;
    TextView tv_return_purchase;

    TextView return_txt;

    ImageView return_img;

    TextView tvPayTips;

    TextView tvReturnDivider;

    /**
     * Scratch flag: onSelectionChanged clears it when a pickable line is unchecked and sets it
     * back to true after updating the box; the check-all listener reads it while it is false.
     */
    boolean allChecked = true;
    private List<OrderProductBeanBean> productList = new ArrayList<>();
    private NewRetuenPurchaseAdapter adapter;
    private OrderBean order;
    private ArrayList<RmaCountsData> rmaCounts = new ArrayList<>();
    /**
     * Launch mode from the intent: "-2" switches to per-delivery return counts and hides the
     * exchange button, while "-3" with a returnTypeBean switches to the claim layout and claim
     * limits.
     */
    private String checkPosition;
    /**
     * Chosen count per line; initViews fills it with the productList beans as keys, so setting
     * fields through a key changes the list row too. The adapter gets this map, and
     * onSelectionChanged replaces it with the one the adapter reports.
     */
    private Map<OrderProductBeanBean, Integer> productCounts = new HashMap();
    /**
     * Set in onClick when a checked line has a non-zero count, and cleared before either button
     * goes on.
     */
    private boolean hasSelection = false;
    private String childOrderId;
    /**
     * Cap used for apply type "3"; when a returnTypeBean is present, its rapid limit replaces the
     * value from the intent extra.
     */
    private String amountLimit;
    /**
     * Sum of price times count for the current picks; a non-empty claimsMoney from the server
     * replaces it.
     */
    double claimsTotal = 0;
    private ReturnTypeBean returnTypeBean;
    private String checkTypeName;
    private String custId;
    /**
     * Set by the carrier lookup; when true, both the pay tip and the claim cap use the
     * small-amount limit.
     */
    private boolean jdCarrier = false;

    /**
     * Puts every entry of map into newMap, storing an empty string where a value is null; a null
     * map leaves the target untouched. The caller must pass a non-null target to get the copy,
     * because a replacement created here is never returned. Keys are put as they are, so both maps
     * hold the same bean objects.
     */
    public static void copyMap(Map map, Map newMap) {
        if (newMap == null) {
            newMap = new HashMap();
        }
        if (map == null) {
            return;
        }
        Iterator it = map.entrySet().iterator();
        Map.Entry entry;
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            newMap.put(key, map.get(key) != null ? map.get(key) : "");
        }

    }

    /**
     * Looks up the carrier of the given child order; on success it stores the flag and redraws the
     * pay tip. Errors are ignored, so jdCarrier keeps its default of false.
     */
    private void loadCarrierInfo(String childOrderId) {
        new AfterSalesOrderApi().loadCarrierInfo(childOrderId, new ApiListener() {
            @Override
            public void onSuccess(Object response) {
                onCarrierInfo((CarrierInfoVO) response);
            }

            public void onCarrierInfo(CarrierInfoVO carrierInfo) {
                jdCarrier = carrierInfo.getJdCarrier();
                updateDeliveryTip();
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable e) {

            }
        });
    }

    /**
     * Sends the JSON list of picks for childOrderId and shows progress until the reply arrives. A
     * non-empty claimsMoney overwrites the local total and redraws the labels; an empty one keeps
     * the local sum without redrawing.
     */
    private void loadClaimsInfo(String json) {
        showProgress();
        new AfterSalesOrderApi().loadClaimsOrder(childOrderId, json, new ApiListener() {
            @Override
            public void onSuccess(Object response) {
                onClaimsLoaded((ClaimsOrderInfoResult) response);
            }

            public void onClaimsLoaded(ClaimsOrderInfoResult result) {
                dismissProgress();
                if (!TextUtils.isEmpty(result.getClaimsMoney())) {
                    // parseDouble throws if claimsMoney is not numeric.
                    claimsTotal = Double.parseDouble(result.getClaimsMoney());
                    updateReturnTotal();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable e) {
                dismissProgress();
            }
        });
    }

    /**
     * Runs after dialog request 110 returns. If the box was not yet ticked, ticking it fires its
     * listener, which gives a count of 1 to each line that has a non-zero RMA count and no count
     * yet.
     */
    private void selectAllProducts() {
        for (int i = 0; i < productList.size(); i++) {
            productList.get(i).setSetRmaCount(true);
            productList.get(i).setChecked(true);
        }
        cb_check_all.setChecked(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sent just before finishing once the request form reports success, so local receivers of
     * "after_status_change" can refresh.
     */
    private void sendStatusChangeBroadcast() {
        Intent intent = new Intent();
        intent.setAction("after_status_change");
        LocalBroadcastManager.getInstance(ReturnedPurchaseActivity.this).sendBroadcast(intent);
    }

    /**
     * Acts only when checkPosition is "-3"; returnTypeBean must then be non-null, or the getters
     * below throw.
     */
    private void updateReturnTotal() {
        if (isClaimCheck()) {
            return_txt.setText(getString(R.string.return_total_price, PriceFormatter.formatAmount(claimsTotal)));
        }

        if (isClaimCheck() && "3".equals(returnTypeBean.getApplyClaimType())) {
            // intValue drops the fraction of the limit: with a small limit of 200.5, a total of
            // 200.3 is already above 200 and reads "极速理赔", and a total of 150 reads "小额理赔".
            tv_return_purchase.setText(claimsTotal <= returnTypeBean.getClaimAmountLimit().getSmallAmountLimit().intValue() ? "小额理赔" : "极速理赔");
        }
    }

    /**
     * Picks the claim tip: the carrier flag wins, then apply type "2" shows the small limit and
     * type "3" shows amountLimit. Apply type "1" without the carrier flag leaves the tip
     * unchanged. A missing small limit formats as an empty string.
     */
    private void updateDeliveryTip() {
        if (isClaimCheck()) {
            String smallAmount = returnTypeBean.getClaimAmountLimit() != null && returnTypeBean.getClaimAmountLimit().getSmallAmountLimit() != null ? returnTypeBean.getClaimAmountLimit().getSmallAmountLimit().toString() : "";
            // Keeps the type "3" tip from showing the text "null" when no limit was passed.
            if (amountLimit == null) {
                amountLimit = "";
            }
            if (jdCarrier) {
                tvPayTips.setText(getString(R.string.return_jd_delivery_tip, smallAmount));
            } else if ("2".equals(returnTypeBean.getApplyClaimType())) {
                tvPayTips.setText(getString(R.string.return_normal_delivery_tip, smallAmount));
            } else if ("3".equals(returnTypeBean.getApplyClaimType())) {
                tvPayTips.setText(getString(R.string.return_normal_delivery_tip, amountLimit));
            }
        }
    }

    /**
     * True only for launch mode "-3"; every claim-only branch in this class goes through this
     * check or the same string test.
     */
    private boolean isClaimCheck() {
        return "-3".equals(checkPosition);
    }

    @Override
    public void showReturnBank(ReturnBankBean result) {

    }

    /**
     * Falls back to the near_effective_tips string when the line has no description;
     * commitAllowingStateLoss lets the dialog be added even after the activity state was saved.
     */
    @Override
    public void onDescriptionClick(String description) {
        NearEffectiveDialogFragment dialogFragment = new NearEffectiveDialogFragment();
        dialogFragment.setMessage(TextUtils.isEmpty(description) ? context.getString(R.string.near_effective_tips) : description);
        getSupportFragmentManager().beginTransaction().add(dialogFragment, dialogFragment.getTag()).commitAllowingStateLoss();
    }

    /**
     * Ends any progress shown by showProgress and shows the message as a short toast.
     */
    @Override
    public void logError(String tag, String message, Throwable e) {
        dismissProgress();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps only the first child order ID; with a null or empty list, childOrderId stays as it
     * was. In mode "-2" it loads per-delivery counts. Otherwise it replaces the order ID in the
     * header with the child ID and asks the presenter for return reasons. The carrier lookup runs
     * in both cases.
     */
    @Override
    public void showChildOrders(ArrayList<ChildOrderIdData> childOrderIds) {
        dismissProgress();
        if (childOrderIds != null && childOrderIds.size() >= 1) {
            childOrderId = childOrderIds.get(0).getChildSalesOrderId();
        }
        if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-2")) {
            loadDeliveryDetails();
        } else {
            if (!TextUtils.isEmpty(childOrderId)) {
                tvOrderId.setText("订单   " + childOrderId);
            }
            presenter.loadReturnReasons(childOrderId);
        }
        loadCarrierInfo(childOrderId);
    }

    @Override
    public void onSelectionChanged(Map<OrderProductBeanBean, Integer> map, List<OrderProductBeanBean> productList) {
        this.productCounts = map;
        for (int i = 0; i < productList.size(); i++) {
            // A line whose RMA count is 0 cannot be picked, so it does not block "all checked".
            // An empty RMA count is skipped the same way. Otherwise getRmaCount must be a numeric
            // string, or parseInt throws.
            if (!productList.get(i).isChecked() && !TextUtils.isEmpty(productList.get(i).getRmaCount()) && Integer.parseInt(productList.get(i).getRmaCount()) != 0) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            cb_check_all.setChecked(true);
        } else {
            cb_check_all.setChecked(false);
        }
        allChecked = true;

        List<ClaimsOrderInfoDTO> claimsMaps = new ArrayList<>();
        // The total is rebuilt from the current picks each time, so earlier passes do not add up.
        claimsTotal = 0;
        for (Map.Entry<OrderProductBeanBean, Integer> entry : map.entrySet()) {
            // For example, a line priced 12.5 with count 2 adds 25; a line with count 0 adds
            // nothing and is left out of the request.
            claimsTotal += entry.getKey().getProductPrice() * entry.getValue();
            if (entry.getValue() != 0) {
                ClaimsOrderInfoDTO claimsOrderInfoDTO = new ClaimsOrderInfoDTO();
                claimsOrderInfoDTO.setOrderDetailId(entry.getKey().getOrderDetailId());
                claimsOrderInfoDTO.setCount(entry.getValue().toString());
                claimsMaps.add(claimsOrderInfoDTO);
            }
        }
        // The server's claimsMoney, if non-empty, replaces the sum just computed.
        loadClaimsInfo(new Gson().toJson(claimsMaps));
    }

    @Override
    public void showToast2(String message) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void logWarning(String tag, String message, Throwable e) {
        // Ends progress and shows the message as a long toast.
        dismissProgress();
        ToastUtils.showLong(message);
    }

    @Override
    public void showRmaCounts(ArrayList<RmaCountsData> result) {
        rmaCounts = result;
        Iterator<Map.Entry<OrderProductBeanBean, Integer>> entries = productCounts.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<OrderProductBeanBean, Integer> entry = entries.next();
            for (int j = 0; j < rmaCounts.size(); j++) {
                if (entry.getKey().getOrderDetailId().equals(rmaCounts.get(j).getOrderDetailId())) {
                    entry.getKey().setRmaCount(rmaCounts.get(j).getRmaCount());
                    entry.getKey().setNearEffectiveFlag(rmaCounts.get(j).getNearEffectiveFlag());
                    entry.getKey().setDesc(rmaCounts.get(j).getDesc());
                }
            }
        }
        for (int i = 0; i < productList.size(); i++) {
            for (int j = 0; j < rmaCounts.size(); j++) {
                if (productList.get(i).getOrderDetailId().equals(rmaCounts.get(j).getOrderDetailId())) {
                    productList.get(i).setRmaCount(rmaCounts.get(j).getRmaCount());
                    productList.get(i).setNearEffectiveFlag(rmaCounts.get(j).getNearEffectiveFlag());
                    productList.get(i).setDesc(rmaCounts.get(j).getDesc());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_returned_purchase;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void logInfo(String tag, String message, Throwable e) {

    }

    @Override
    public void showExpressList(ArrayList<ExpressData> data) {

    }

    @Override
    protected void onPreInit() {
        // Created before anything else runs, since showChildOrders and bindListeners call into it.
        presenter = new AfterSalesReturnPresenter(this, this);
    }

    @Override
    public void logDebug(String tag, String message, Throwable e) {

    }

    @Override
    public void showReasons(ArrayList<ReasonData> reasons) {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        order = (OrderBean) getIntent().getSerializableExtra("order");
        checkPosition = getIntent().getStringExtra("checkPosition");
        amountLimit = getIntent().getStringExtra("amountLimit");
        returnTypeBean = (ReturnTypeBean) getIntent().getSerializableExtra("returnTypeBean");
        if (returnTypeBean != null) {
            amountLimit = String.valueOf(returnTypeBean.getClaimAmountLimit().getRapidAmountLimit());
        }
        checkTypeName = getIntent().getStringExtra("checkTypeName");
        custId = getIntent().getStringExtra("custId");
    }

    @Override
    public void logVerbose(String tag, String message, Throwable e) {

    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        findViewById(R.id.common_title_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("选择售后类型");
        productList = order.getProductList();
        for (int i = 0; i < productList.size(); i++) {
            productList.get(i).setChecked(false);
            productList.get(i).setSetRmaCount(false);
            productList.get(i).setInputReturnNum(0);
        }
        tvOrderId.setText("订单   " + order.getOrderId());
        rl_return_purchase.setOnClickListener(this);
        rl_change_purchase.setOnClickListener(this);
        rv_ReturnPurchase.setLayoutManager(new LinearLayoutManager(this));
        // Every line starts at count 0, so nothing is picked until the user or the check-all box
        // sets a count.
        for (int i = 0; i < productList.size(); i++) {
            productCounts.put(productList.get(i), 0);
        }
        // Keeps up to 20 off-screen rows without rebinding them.
        rv_ReturnPurchase.setItemViewCacheSize(20);
        adapter = new NewRetuenPurchaseAdapter(this, productList, this, productCounts, checkPosition, amountLimit);
        rv_ReturnPurchase.setAdapter(adapter);
        cb_check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking checks every line and gives a count of 1 only to lines with a non-empty,
                // non-zero RMA count and a count of 0; existing counts above 0 are kept.
                if (isChecked) {
                    for (int i = 0; i < productList.size(); i++) {
                        productList.get(i).setChecked(true);
                    }
                    Iterator iter = productCounts.keySet().iterator();
                    while (iter.hasNext()) {
                        OrderProductBeanBean bean = (OrderProductBeanBean) iter.next();
                        bean.setChecked(true);
                    }
                    for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
                        for (int j = 0; j < productList.size(); j++) {
                            // The == test matches the key object itself. For example, RMA "3" with
                            // count 0 becomes count 1 with input 1, while RMA "0" stays at 0.
                            if (entry.getKey() == productList.get(j) && !TextUtils.isEmpty(entry.getKey().getRmaCount()) && entry.getValue() == 0 && Integer.parseInt(entry.getKey().getRmaCount()) != 0) {
                                entry.setValue(1);
                                if (productList.get(j).getInputReturnNum() == 0) {
                                    productList.get(j).setInputReturnNum(1);
                                }
                            }
                        }
                    }
                } else {
                    // Only an untick by the user, with allChecked still true, clears every line
                    // and sets every count to 0.
                    if (!allChecked) {
                        return;
                    }
                    for (int i = 0; i < productList.size(); i++) {
                        productList.get(i).setChecked(false);
                    }

                    Iterator iter = productCounts.keySet().iterator();
                    while (iter.hasNext()) {
                        OrderProductBeanBean bean = (OrderProductBeanBean) iter.next();
                        bean.setChecked(false);
                    }
                    for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
                        for (int j = 0; j < productList.size(); j++) {
                            if (entry.getKey() == productList.get(j) && entry.getValue() != 0) {
                                entry.setValue(0);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Mode "-2" hides the exchange button and leaves a 60dp bottom margin under the list.
        if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-2")) {
            rl_change_purchase.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv_ReturnPurchase.getLayoutParams();
            params.bottomMargin = DensityUtils.dp2px(this, 60f);
            rv_ReturnPurchase.setLayoutParams(params);
        } else if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-3") && returnTypeBean != null) {
            rl_change_purchase.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv_ReturnPurchase.getLayoutParams();
            params.bottomMargin = DensityUtils.dp2px(this, 100f);
            rv_ReturnPurchase.setLayoutParams(params);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rl_return_purchase.getLayoutParams();
            params2.height = DensityUtils.dp2px(this, 44f);
            rl_return_purchase.setLayoutParams(params2);

            if ("1".equals(returnTypeBean.getApplyClaimType())) {
                tv_return_purchase.setText("极速理赔");

            } else if ("2".equals(returnTypeBean.getApplyClaimType())
                    || "3".equals(returnTypeBean.getApplyClaimType())) {
                // For type "3" this is only the starting label; updateReturnTotal may switch it
                // once a total arrives.
                tv_return_purchase.setText("小额理赔");
            }
            tv_return_purchase.setTextSize(14f);
            tv_return_purchase.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            return_txt.setText("理赔金额 ¥0");
            return_img.setVisibility(View.GONE);

            tvPayTips.setVisibility(View.VISIBLE);
        } else if (order != null && "31".equals(order.getPayTypeId())) {
            rl_return_purchase.setVisibility(View.GONE);
            tvReturnDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void logAlert(String tag, String message, Throwable e) {

    }

    @Override
    protected void bindListeners() {
        // Progress is ended by showChildOrders, logError or logWarning; showReturnBank does not
        // end it.
        showProgress();
        presenter.loadReturnBank(order.getOrderId());
    }


    @Override
    public void logNotice(String tag, String message, Throwable e) {

    }

    @Override
    public void logTrace(String tag, String message, Throwable e) {

    }

    /**
     * Asks for one page of up to 200 return-list rows for the order, with pagination flag "0".
     * Each delivery row's can-return count becomes the RMA count, and its batch number, delivery
     * detail ID, delivered and received counts and description are copied onto lines with the same
     * order detail ID. The map keys and productList are both updated, and the last match wins. On
     * error a toast is shown and counts stay unchanged.
     */
    public void loadDeliveryDetails() {
        ReturnRequestBean requestBean = new ReturnRequestBean();
        requestBean.setPageNo("1");
        requestBean.setPageSize("200");
        requestBean.setPaginationFlag("0");
        requestBean.setFlowId(order.getOrderId());


        Gson gson = new Gson();
        String json = gson.toJson(requestBean);

        new AfterSalesApi().loadReturnList(json, new ApiListener() {
            @Override
            public void onSuccess(Object response) {
                onReturnListLoaded((ListPaginationReturnBean) response);
            }

            public void onReturnListLoaded(ListPaginationReturnBean result) {

                Iterator<Map.Entry<OrderProductBeanBean, Integer>> entries = productCounts.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<OrderProductBeanBean, Integer> entry = entries.next();
                    for (int j = 0; j < result.getOrderDeliveryDetailDtoList().size(); j++) {
                        if (entry.getKey().getOrderDetailId().equals(result.getOrderDeliveryDetailDtoList().get(j).getOrderDetailId())) {
                            entry.getKey().setRmaCount(result.getOrderDeliveryDetailDtoList().get(j).getCanReturnCount());
                            entry.getKey().setBatchNumber(result.getOrderDeliveryDetailDtoList().get(j).getBatchNumber());
                            entry.getKey().setOrderDeliveryDetailId(result.getOrderDeliveryDetailDtoList().get(j).getOrderDeliveryDetailId());
                            entry.getKey().setDeliveryProductCount(String.valueOf(result.getOrderDeliveryDetailDtoList().get(j).getDeliveryProductCount()));
                            entry.getKey().setRecieveCount(String.valueOf(result.getOrderDeliveryDetailDtoList().get(j).getRecieveCount()));
                            entry.getKey().setCanReturnDesc(result.getOrderDeliveryDetailDtoList().get(j).getCanReturnDesc());
                        }
                    }
                }
                for (int i = 0; i < productList.size(); i++) {
                    for (int j = 0; j < result.getOrderDeliveryDetailDtoList().size(); j++) {
                        if (productList.get(i).getOrderDetailId().equals(result.getOrderDeliveryDetailDtoList().get(j).getOrderDetailId())) {
                            productList.get(i).setRmaCount(result.getOrderDeliveryDetailDtoList().get(j).getCanReturnCount());
                            productList.get(i).setBatchNumber(result.getOrderDeliveryDetailDtoList().get(j).getBatchNumber());
                            productList.get(i).setOrderDeliveryDetailId(result.getOrderDeliveryDetailDtoList().get(j).getOrderDeliveryDetailId());
                            productList.get(i).setDeliveryProductCount(String.valueOf(result.getOrderDeliveryDetailDtoList().get(j).getDeliveryProductCount()));
                            productList.get(i).setRecieveCount(String.valueOf(result.getOrderDeliveryDetailDtoList().get(j).getRecieveCount()));
                            productList.get(i).setCanReturnDesc(result.getOrderDeliveryDetailDtoList().get(j).getCanReturnDesc());
                        }
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable e) {
                ToastUtils.showLong("获取可退货数量失败！");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            if (requestCode == 120) {
                if (data != null) {
                    if (data.getStringExtra("saveOcsRmaApply").equals("success")) {
                        sendStatusChangeBroadcast();
                        finish();
                    }
                }
            }
        } else {
            if (requestCode == 110) {
                selectAllProducts();
            } else if (requestCode == 119) {
                for (int i = 0; i < productList.size(); i++) {
                    if ("14".equals(productList.get(i).getPromotionType())) {
                        productList.get(i).setChecked(false);
                    } else {
                        productList.get(i).setChecked(true);
                    }
                }
                for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
                    if ("14".equals(entry.getKey().getPromotionType())) {
                        entry.setValue(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
            if (entry.getKey().isChecked() && entry.getValue() != 0) {
                hasSelection = true;
                break;
            }
        }
        switch (v.getId()) {
            case R.id.rl_return_purchase:
                if (hasSelection) {
                    hasSelection = false;
                } else {
                    ToastUtils.showLong("请选择商品！");
                    return;
                }
                // Pay type "24": any line with promotion type "14", picked or not, opens dialog
                // type 1 with no result. Otherwise, a promoted line whose count differs from its
                // RMA count, such as count 2 against RMA "3", opens dialog type 2, whose result
                // selects all lines.
                if (order.getPayTypeId().equals("24")) {
                    for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
                        if (entry.getKey().getPromotionType() != null) {
                            if (entry.getKey().getPromotionType().equals("14")) {
                                Intent i = new Intent(this, ReturnDialogActivity.class);
                                i.putExtra("type",1);
                                startActivity(i);
                                return;
                            }
                        }
                    }
                    for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
                        if (entry.getKey().getPromotionType() != null) {
                            if (entry.getValue() != Integer.parseInt(entry.getKey().getRmaCount())) {
                                Intent i = new Intent(this, ReturnDialogActivity.class);
                                i.putExtra("type",2);
                                startActivityForResult(i,110);
                                return;
                            }
                        }
                    }
                } else {
                    // Other pay types: a picked line with promotion type "14" opens dialog type 3,
                    // whose result drops those lines.
                    for (Map.Entry<OrderProductBeanBean, Integer> entry : productCounts.entrySet()) {
                        if (entry.getKey().getPromotionType() != null) {
                            if (entry.getKey().getPromotionType().equals("14") && entry.getValue() != 0) {
                                Intent i = new Intent(this, ReturnDialogActivity.class);
                                i.putExtra("type",3);
                                startActivityForResult(i,119);
                                return;
                            }
                        }
                    }
                }
                Intent intent = new Intent(this, ReturnActivity.class);
                // The copy keeps only checked lines, while productCounts keeps every entry for
                // later passes.
                Map<OrderProductBeanBean, Integer> copySelectMap = new HashMap<>();
                copyMap((Map) productCounts, copySelectMap);
                for (Iterator<OrderProductBeanBean> iterator = copySelectMap.keySet().iterator(); iterator.hasNext(); ) {
                    OrderProductBeanBean bean = iterator.next();
                    if (!bean.isChecked()) {
                        iterator.remove();
                        copySelectMap.remove(bean);
                    }
                }

                // Claim limits: with apply type "1", a small limit of 50 and an amountLimit of
                // 500, a total of 30 is refused as below 50, 600 is refused as above 500, and 200
                // passes. With the carrier flag or type "2", the cap is the small limit instead,
                // and a missing small limit counts as 0.
                if (returnTypeBean != null && isClaimCheck()) {
                    String smallAmount = returnTypeBean.getClaimAmountLimit() != null && returnTypeBean.getClaimAmountLimit().getSmallAmountLimit() != null ? returnTypeBean.getClaimAmountLimit().getSmallAmountLimit().toString() : "0";
                    double amount = jdCarrier || "2".equals(returnTypeBean.getApplyClaimType()) ? Double.parseDouble(smallAmount) : Double.parseDouble(amountLimit);
                    if ("1".equals(returnTypeBean.getApplyClaimType()) && claimsTotal < Double.parseDouble(smallAmount)) {
                        ToastUtils.showLong("当前金额不符合理赔要求");
                        return;
                    }
                    if (claimsTotal > amount) {
                        ToastUtils.showLong("当前金额不符合理赔要求");
                        return;
                    }
                }

                if (order.getPayType() != null && order.getPayType() == 3) {
                    intent.putExtra("isDownLine", true);
                }
                intent.putExtra("map", (Serializable) copySelectMap);
                intent.putExtra("childOrderId", childOrderId);
                // Claim mode maps apply type "1" to "7" and "2" to "8"; type "3" gives "7" when
                // the total is above the truncated small limit and "8" otherwise. Any other apply
                // type in claim mode sends no type extra, and every other mode sends "0".
                if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-3") && returnTypeBean != null) {
                    if ("1".equals(returnTypeBean.getApplyClaimType())) {
                        intent.putExtra("type", "7");
                    } else if ("2".equals(returnTypeBean.getApplyClaimType())) {
                        intent.putExtra("type", "8");
                    } else if ("3".equals(returnTypeBean.getApplyClaimType())) {
                        if (claimsTotal > returnTypeBean.getClaimAmountLimit().getSmallAmountLimit().intValue()) {
                            intent.putExtra("type", "7");
                        } else {
                            intent.putExtra("type", "8");
                        }
                    }
                } else {
                    intent.putExtra("type", "0");
                }
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("isZiYing", order.getIsZiYingFlag() == 1);
                intent.putExtra("checkPosition", checkPosition);
                // Sends the local or server total as text, for example "25.0".
                intent.putExtra("totalPrice", String.valueOf(claimsTotal));
                intent.putExtra("checkTypeName", checkTypeName);

                intent.putExtra("supplyId", order.getSupplyId());
                intent.putExtra("supplyName", order.getSupplyName());

                intent.putExtra("orderStatus", order.getOrderStatus());
                intent.putExtra("orderTotal", String.valueOf(order.getOrderTotal()));
                intent.putExtra("shopExtendTag", order.getShopExtendText());
                intent.putExtra("custId", custId);
                // Request 120 is read in onActivityResult, which closes this screen when the form
                // reports success.
                startActivityForResult(intent, 120);
                break;
            case R.id.rl_change_purchase:
                if (hasSelection) {
                    hasSelection = false;
                } else {
                    ToastUtils.showLong("请选择商品！");
                    return;
                }
                // Exchange sends the whole counts map, unchecked lines included, with type "1" and
                // without the claim checks.
                intent = new Intent(this, ReturnActivity.class);
                intent.putExtra("map", (Serializable) productCounts);
                intent.putExtra("childOrderId", childOrderId);
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("type", "1");
                intent.putExtra("checkTypeName", checkTypeName);

                intent.putExtra("supplyId", order.getSupplyId());
                intent.putExtra("supplyName", order.getSupplyName());

                intent.putExtra("orderStatus", order.getOrderStatus());

                intent.putExtra("orderTotal", String.valueOf(order.getOrderTotal()));
                intent.putExtra("shopExtendTag", order.getShopExtendText());
                intent.putExtra("custId", custId);
                startActivityForResult(intent, 120);
                break;
        }
    }


}
