/*
 * Shows the day's pending tasks in a list that sits in one tab of a custom view pager, and
 * switches between that list and an empty-state guide. Tasks come from HomeRepository. A load
 * starts from loadData. It also starts when the tab becomes visible with an empty list after the
 * view exists, and when a "refresh" string arrives on the default EventBus while the fragment is
 * started. Results are copied into taskList, the list handed to the adapter in initRecyclerView;
 * onTasksLoaded calls the adapter, so initRecyclerView must have run first. With four or more
 * tasks a tracked toggle row expands or collapses the list, and tapping a row tracks the click and
 * opens that task's page in WebViewActivity.
 */
package com.obvavel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.common.Strings;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.adapter.TodayTaskDetailAdapter;
import com.obvavel.analytics.StatisticsFacade;
import com.obvavel.api.aftersale.HomeRepository;
import com.obvavel.api.data.TodayTaskData;
import com.obvavel.util.ListUtils;
import com.obvavel.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskHandleFragment extends BaseFragment {

    /**
     * Refilled in place on each successful load and never reassigned; whether it is empty decides
     * if setUserVisibleHint triggers a fetch.
     */
    private List<TodayTaskData.DataBean> taskList = new ArrayList<>();

    /**
     * These five view fields are set by TaskHandleFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView rvTaskDetail;
    LinearLayout llShowOrHideData;
    TextView tvEmptyDescGuide;
    TextView tvCollapseDesc;
    ImageView ivCollapse;
    private TodayTaskDetailAdapter adapter;
    /**
     * Pager and tab index come only from the two-argument constructor; with the no-argument
     * constructor viewPager stays null and initViews skips adding the tab view.
     */
    private CustomViewPager viewPager;
    private int position;
    /**
     * Set in onCreateView and never reset, so setUserVisibleHint does not fetch before the views
     * it writes to exist.
     */
    private boolean viewCreated;
    /**
     * Last value given to setUserVisibleHint; onMessageEvent uses it to choose between reloading
     * and clearing.
     */
    private boolean userVisible;

    public TaskHandleFragment() {
    }

    public TaskHandleFragment(CustomViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail_layout;
    }

    @Override
    protected void initViews(View view) {
        if (viewPager != null) {
            viewPager.addTabView(rootView, position);
        }
        initRecyclerView();
    }

    /**
     * The page address travels in the "url" extra, and FLAG_ACTIVITY_NEW_TASK is added before
     * starting the activity.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void loadData() {
        loadTasks();
    }

    private void loadTasks() {

        // Calls loadTodayTasks with the arguments 0, 1 and 20; success is cast to TodayTaskData,
        // and any error shows the empty state instead.
        new HomeRepository().loadTodayTasks(0, 1, 20, new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                onTasksLoaded((TodayTaskData) data);
            }

            public void onTasksLoaded(TodayTaskData data) {
                // A non-empty result shows the list and hides both the toggle row and the guide;
                // the task count then decides whether the toggle comes back.
                if (!ListUtils.isEmpty(data.getData())) {

                    rvTaskDetail.setVisibility(View.VISIBLE);
                    llShowOrHideData.setVisibility(View.GONE);
                    tvEmptyDescGuide.setVisibility(View.GONE);

                    taskList.clear();
                    taskList.addAll(data.getData());

                    // For example, 3 tasks take the else branch, which hides the toggle and sets
                    // the adapter unexpanded, while 4 or more show the toggle and pass true to
                    // setExpandToggle first.
                    if (taskList.size() >= 4) { // 4条及以上记录时，需要展开收起功能
                        llShowOrHideData.setVisibility(View.VISIBLE);
                        adapter.setExpandToggle(true, tvCollapseDesc, ivCollapse);

                        // Every load with 4 or more tasks installs a new listener, replacing the
                        // earlier one; each click flips the state read from isExpanded and sends
                        // one tracking event with fixed values.
                        llShowOrHideData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adapter.setExpandToggle(!adapter.isExpanded(), tvCollapseDesc, ivCollapse);

                                HashMap<String, String> eventMap = new HashMap<>();
                                eventMap.put("action", "click");
                                eventMap.put("sectionId", "S1002");
                                eventMap.put("sectionName", "任务专区");
                                eventMap.put("sectionPosition", "1");
                                eventMap.put("itemId", "I1034");
                                eventMap.put("itemPosition", "1");
                                eventMap.put("itemTitle", "点击展开全部");
                                eventMap.put("itemName", "待处理任务");
                                StatisticsFacade.track(eventMap);
                            }
                        });
                    } else {
                        llShowOrHideData.setVisibility(View.GONE);
                        adapter.setExpanded(false);
                    }
                } else {
                    showEmptyState();
                }
            }

            @Override
            public void onError(String serviceCode, String message, Throwable error) {
                showEmptyState();
            }
        });
    }

    /**
     * Used for both an empty result and a request error; taskList is left as it was.
     */
    private void showEmptyState() {
        rvTaskDetail.setVisibility(View.GONE);
        llShowOrHideData.setVisibility(View.GONE);
        tvEmptyDescGuide.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // taskList itself is passed to the adapter, and row clicks are handled in this listener.
        adapter = new TodayTaskDetailAdapter(taskList, context, new TodayTaskDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int variablePosition, TodayTaskData.DataBean data) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("action", "click");
                eventMap.put("sectionId", "S1002");
                eventMap.put("sectionName", "任务专区");
                eventMap.put("sectionPosition", "1");
                eventMap.put("itemId", "I1034");
                // The row position is offset by 2, so a click on adapter position 0 is reported as
                // "2", while the expand toggle event reports "1".
                eventMap.put("itemPosition", String.valueOf(variablePosition + 2));
                // itemTitle is left out of the event when the customer name is null or empty.
                if (!Strings.isNullOrEmpty(data.getCustomerName())) {
                    eventMap.put("itemTitle", data.getCustomerName());
                }
                eventMap.put("itemName", "待处理任务");
                StatisticsFacade.track(eventMap);


                // Both taskId and customerId must be non-empty; taskId goes into the query and
                // customerId is appended as enterpriseId, otherwise a short toast is shown and
                // nothing opens.
                if (!Strings.isNullOrEmpty(data.getTaskId()) && !Strings.isNullOrEmpty(data.getCustomerId())) {
                    String taskUrl = "https://m.shop.example/web/h5/groundProm/index.html#/tasksDetail?taskId=" + data.getTaskId();
                    String param = "&enterpriseId=" + data.getCustomerId();
                    openUrl(taskUrl + param);
                } else {
                    ToastUtils.showShort("任务信息有误！");
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        rvTaskDetail.setLayoutManager(layoutManager);
        rvTaskDetail.setHasFixedSize(true);
        rvTaskDetail.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Fetches only on becoming visible with nothing loaded yet and after onCreateView, so
        // switching back to a tab that already holds tasks does not reload it.
        if (isVisibleToUser && ListUtils.isEmpty(taskList) && viewCreated) {
            loadTasks();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marked before the superclass creates the view.
        viewCreated = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a "refresh" posted while the fragment is
        // stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String identifier) {
        // A visible tab reloads at once; a hidden one clears the adapter's data and hides the
        // toggle instead of fetching, and adapter is null until initRecyclerView has run.
        if (identifier.equals("refresh")) {
            if (userVisible) {
                loadTasks();
            } else {
                if (adapter != null) {
                    adapter.clearData();
                    llShowOrHideData.setVisibility(View.GONE);
                }
            }
        }
    }
}
