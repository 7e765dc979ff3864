/*
 * Shows recommended goods from HomeRepository in a RecyclerView and opens a web page or a task
 * detail screen when an item is tapped. Goods are fetched by loadData and again whenever a
 * "refresh" string is posted on the default EventBus while the fragment is started. A successful,
 * non-empty result replaces goodsList in place and notifies the adapter. Each tap is reported
 * through StatisticsFacade before navigating.
 */
package com.obvavel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.adapter.RecommendGoodsAdapter;
import com.obvavel.api.aftersale.HomeRepository;
import com.obvavel.api.data.RecommendGoodsData;
import com.obvavel.analytics.StatisticsFacade;
import com.obvavel.util.IntentUtils;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐商品页面
 */
public class RecommendGoodsFragment extends BaseFragment {

    private int pageType;
    private boolean viewCreated;
    RecyclerView mRvRecommendGoods;
    LinearLayout mLlRequestErrorView;
    TextView mTvRefresh;
    private RecommendGoodsAdapter goodsAdapter;
    /**
     * Handed to the adapter at construction and only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<RecommendGoodsData> goodsList = new ArrayList<>();

    public RecommendGoodsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the page type under "arg_page", the key onCreate reads back.
     */
    public static RecommendGoodsFragment newInstance(int pageType) {
        RecommendGoodsFragment fragment = new RecommendGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("arg_page", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so refresh events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg){
        // Any other String event is ignored; each "refresh" starts a new request, so two posts
        // mean two requests.
        if (msg.equals("refresh")) {
            requestGoods();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without the arguments bundle from newInstance.
        pageType = getArguments().getInt("arg_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_goods;
    }

    @Override
    protected void initViews(View rootView) {
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Initial load; the "refresh" event is the only other trigger for a fetch.
        requestGoods();
    }

    private void requestGoods() {
        // A new repository instance is created for every request.
        HomeRepository homeRepository = new HomeRepository();
        homeRepository.loadRecommendGoods(new ApiListener<List<RecommendGoodsData>>() {

            @Override
            public void onSuccess(List<RecommendGoodsData> recommendGoods) {
                handleGoods(recommendGoods);
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable error) {
                if (goodsList == null || goodsList.size() == 0){
                }
            }

            private void handleGoods(List<RecommendGoodsData> recommendGoods) {
                // An empty result keeps the current items instead of clearing the list.
                if (ListUtils.size(recommendGoods) > 0) {
                    goodsList.clear();
                    goodsList.addAll(recommendGoods);
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecyclerView() {
        // The click listener first records a tracking event, then routes the tap to either a web
        // page or a task detail.
        goodsAdapter = new RecommendGoodsAdapter(goodsList, context,
                new RecommendGoodsAdapter.OnRecommendClickListener() {

            @Override
            public void onItemClick(int position, RecommendGoodsData data) {
                // 埋点
                HashMap<String,String> map =new HashMap<>();
                // Only itemPosition, which carries the goods type, and itemTitle vary per item;
                // the other entries are fixed for every click.
                map.put("action", "click");
                map.put("floorId", "F1001");
                map.put("floorName", "工作看板");
                map.put("itemId", "I1022");
                map.put("itemPosition", data.getGoodsType());
                map.put("itemTitle", data.getTitle());
                map.put("itemName", "推荐商品");

                StatisticsFacade.track(map);
                // The type is used as a task id only when the item has no URL but has a type;
                // every other case, including both empty, goes to openUrl.
                if (TextUtils.isEmpty(data.getUrl()) && !TextUtils.isEmpty(data.getType())) {
                    openTaskDetail(data.getType());
                } else {
                    openUrl(data.getUrl());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRvRecommendGoods.setLayoutManager(linearLayoutManager);
        // The recycler's size does not depend on its adapter contents, so adapter changes skip a
        // full relayout of the recycler itself.
        mRvRecommendGoods.setHasFixedSize(true);
        mRvRecommendGoods.setAdapter(goodsAdapter);
    }

    private void openUrl(String url) {
        // The web intent comes from IntentUtils and receives the address under "url"; both intents
        // here are started with FLAG_ACTIVITY_NEW_TASK.
        Intent commonWeb = IntentUtils.buildWebIntent(context);
        commonWeb.putExtra("url", url);
        commonWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(commonWeb);
    }
    private void openTaskDetail(String taskId) {
        // The target screen is resolved from the host_task_detail string resource and receives the
        // item type as TASK_DETAIL_PAGE.
        Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
        intent.putExtra("TASK_DETAIL_PAGE", taskId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
