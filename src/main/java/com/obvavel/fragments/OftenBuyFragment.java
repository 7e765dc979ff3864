/*
 * Shows one paged product list per tab in a pull-to-refresh XRecyclerView, loaded from OftenBuyApi
 * for a given enterprise and user. The first page is requested when the tab is visible and the
 * list is still empty. That happens either from setUserVisibleHint once the view exists or from
 * onActivityCreated. Pull-to-refresh resets to page 1 and load-more advances pageIndex. Every
 * request goes through requestData, whose callback fills the productList shown by the adapter and
 * switches between the list and the error layout.
 */
package com.obvavel.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.android.net.ApiListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.R;
import com.obvavel.adapter.OftenBuyListAdapter;
import com.obvavel.api.aftersale.OftenBuyApi;
import com.obvavel.api.data.OftenBuyData;
import com.obvavel.api.data.OftenListProductData;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：常购药品，常看药品
 */
public class OftenBuyFragment extends BaseFragment implements XRecyclerView.LoadingListener, OftenBuyListAdapter.OnProductClickListener {

    /**
     * Packs the tab index and both ids into the arguments bundle; onCreate reads them back under
     * the same keys, so the keys must stay in step.
     */
    public static OftenBuyFragment newInstance(int tabType, String enterpriseId, String userId) {
        OftenBuyFragment fragment = new OftenBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_PAGE", tabType);
        bundle.putString("enterpriseId", enterpriseId);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    XRecyclerView mXRecyclerView;

    TextView keepListErrorDescribeTv;
    LinearLayout keepListErrorLayout;
    TextView keepListErrorRefreshTv;

    /**
     * Set in onCreateView so that a visibility hint arriving before the view exists does not
     * trigger onRefresh, which touches mXRecyclerView.
     */
    private boolean viewCreated;
    private int tabType;
    /**
     * pageIndex is one-based and reset to 1 by onRefresh; totalCount is the last total reported by
     * the server and bounds onLoadMore.
     */
    private int pageIndex = 1, pageSize = 20, totalCount;
    private OftenBuyListAdapter adapter;
    /**
     * Passed to the adapter at construction; the fragment only changes it in place with clear and
     * addAll, followed by notifyDataSetChanged.
     */
    private List<OftenListProductData> productList = new ArrayList<>();
    /**
     * hasMore only keeps the no-more-data toast from repeating; it never blocks a request by
     * itself.
     */
    private boolean userVisible, hasMore = true;
    private String enterpriseId, userId;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // All three conditions matter: the tab is visible, nothing has been loaded yet, and
        // onCreateView has already run.
        if (userVisible && ListUtils.isEmpty(productList) && viewCreated) {
            onRefresh();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the visible hint came before the view existed and was skipped
        // above, so the first load happens here instead.
        if (userVisible && ListUtils.isEmpty(productList)) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this line throws.
        tabType = getArguments().getInt("ARG_PAGE");
        enterpriseId = getArguments().getString("enterpriseId");
        userId = getArguments().getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.often_buy_fragment;
    }

    @Override
    protected void initViews(View rootView) {
        // The hint depends on tabType, which onCreate has already read because it runs before the
        // view is created.
        keepListErrorDescribeTv.setText(getEmptyHint());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLoadingMoreEnabled(true);
        adapter = new OftenBuyListAdapter(this, productList, getActivity(), tabType);
        mXRecyclerView.setAdapter(adapter);

        keepListErrorRefreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current pageIndex without resetting it, so a failed first page is
                // simply requested again.
                requestData();
            }
        });
    }

    /**
     * Intentionally empty: loading is driven by the visibility hints, refresh and load-more
     * instead.
     */
    @Override
    protected void loadData() {

    }

    private void requestData() {
        showProgress();
        OftenBuyApi oftenBuyApi = new OftenBuyApi();
        int itemType = 0;
        // Maps the tab position to the item type sent to the API: tab 0 sends 1, tab 1 sends 3,
        // tab 2 sends 2, and any other tab sends 0.
        switch (tabType) {
            case 0:
                itemType = 1;
                break;
            case 1:
                itemType = 3;
                break;
            case 2:
                itemType = 2;
                break;
        }
        oftenBuyApi.loadOftenBuy(itemType, enterpriseId, userId, pageIndex, pageSize, new ApiListener<OftenBuyData>() {
            @Override
            public void onSuccess(OftenBuyData oftenBuyData) {
                handleData(oftenBuyData);
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable error) {
                dismissProgress();
                // Both completion calls run whichever gesture started the request, so the header
                // or footer spinner stops either way.
                mXRecyclerView.refreshComplete();
                mXRecyclerView.loadMoreComplete();
                // Undoes the increment made by onLoadMore so the same page is requested next time;
                // page 1 is left as is.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // With items already on screen the error is only toasted; with an empty list the
                // error layout replaces the recycler.
                if (!ListUtils.isEmpty(productList)) {
                    showToast(errorMsg);
                } else {
                    keepListErrorLayout.setVisibility(View.VISIBLE);
                    mXRecyclerView.setVisibility(View.GONE);
                }
            }

            private void handleData(OftenBuyData data) {
                dismissProgress();
                mXRecyclerView.refreshComplete();
                mXRecyclerView.loadMoreComplete();
                totalCount = data.getTotal();
                // Turns off load-more once pageIndex reaches the reported total; for example, with
                // a total of 3 it stops after page 3 arrives.
                if (pageIndex >= totalCount) {
                    mXRecyclerView.setLoadingMoreEnabled(false);
                }
                // An empty later page leaves the existing items untouched; only an empty first
                // page shows the empty layout.
                if (ListUtils.isEmpty(data.getDataList())) {
                    if (pageIndex == 1) {
                        keepListErrorLayout.setVisibility(View.VISIBLE);
                        mXRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A first-page result replaces the list, which is how pull-to-refresh drops
                    // stale items; later pages are appended.
                    if (pageIndex == 1) {
                        productList.clear();
                    }
                    productList.addAll(data.getDataList());
                    adapter.notifyDataSetChanged();
                    // Restores the list view in case an earlier error or empty page had hidden it.
                    keepListErrorLayout.setVisibility(View.GONE);
                    mXRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Picks the empty-state text by tab; a tabType outside 0 to 2 keeps the initial value.
     */
    private String getEmptyHint() {
        String hint = "";
        switch (tabType) {
            case 0:
                hint = "抱歉，暂无热销药品";
                break;
            case 1:
                hint = "抱歉，暂无常看药品";
                break;
            case 2:
                hint = "抱歉，暂无常买药品";
                break;
        }
        return hint;
    }


    @Override
    public void onRefresh() {
        // Re-enables load-more, because handleData may have turned it off after the last page.
        mXRecyclerView.setLoadingMoreEnabled(true);
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Increments before checking: with totalCount 2 and pageIndex 2, the call makes it 3 and
        // stops without a request.
        pageIndex++;
        if (pageIndex > totalCount) {
            if (hasMore) { // 避免showToast重复
                showToast("没有更多数据了！");
            }
            // Stays false until a later in-range load-more sets it back to true.
            hasMore = false;
            // No request is made on this branch, so the footer spinner has to be stopped here.
            mXRecyclerView.loadMoreComplete();
        } else {
            hasMore = true;
            requestData();
        }
    }
}
