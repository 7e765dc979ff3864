/*
 * Shows after-sale entries in a RecyclerView and, when one is tapped, records a click event and
 * opens that entry's URL in WebViewActivity. BaseFragment's onCreateView drives the setup: the
 * view binding fills findAfterSalesRv, initViews builds the adapter around the afterSales list,
 * and loadData starts the first HomeRepository request. A successful load replaces the list
 * contents and notifies the adapter, and an error shows its message as a toast. While the fragment
 * is started it listens on the default EventBus for the string "refresh", which repeats the
 * request.
 */
package com.obvavel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.adapter.FindAfterSalesAdapter;
import com.obvavel.analytics.StatisticsFacade;
import com.obvavel.api.aftersale.HomeRepository;
import com.obvavel.api.data.FindAfterSalesData;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleServiceFragment extends BaseFragment {
    private static final String ARG_PAGE = "arg_page";
    private int page;
    private boolean viewCreated;

    RecyclerView findAfterSalesRv;

    private List<FindAfterSalesData> afterSales = new ArrayList<>();
    private FindAfterSalesAdapter adapter;

    public static AfterSaleServiceFragment newInstance(int page) {
        AfterSaleServiceFragment fragment = new AfterSaleServiceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    private void openWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Each call makes a new HomeRepository and sends one request. It runs on the first view
     * creation and again for each refresh event, so every successful non-empty reply overwrites
     * the list, and the last reply to arrive is what is shown.
     */
    private void fetchAfterSales() {
        HomeRepository rep = new HomeRepository();
        rep.loadAfterSales(new ApiListener() {
            public void onAfterSalesLoaded(List<FindAfterSalesData> data) {
                // A reply with no items leaves the current list and display untouched, so a
                // refresh that returns nothing does not blank the screen.
                if (ListUtils.size(data) > 0) {
                    // The list is emptied and refilled in place, so the field keeps pointing at
                    // the same object that was given to the adapter's constructor.
                    afterSales.clear();
                    afterSales.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccess(Object object) {
                // Only the List type is checked at runtime; the element type FindAfterSalesData is
                // assumed from loadAfterSales.
                onAfterSalesLoaded((List<FindAfterSalesData>) object);
            }
            @Override
            public void onError(String tag, String msg, Throwable exception) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new FindAfterSalesAdapter(afterSales, context, new FindAfterSalesAdapter.OnAfterSaleClickListener() {
            @Override
            public void onAfterSalesSelected(int position, FindAfterSalesData data) {
                // Records the click with fixed floor and item identifiers, using the entry's
                // after-sale type as the position and its title, before navigating.
                HashMap<String, String> attr = new HashMap<>();
                attr.put("action", "click");
                attr.put("floorId", "F1001");
                attr.put("floorName", "工作看板");
                attr.put("itemId", "I1029");
                attr.put("itemPosition", data.getAfterSaleType());
                attr.put("itemTitle", data.getTitle());
                attr.put("itemName", "售后服务");
                StatisticsFacade.track(attr);

                openWebView(data.getUrl());
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setSmoothScrollbarEnabled(true);
        findAfterSalesRv.setLayoutManager(llm);
        findAfterSalesRv.setHasFixedSize(true);
        findAfterSalesRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.after_sale_service_fragment_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        page = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews(View v) {
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
        fetchAfterSales();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg.equals("refresh")) {
            fetchAfterSales();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with unregister in onStop, so the "refresh" subscriber above runs on the
        // main thread only between onStart and onStop, and strings posted while stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
