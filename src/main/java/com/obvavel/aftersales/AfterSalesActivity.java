/*
 * Runs the after-sales screen as a two-page ViewPager, one page to apply and one for past
 * requests. On start it reads custId, customerId and orderId from the intent and sends
 * updateOrderStatus. Pages are built only when the JSON reply holds an "orderBean" entry, and both
 * fragments get the same argument bundle. Header clicks and the pager adapter's finishUpdate keep
 * the two tab headers in step with the current page. A local "after_status_change" broadcast,
 * registered in onCreate and unregistered in onDestroy, tells the apply page to drop unsupported
 * types. It then moves to the history page and flags that page for refresh.
 */
package com.obvavel.aftersales;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.data.OrderBean;
import com.obvavel.util.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class AfterSalesActivity extends BaseActivity {
    ViewPager aftersSalesVp;
    RelativeLayout applyAfterSalesLayout;
    TextView applyAfterSales;
    RelativeLayout afterSalesHistoryLayout;
    TextView afterSalesHistory;
    LinearLayout llTopTab;

    AfterSalesHistoryFragment afterSalesHistoryFragment;
    AfterSalesFragment afterSalesFragment;

    private ArrayList<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;
    /**
     * Starts at -1, which matches no page index, so the first finishUpdate always styles the
     * headers.
     */
    private int currentTab = -1;
    private String custId;
    private String customerId;
    private String orderId;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_after_sales_choose;
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle("售后服务");

        custId = getIntent().getStringExtra("custId");
        customerId = getIntent().getStringExtra("customerId");
        orderId = getIntent().getStringExtra("orderId");
        // The progress indicator stays up until either callback dismisses it.
        showProgress();
        new AfterSalesApi().updateOrderStatus(custId, "", orderId, new ApiListener<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                try {
                    Gson gson = new Gson();
                    // The reply is read as a JSON object whose values are OrderBean objects. For
                    // example, {"orderBean":{...}} yields a one-entry map, and only that key is
                    // used.
                    Map<String, OrderBean> byteMap = gson.fromJson(response, new TypeToken<Map<String, OrderBean>>() {
                    }.getType());
                    // Without the key, the tab bar keeps its layout visibility and no pages or
                    // adapter are created.
                    if (byteMap != null && byteMap.containsKey("orderBean")) {
                        OrderBean orderBean = byteMap.get("orderBean");
                        llTopTab.setVisibility(View.VISIBLE);
                        setupPages(orderBean);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                dismissProgress();
                // On failure the tab bar is hidden, so the user cannot switch pages.
                llTopTab.setVisibility(View.GONE);
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    private void setupPages(OrderBean orderBean) {
        // One bundle is shared by both fragments, carrying the order plus both customer ids under
        // their field names.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        bundle.putSerializable("customerId", customerId);
        bundle.putSerializable("custId", custId);
        afterSalesFragment = AfterSalesFragment.newInstance();
        afterSalesFragment.setArguments(bundle);

        afterSalesHistoryFragment = AfterSalesHistoryFragment.newInstance(orderBean);
        afterSalesHistoryFragment.setArguments(bundle);

        // The list order fixes page indexes: 0 is the apply page and 1 is the history page. The
        // titles, switchTab callers and finishUpdate all rely on this.
        fragments = new ArrayList<>();
        fragments.add(afterSalesFragment);
        fragments.add(afterSalesHistoryFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragments);
        aftersSalesVp.setAdapter(pagerAdapter);
        aftersSalesVp.setCurrentItem(0);
        aftersSalesVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }
        });
    }

    @Override
    protected void bindListeners() {
    }


    /**
     * Called from the debouncing click listeners set up by the view binding. The header layouts
     * are told apart by id.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.apply_after_sales_layout:
                switchTab(0);
                break;
            case R.id.after_sales_history_layout:
                switchTab(1);
                break;
        }
    }

    private void switchTab(int position) {
        // Animated switch. The header restyle follows through the adapter's finishUpdate, not
        // here.
        aftersSalesVp.setCurrentItem(position, true);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"申请售后", "申请记录"};
        private Context context;
        private ArrayList<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment>
                fragments) {
            super(fm);
            this.context = context;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so the fragments list must hold at least two
            // entries or getItem fails with IndexOutOfBoundsException.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // Restyles the two tab headers whenever the pager settles on another page
        @Override
        public void finishUpdate(ViewGroup tabContainer) {
            super.finishUpdate(tabContainer);
            // Skips restyling when the pager settled back on the page already styled.
            if (aftersSalesVp.getCurrentItem() == currentTab) {
                return;
            }
            currentTab = aftersSalesVp.getCurrentItem();

            if (currentTab == 0) {
                applyAfterSales.setTextColor(getResources().getColor(R.color.t20_color));
                applyAfterSales.setBackgroundResource(R.drawable.after_sales_top_select_line);
                afterSalesHistory.setTextColor(getResources().getColor(R.color.t16_color));
                afterSalesHistory.setBackgroundResource(R.drawable.transparent_drawable);
            } else if (currentTab == 1) {
                applyAfterSales.setTextColor(getResources().getColor(R.color.t16_color));
                applyAfterSales.setBackgroundResource(R.drawable.transparent_drawable);
                afterSalesHistory.setTextColor(getResources().getColor(R.color.t20_color));
                afterSalesHistory.setBackgroundResource(R.drawable.after_sales_top_select_line);
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity lifetime and paired with unregisterStatusReceiver in
        // onDestroy.
        registerStatusReceiver();
    }

    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("AfterSalesActivity_接收到广播---->刷新状态");
            // The apply fragment exists only after setupPages has run.
            if (afterSalesFragment != null) {
                afterSalesFragment.removeUnsupportedTypes();
            }
            // Moves to the history page before flagging it, so it knows new records should be
            // loaded.
            aftersSalesVp.setCurrentItem(1, true);
            afterSalesHistoryFragment.setNeedRefresh(true);
        }
    };

    private void registerStatusReceiver() {
        LogUtil.log("AfterSalesActivity_注册广播");
        IntentFilter filter = new IntentFilter();
        filter.addAction("after_status_change");
        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter);
    }

    private void unregisterStatusReceiver() {
        LogUtil.log("AfterSalesActivity_解除广播");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterStatusReceiver();
    }
}
