/*
 * Shows the stores of one marketing task for a user, with a progress bar, loading the stores page
 * by page from SalesTaskApi. initIntentData picks the task type (default "1") and the user id
 * (default the session user). initViews titles the page from statusMessages and sets up a list
 * that can only load more, and bindListeners loads page 1. Each successful page feeds the adapter,
 * and page 1 also redraws the progress bar. Store actions from the adapter are reported through
 * reportStoreAction before they open their pages, and a finished countdown reloads from page 1.
 */
package com.obvavel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavel.android.net.ApiListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.adapter.TaskDetailStoreAdapter;
import com.obvavel.api.aftersale.SalesTaskApi;
import com.obvavel.api.data.JoinVisitData;
import com.obvavel.api.data.TaskDetailData;
import com.obvavel.util.StringUtils;
import com.obvavel.util.UserSession;
import com.obvavel.util.DensityUtils;
import com.obvavel.util.ListUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：营销任务详情页
 */
public class TaskDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        TaskDetailStoreAdapter.OnStoreActionListener {
    private String userId;
    private String taskType;

    TextView taskProgressLabel;

    ViewGroup taskProgressLayout;

    ProgressBar taskProgress;

    TextView taskProgressStart;

    TextView taskProgressMiddle;

    TextView taskProgressEnd;

    XRecyclerView mRecycleView;

    private TaskDetailStoreAdapter storeAdapter;

    View taskProgressView;

    /**
     * Titles keyed by task type "1" to "7"; any other type has no entry, so get returns null for
     * the title.
     */
    private final Map<String, String> statusMessages = new HashMap<>(6);
    private SalesTaskApi taskApi = new SalesTaskApi();
    /**
     * Last page that loaded successfully; onLoadMore requests the one after it.
     */
    private int currentPage = 1;
    /**
     * Total from the latest successful page, sent with every action report.
     */
    private int totalCount = 0;

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        initStatusMessages();
        taskType = getIntent().getStringExtra("TASK_DETAIL_PAGE");
        taskType = TextUtils.isEmpty(taskType) ? "1" : taskType;
        userId = getIntent().getStringExtra("USER_ID");
        // An empty or missing extra falls back to the logged-in session user.
        userId = StringUtils.isEmpty(userId) ? UserSession.userId : userId;
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle(statusMessages.get(taskType));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off and onRefresh does nothing, so pages after the first come only
        // from load-more.
        mRecycleView.setPullRefreshEnabled(false);
        mRecycleView.setLoadingMoreEnabled(true);
        mRecycleView.setLoadingListener(this);
        storeAdapter = new TaskDetailStoreAdapter(this, this, taskType);
        mRecycleView.setAdapter(storeAdapter);
    }

    @Override
    protected void bindListeners() {
        loadTaskDetail(1);
    }

    /**
     * currentPage changes only on success, so a failed load-more asks for the same page again next
     * time.
     */
    private void loadTaskDetail(final int page) {
        showProgress();
        taskApi.loadTaskDetail(userId, taskType, page, new ApiListener<TaskDetailData>() {
            @Override
            public void onSuccess(TaskDetailData data) {
                currentPage = page;
                totalCount = data.getTotal();
                if (currentPage == 1) {
                    updateProgress(data);
                }
                // Passes whether this is page 1, so the adapter can tell a fresh first page from a
                // further page.
                storeAdapter.updateStores(page == 1, data.getDataList());
                // Once the last page has loaded, load-more is turned off; it is turned back on
                // whenever a loaded page, such as a reloaded page 1, is not the last.
                if (currentPage >= data.getTotalPage()) {
                    mRecycleView.setLoadingMoreEnabled(false);
                } else {
                    mRecycleView.setLoadingMoreEnabled(true);
                }
                mRecycleView.loadMoreComplete();
                dismissProgress();
            }

            @Override
            public void onError(String code, String message, Throwable e) {
                showToast(message);
                if (mRecycleView != null) {
                    // Resets the list's loading state after a failure so load-more can fire again.
                    mRecycleView.reset();
                }
                dismissProgress();
            }
        });
    }

    @Override
    public void onStoreNameClick(TaskDetailData.StoreInfo storeInfo) {
        if (!TextUtils.isEmpty(storeInfo.getCustomerDetailUrl())) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", storeInfo.getCustomerDetailUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onProductsClick(TaskDetailData.StoreInfo storeInfo) {
        reportStoreAction(1, storeInfo.getEnterpriseId());
        Intent intent = new Intent(this, InterestedActivity.class);
        intent.putExtra("enterpriseId", storeInfo.getEnterpriseId());
        intent.putExtra("userId", this.userId);
        startActivity(intent);
    }

    @Override
    public void onListClick(TaskDetailData.StoreInfo storeInfo) {
        reportStoreAction(2, storeInfo.getEnterpriseId());
        Intent intent = new Intent(this, OftenBuyListActivity.class);
        intent.putExtra("enterpriseId", storeInfo.getEnterpriseId());
        intent.putExtra("userId", this.userId);
        startActivity(intent);
    }

    @Override
    public void onCardClick(TaskDetailData.StoreInfo storeInfo) {
        reportStoreAction(4, storeInfo.getEnterpriseId());
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", storeInfo.getOrderJumpUrl());
        startActivity(intent);
    }

    @Override
    public void onPlanClick(final TaskDetailData.StoreInfo store) {
        reportStoreAction(3, store.getEnterpriseId());
        showProgress();
        taskApi.loadJoinVisit(userId, store.getEnterpriseId(), store.getEnterpriseName(),
                new ApiListener<JoinVisitData>() {
                    @Override
                    public void onSuccess(JoinVisitData data) {
                        // Status 0 marks the store as joined locally and redraws the list without
                        // reloading; any other status shows the server message if there is one.
                        if (data.getStatusCode() == 0) {
                            store.setIsJoinVisit(1);
                            storeAdapter.notifyDataSetChanged();
                        } else {
                            if (!StringUtils.isEmpty(data.getMessage())) {
                                showToast(data.getMessage());
                            }
                        }
                        dismissProgress();
                    }

                    @Override
                    public void onError(String code, String message, Throwable e) {
                        if (!StringUtils.isEmpty(message)) {
                            showToast(message);
                        }
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onCountdownEnd() {
        // Reloads from page 1, which also redraws the progress bar.
        loadTaskDetail(1);
    }

    /**
     * Action codes: 1 products, 2 often-bought list, 3 visit plan, 4 order card. Both callbacks
     * are empty, so a failed report shows nothing and the navigation that follows goes ahead.
     */
    private void reportStoreAction(int type, String enterpriseId) {
        taskApi.loadSalesList(taskType, totalCount, type, enterpriseId,
                new ApiListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String code, String message, Throwable e) {

                    }
                }
        );
    }

    @Override
    public void onLoadMore() {
        loadTaskDetail(currentPage + 1);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Called only when page 1 loads.
     */
    private void updateProgress(TaskDetailData taskDetail) {
        int aimCount = taskDetail.getAimCount();
        int currentProgress = taskDetail.getFinishCount();
        // Type "6" hides the progress view and also skips the no-data toast below.
        taskProgressView.setVisibility("6".equals(taskType) ? View.GONE : View.VISIBLE);
        if (aimCount <= 0) {
            if (!"6".equals(taskType)) {
                showToast("暂无进度数据");
            }
            return;
        }
        String content;
        // Remaining count clamped at 0: with aim 10 and finish 4 it reads "完成进度：还剩6人"; with finish
        // 12 it reads 0.
        content = "完成进度：还剩" + ((currentProgress < aimCount) ? (aimCount - currentProgress) : 0) + "人";
        SpannableString spannable = new SpannableString(content);
        // Index 5 is just past the five-character "完成进度：" label, so only the remaining-count part
        // is coloured.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D5D")),
                5, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        taskProgressLabel.setText(spannable);
        taskProgress.setVisibility(View.VISIBLE);
        taskProgress.setMax(aimCount);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            taskProgress.setProgress(currentProgress < aimCount ? currentProgress : aimCount, true);
        } else {
            taskProgress.setProgress(currentProgress < aimCount ? currentProgress : aimCount);
        }
        // Uses the measured width; if the layout has not been measured yet this is 0, and the
        // middle label falls back to the 10dp margin.
        int progressWidth = taskProgressLayout.getMeasuredWidth();
        taskProgressStart.setVisibility(View.VISIBLE);
        taskProgressStart.setText("0人");
        taskProgressMiddle.setVisibility(View.VISIBLE);
        taskProgressMiddle.setText(currentProgress + "人");
        taskProgressEnd.setVisibility(View.VISIBLE);
        taskProgressEnd.setText(aimCount + "人");
        // Full text width of the middle label plus 10dp, subtracted below so that the label ends
        // near the fill point.
        int halfWidth = (int) taskProgressMiddle.getPaint().measureText(taskProgressMiddle.getText().toString()) +
                DensityUtils.dp2px(this, 10);
        // Fill position in pixels: width 600, finish 4 and aim 10 give 240; a finish at or past
        // the aim pins it to the full width.
        int progress = progressWidth * currentProgress / aimCount;
        if (currentProgress >= aimCount) {
            progress = progressWidth;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) taskProgressMiddle.getLayoutParams();
        // With the example above and a halfWidth of 100 the margin is 140; any progress at or
        // below halfWidth keeps the label 10dp from the left.
        layoutParams.leftMargin = progress <= halfWidth ? DensityUtils.dp2px(this, 10) : progress - halfWidth;
        taskProgressMiddle.setLayoutParams(layoutParams);
    }

    private void initStatusMessages() {
        statusMessages.put("1", "未达成有效客户标准");
        statusMessages.put("2", "已加车未下单");
        statusMessages.put("3", "浏览未下单");
        statusMessages.put("4", "上月购买当月未登录");
        statusMessages.put("5", "已购买超过30天未登录");
        statusMessages.put("6", "未付款客户");
        statusMessages.put("7", "登录未浏览");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every countdown the adapter's order-warning holders hold, so none keeps ticking
        // after the page is destroyed.
        if (storeAdapter != null && !ListUtils.isEmpty(storeAdapter.getOrderWarnHolders())) {
            for (TaskDetailStoreAdapter.OrderWarnHolder OrderWarnHolder : storeAdapter.getOrderWarnHolders()) {
                if (OrderWarnHolder != null && OrderWarnHolder.orderWarnCountDown != null) {
                    OrderWarnHolder.orderWarnCountDown.stop();
                }
            }
        }
    }
}
