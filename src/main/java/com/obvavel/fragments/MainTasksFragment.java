/*
 * Builds a home screen that shows the user's header, four achievement figures, an order-remark
 * message bar, a task list, a hot-sale product section, a grid of daily functions and a
 * help-center grid. initViews creates the backing lists and adapters, fills the header from cached
 * user info and sets userRole. loadData, which also serves swipe refresh, relies on that setup: it
 * fires independent asynchronous requests whose callbacks refill those same lists or views. Taps
 * record a click event and open a WebViewActivity or task detail page. The sign-in button fetches
 * sign status and picks one of two dialogs from it.
 */
package com.obvavel.fragments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.adapter.FunctionsAdapter;
import com.obvavel.adapter.TasksAdapter;
import com.obvavel.analytics.StatisticsTracker;
import com.obvavel.api.aftersale.HomeRepository;
import com.obvavel.api.aftersale.SignStatusApi;
import com.obvavel.api.data.AchievementData;
import com.obvavel.api.data.FunctionData;
import com.obvavel.api.data.HotSaleData;
import com.obvavel.api.data.SignStatusData;
import com.obvavel.api.data.TaskData;
import com.obvavel.api.data.TaskMsgData;
import com.obvavel.api.data.UserInfoData;
import com.obvavel.util.CacheManager;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.IntentUtils;
import com.obvavel.util.ImageLoader;
import com.obvavel.util.ListUtils;
import com.obvavel.util.StringUtils;
import com.obvavel.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so a swipe reaches onRefresh, and TipsCancelListener so
 * showSignTipsDialog can register this fragment for onCancel.
 */
public class MainTasksFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SignTipsDialogFragment.TipsCancelListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.headShot)
    ImageView headShot;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.gmv)
    AppCompatTextView gmv;
    @BindView(R.id.reCustomer)
    AppCompatTextView reCustomer;
    @BindView(R.id.arpu)
    AppCompatTextView arpu;
    @BindView(R.id.newCustomer)
    AppCompatTextView newCustomer;

    @BindView(R.id.msg_layout)
    RelativeLayout msgLayout;
    @BindView(R.id.msg_text)
    TextView msgText;
    @BindView(R.id.taskLayout)
    LinearLayout taskLayout;
    @BindView(R.id.taskList)
    RecyclerView taskList;
    @BindView(R.id.functionList)
    RecyclerView functionList;
    @BindView(R.id.bd_dx_line)
    ViewGroup bdDxLine;
    @BindView(R.id.bd_dx_products_layout)
    ViewGroup bdDxProductsLayout;
    @BindView(R.id.bd_dx_title)
    TextView bdDxTitle;
    @BindView(R.id.bd_dx_products_items)
    LinearLayout bdDxProductsItems;
    @BindView(R.id.sign_in_bt)
    ImageView mSignInBt;
    @BindView(R.id.task_help_center_list)
    RecyclerView taskHelpCenterListView;

    /**
     * 0 when sales type is not "0"; 1 when sales type is "0" and second type is not "1"; 2 when
     * both are "0" and "1". For example, sales type "0" with second type "1" gives 2.
     */
    private int userRole;
    /**
     * The adapters are built over these same list instances, so the load callbacks clear and
     * refill them in place instead of assigning new lists.
     */
    private List<TaskData> taskDatas;
    private TasksAdapter tasksAdapter;
    private List<FunctionData> functionItems;
    private FunctionsAdapter functionAdapter;
    private List<FunctionData> helpCenterItems;
    private FunctionsAdapter helpCenterAdapter;
    /**
     * Set by loadOrderRemark; while null or without a URL, tapping msg_layout does nothing.
     */
    private TaskMsgData.OrderRemark orderRemark;
    /**
     * Null before the first load and after a failed one; refreshHotSaleView then hides the
     * section, and both hot-sale click cases do nothing.
     */
    private HotSaleData hotSale;

    /**
     * 签到
     */
    private SignStatusData signStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tasks;
    }

    @Override
    protected void initViews(View contentView) {

        // With a null context none of the lists, adapters or header are set up and userRole stays
        // 0, but initHelpCenter below still runs.
        if (context != null) {
            taskDatas = new ArrayList<>();
            // A task tap records an event carrying the task id, then opens the task-detail page
            // resolved from a host string resource, passing the id under "TASK_DETAIL_PAGE".
            tasksAdapter = new TasksAdapter(context, taskDatas, new TasksAdapter.OnTaskClickListener() {
                @Override
                public void onTaskClick(String taskId) {
                    StatisticsTracker.trackClick("", "", "", "",
                            "", "",
                            "I1001", "任务专区", taskId);
                    Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
                    intent.putExtra("TASK_DETAIL_PAGE", taskId);
                    context.startActivity(intent);
                }
            });
            taskList.setAdapter(tasksAdapter);
            taskList.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is turned off so this list does not run its own nested scroll with
            // its parent.
            taskList.setNestedScrollingEnabled(false);

            functionItems = new ArrayList<>();
            functionAdapter = new FunctionsAdapter(context, functionItems, new FunctionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    StatisticsTracker.trackClick("", "", "", "",
                            "", "",
                            "I1003", "日常功能", Integer.toString(position));
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The tapped position indexes functionItems when the tap happens, so it reads
                    // the entry from the latest refill.
                    intent.putExtra("url", functionItems.get(position).getH5Url());
                    startActivity(intent);
                }
            });
            functionList.setAdapter(functionAdapter);
            // Four columns: six entries give one full row of four and a second row of two.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            functionList.setLayoutManager(manager);
            // Tells RecyclerView that adapter content changes do not change its own size.
            functionList.setHasFixedSize(true);
            functionList.setNestedScrollingEnabled(false);

            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_red));
            swipeRefreshLayout.setOnRefreshListener(this);

            ImageLoader.load(context, UserSession.avatarUrl, headShot);
            // The header reads the object cached under "user_info" and casts it to UserInfoData;
            // name, type label and role all come from it.
            UserInfoData userInfo = (UserInfoData) CacheManager.getInstance().getObject("user_info");
            name.setText(userInfo.getBdName());
            type.setText(userInfo.getSalesTypeName());
            if (userInfo.getSalesType().equals("0")) {
                if (userInfo.getSecondType().equals("1")) {
                    userRole = 2;
                } else {
                    userRole = 1;
                }
            } else {
                userRole = 0;
            }
        }
        initHelpCenter();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * The requests are started together without waiting on each other, so their callbacks can
     * arrive in any order. Only role 1 skips the achievement request and hides titleLayout
     * instead. The refresh spinner is stopped only by the functions and help-center callbacks,
     * whichever finishes first.
     */
    @Override
    protected void loadData() {
        if (userRole == 0) {
            loadAchievements();
        } else if (userRole == 1) {
            titleLayout.setVisibility(View.GONE);
        } else {
            loadAchievements();
        }
        loadOrderRemark();
        loadTasks();
        loadHotSale();
        loadFunctions();
        loadHelpCenterFunctions();
    }

    /**
     * All four views reach this method through the listeners attached in the view binding. The
     * sign-in case is also gated by ClickGuard, since it starts a request behind a progress
     * indicator.
     */
    @OnClick({R.id.msg_layout, R.id.bd_dx_line, R.id.bd_dx_products_layout, R.id.sign_in_bt})
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.msg_layout:
                if (orderRemark != null && !TextUtils.isEmpty(orderRemark.getOrderRemarkUrl())) {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", orderRemark.getOrderRemarkUrl());
                    startActivity(intent);
                }
                break;
            case R.id.bd_dx_line:
                // bd_dx_line opens url1 and bd_dx_products_layout opens url2; each needs hotSale,
                // its urls object and a non-empty URL.
                if (hotSale != null && hotSale.getUrls() != null && StringUtils.isNotEmpty(hotSale.getUrls().getUrl1()) && context != null) {
                    StatisticsTracker.trackClick("", "", "", "",
                            "", "",
                            "I1000", "动销商品排行", "1");
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", hotSale.getUrls().getUrl1());
                    startActivity(intent);
                }
                break;
            case R.id.bd_dx_products_layout:
                if (hotSale != null && hotSale.getUrls() != null && StringUtils.isNotEmpty(hotSale.getUrls().getUrl2()) && context != null) {
                    StatisticsTracker.trackClick("", "", "", "",
                            "", "",
                            "I1002", "热销品", "1");
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", hotSale.getUrls().getUrl2());
                    startActivity(intent);
                }
                break;
            case R.id.sign_in_bt:
                if (ClickGuard.canClick()) {
                    signIn();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called when the tips dialog is cancelled; the status stored by handleSignStatus is reused to
     * show the mode dialog without a new request.
     */
    @Override
    public void onCancel() {
        if (signStatus != null) {
            showSignModeDialog(signStatus);
        }
    }

    /**
     * Writes the four achievement strings from the response into their text views; a failure only
     * shows the error message.
     */
    private void loadAchievements() {
        new HomeRepository().loadAchievement(new ApiListener<AchievementData>() {
            @Override
            public void onSuccess(AchievementData data) {
                gmv.setText(data.getGmv());
                reCustomer.setText(data.getReCustomer());
                arpu.setText(data.getArpu());
                newCustomer.setText(data.getNewCustomer());
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                showToast(message);
            }
        });
    }

    /**
     * Requests the message data under the "orderRemark" key and stores the remark for the
     * msg_layout click handler.
     */
    private void loadOrderRemark() {
        new HomeRepository().loadTaskMessage("orderRemark", new ApiListener<TaskMsgData>() {
            @Override
            public void onSuccess(TaskMsgData data) {
                orderRemark = data.getOrderRemark();
                // Hidden first so a count shown by an earlier load disappears unless this response
                // has a positive count. For example, "3" shows the bar with 3 in the text, and "0"
                // leaves it hidden.
                msgLayout.setVisibility(View.GONE);
                if (orderRemark != null) {
                    if (!TextUtils.isEmpty(orderRemark.getOrderRemarkCount())) {
                        // The count is parsed from a string. A non-numeric value throws
                        // NumberFormatException here. A count of zero or less leaves msgLayout
                        // hidden.
                        int count = Integer.valueOf(orderRemark.getOrderRemarkCount()).intValue();
                        if (count > 0) {
                            msgLayout.setVisibility(View.VISIBLE);
                            msgText.setText(getString(R.string.task_msg_count, orderRemark.getOrderRemarkCount()));
                        }
                    }
                }
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                // a failed message count request is silently ignored
            }
        });
    }

    private void loadTasks() {
        new HomeRepository().loadTasks(new ApiListener<List<TaskData>>() {
            @Override
            public void onSuccess(List<TaskData> data) {
                // Clearing and refilling keeps the list the adapter was built over. A new list is
                // created only when taskDatas was never set up.
                if (taskDatas != null) {
                    taskDatas.clear();
                } else {
                    taskDatas = new ArrayList<>();
                }
                taskDatas.addAll(data);
                tasksAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                showToast(message);
            }
        });
    }

    private void loadFunctions() {
        new HomeRepository().loadFunctions(new ApiListener<List<FunctionData>>() {
            @Override
            public void onSuccess(List<FunctionData> data) {
                functionItems.clear();
                functionItems.addAll(data);
                functionAdapter.notifyDataSetChanged();
                // Ends the swipe-refresh spinner for this whole round of loads, together with the
                // help-center callback.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                showToast(message);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void loadHotSale() {
        new HomeRepository().loadHotSale(new ApiListener<HotSaleData>() {
            @Override
            public void onSuccess(HotSaleData data) {
                hotSale = data;
                refreshHotSaleView();
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                showToast(message);
                // Clearing hotSale on failure keeps stale products off screen and stops the click
                // handlers from opening stale URLs.
                hotSale = null;
                refreshHotSaleView();
            }
        });
    }

    private void refreshHotSaleView() {
        if (context != null) {
            // Shown only with a non-empty product list and a total above zero. A total of 5 with 3
            // products shows 5 in the title and three rows; a total of 0 hides the section even
            // when products exist.
            if (hotSale != null && !ListUtils.isEmpty(hotSale.getProductList()) && hotSale.getTotal() > 0) {
                bdDxProductsLayout.setVisibility(View.VISIBLE);
                // The title uses the reported total, not the number of products listed.
                bdDxTitle.setText(String.format("有%s个热销品可推荐", hotSale.getTotal()));
                // Existing rows are removed first so repeated refreshes do not pile up duplicates.
                bdDxProductsItems.removeAllViews();

                LinearLayout item;
                LinearLayout.LayoutParams layoutParams;
                for (HotSaleData.Product product : hotSale.getProductList()) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The row is inflated without a parent, so the full-width, wrap-height params
                    // built above are applied when it is added.
                    item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.task_hot_sugguest_item, null);
                    ImageView goodsImage = item.findViewById(R.id.icon);
                    TextView goodsTitle = item.findViewById(R.id.title);
                    TextView goodsSpecs = item.findViewById(R.id.spec);
                    TextView goodsFactory = item.findViewById(R.id.factory);
                    TextView goodsRemark = item.findViewById(R.id.remark);

                    ImageLoader.load(context, product.getImageUrl(), goodsImage);
                    goodsTitle.setText(product.getPmName());
                    goodsSpecs.setText(product.getNorms());
                    goodsFactory.setText(product.getFactory());
                    goodsRemark.setText(product.getRemark());

                    bdDxProductsItems.addView(item, layoutParams);
                }
            } else {
                bdDxProductsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The progress indicator is dismissed on both outcomes before the result is handled or the
     * error is shown.
     */
    private void signIn() {
        showProgress();
        new SignStatusApi().loadSignStatus(new ApiListener<SignStatusData>() {
            @Override
            public void onSuccess(SignStatusData data) {
                dismissProgress();
                handleSignStatus(data);
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                dismissProgress();
                showToast(message);
            }
        });
    }

    /**
     * Stores the status for onCancel. A null attendance shows the mode dialog with the attendance
     * URL; otherwise the tips dialog gets the visit URL and the attendance.
     */
    private void handleSignStatus(SignStatusData data) {
        signStatus = data;
        if (signStatus != null) {
            if (data.getAttendance() == null) {
                showSignModeDialog(data);
            } else {
                showSignTipsDialog(data);
            }
        }
    }

    private void showSignModeDialog(SignStatusData data) {
        SignModeDialogFragment dialogFragment = new SignModeDialogFragment();
        dialogFragment.setUrlPrefix(data.getBdAttendanceUrl());
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    private void showSignTipsDialog(SignStatusData data) {
        SignTipsDialogFragment dialogFragment = new SignTipsDialogFragment();
        dialogFragment.setData(data.getBdVisitUrl(), data.getAttendance());
        // Registering this fragment means cancelling the tips dialog calls onCancel, which then
        // opens the mode dialog.
        dialogFragment.setCancelListener(this);
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Sets up the help-center grid like the daily-functions grid: four columns with fixed size and
     * nested scrolling off. It runs outside the context check in initViews.
     */
    private void initHelpCenter() {
        helpCenterItems = new ArrayList<>();
        helpCenterAdapter = new FunctionsAdapter(context, helpCenterItems, new FunctionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StatisticsTracker.trackClick("", "", "", "",
                        "", "",
                        "I1003", "帮助中心", Integer.toString(position));
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", helpCenterItems.get(position).getH5Url());
                startActivity(intent);
            }
        });
        taskHelpCenterListView.setAdapter(helpCenterAdapter);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        taskHelpCenterListView.setLayoutManager(manager);
        taskHelpCenterListView.setHasFixedSize(true);
        taskHelpCenterListView.setNestedScrollingEnabled(false);
    }

    /**
     * Refills the help-center list in place and, like loadFunctions, stops the refresh spinner on
     * success or failure.
     */
    private void loadHelpCenterFunctions() {
        new HomeRepository().loadHelpCenter(new ApiListener<List<FunctionData>>() {
            @Override
            public void onSuccess(List<FunctionData> data) {
                helpCenterItems.clear();
                helpCenterItems.addAll(data);
                helpCenterAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String errCode, String message, Throwable exception) {
                showToast(message);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
