/*
 * Shows a paged list of interested products for the enterpriseId and userId from the intent.
 * loadInterestedList asks InterestedApi for page pageNo of 20 items; a success appends the rows,
 * updates totalPage and turns load-more on or off. Pull to refresh goes back to page 1 with an
 * empty list. Load-more goes one page further, or stops past totalPage. An empty first page, or an
 * error with nothing loaded, swaps the list for the error layout, whose refresh text retries the
 * current page.
 */
package com.obvavel;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.android.net.ApiListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.adapter.InterestedAdapter;
import com.obvavel.api.aftersale.InterestedApi;
import com.obvavel.api.data.InterestedListData;
import com.obvavel.api.data.InterestedProductData;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestedActivity extends BaseActivity implements XRecyclerView.LoadingListener,InterestedAdapter.InterestedItemListener {
    /**
     * These four views are set by InterestedActivity_ViewBinding, so they must not be private.
     */
    XRecyclerView mXRecyclerView;
    LinearLayout keepListErrorLayout;
    TextView keepListErrorRefreshTv;
    TextView keepListErrorDescribeTv;

    /**
     * 1-based page number sent with the next request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * 0 until the first success, so a load-more before then goes to page 2, finds 2 > 0 and sends
     * nothing.
     */
    private int totalPage;
    private InterestedAdapter adapter;
    /**
     * Handed to the adapter in initViews; each clear or addAll here is followed by
     * notifyDataSetChanged.
     */
    private List<InterestedProductData> productList = new ArrayList<>();
    private String enterpriseId;
    private String userId;
    /**
     * Makes the no-more-data toast show once per run of load-more attempts past the end.
     */
    private boolean hasMore = true;//是否有更多数据


    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.interested_activity;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Intent intent = getIntent();
        // Either extra may be null; it is passed to the API as it is.
        enterpriseId = intent.getStringExtra("enterpriseId");
        userId = intent.getStringExtra("userId");
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle(getResources().getString(R.string.interested_title));
        // The empty-list text is also what shows when loading fails with no rows.
        keepListErrorDescribeTv.setText(R.string.interested_empty);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLoadingMoreEnabled(true);
        adapter = new InterestedAdapter(this,productList,this);
        mXRecyclerView.setAdapter(adapter);
        // Retries the current pageNo without clearing rows already loaded.
        keepListErrorRefreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterestedList();
            }
        });
    }

    @Override
    protected void bindListeners() {
        // The first page is requested here, once the views are set up.
        loadInterestedList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPage 3 and pageNo 3, this makes 4, which is past 3, so nothing is
        // requested, the toast shows once and loadMoreComplete ends the spinner; pageNo stays 4
        // until a refresh.
        pageNo++;
        if (pageNo > totalPage) {
            if(hasMore){
                showToast("没有更多数据了！");
            }
            hasMore = false;
            mXRecyclerView.loadMoreComplete();
        } else {
            hasMore = true;
            loadInterestedList();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        productList.clear();
        adapter.notifyDataSetChanged();
        loadInterestedList();
        // Called right after the request starts rather than in its callbacks, so the pull header
        // closes before the data comes back.
        mXRecyclerView.refreshComplete();
    }

    private void loadInterestedList(){
        showProgress();
        new InterestedApi().loadInterestedList(enterpriseId, userId, pageNo, pageSize, new ApiListener<InterestedListData>() {
            @Override
            public void onSuccess(InterestedListData data) {
                dismissProgress();
                // Both callbacks end the load-more spinner, whether or not this request came from
                // load-more.
                mXRecyclerView.loadMoreComplete();
                totalPage = data.getTotalPage();
                // Disables load-more when the last page arrives; e.g. totalPage 1 disables it
                // after the first load. Any earlier page re-enables it.
                if (pageNo == totalPage) {
                    mXRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mXRecyclerView.setLoadingMoreEnabled(true);
                }
                // An empty first page hides the list; an empty later page keeps the rows shown.
                if (ListUtils.isEmpty(data.getDataList())) {
                    if (pageNo == 1) {
                        keepListErrorLayout.setVisibility(View.VISIBLE);
                        mXRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // New rows are appended, so earlier pages stay above them.
                    productList.addAll(data.getDataList());
                    adapter.notifyDataSetChanged();
                    keepListErrorLayout.setVisibility(View.GONE);
                    mXRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorDesc, Throwable throwable) {
                dismissProgress();
                mXRecyclerView.loadMoreComplete();
                // Undoes the page step so the next load-more asks for the same page again; e.g. a
                // failed page 3 sets pageNo back to 2. Page 1 stays 1.
                if (pageNo > 1){
                    pageNo--;
                }
                // With rows already shown the error is a toast; with none, the error layout
                // replaces the list.
                if (!ListUtils.isEmpty(productList)) {
                    showToast(errorDesc);
                } else {
                    keepListErrorLayout.setVisibility(View.VISIBLE);
                    mXRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
