/*
 * Shows the list of tasks that HomeRepository returns for first argument 1, as one tab of a
 * CustomViewPager, and logs clicks to StatisticsFacade. The adapter is built over taskList in
 * initViews. The first load happens when setUserVisibleHint reports the tab visible after
 * onCreateView with an empty list. A success refills taskList and shows the list; empty data or an
 * error shows the empty guide. An EventBus "refresh" String reloads the list when visible and
 * clears it otherwise; the subscription runs from onStart to onStop.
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

public class TaskFollowingFragment extends BaseFragment {
  RecyclerView rvTaskDetail;
  LinearLayout llShowOrHideData;
  TextView tvEmptyDescGuide;
  TextView tvCollapseDesc;
  ImageView ivCollapse;

  /**
   * Latest visibility hint; a refresh event reloads only while this is true.
   */
  private boolean visible;
  /**
   * Becomes true in onCreateView and stays true, gating loads from setUserVisibleHint until a view
   * has been created once.
   */
  private boolean viewCreated;
  /**
   * The list object given to the adapter; each successful load empties and refills it in place.
   */
  private List<TodayTaskData.DataBean> taskList = new ArrayList<>();

  private TodayTaskDetailAdapter adapter;
  private CustomViewPager viewPager;
  private int position;

  /**
   * With a viewPager, initViews adds the root view as the tab at position; the no-argument
   * constructor leaves viewPager null and skips that.
   */
  public TaskFollowingFragment(CustomViewPager viewPager, int position) {
    this.viewPager = viewPager;
    this.position = position;
  }

  public TaskFollowingFragment() {
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_task_detail_layout;
  }

  @Override protected void initViews(View contentView) {
    if (viewPager != null) {
      viewPager.addTabView(rootView, position);
    }
    initRecyclerView();
  }

  @Override protected void loadData() {

  }

  /**
   * Opens WebViewActivity, passing the page address as the "url" extra.
   */
  private void openWebPage(String webUrl) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url", webUrl);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  private void loadTasks() {

    HomeRepository homeRepository = new HomeRepository();
    // Identical to TaskFinishedFragment's call except for the first argument, 1. Each outcome
    // leaves either the list or the empty guide showing.
    homeRepository.loadTodayTasks(1, 1, 20, new ApiListener<TodayTaskData>() {

      @Override public void onSuccess(TodayTaskData data) {
        showTasks(data);
      }

      public void showTasks(TodayTaskData data) {
        // Empty or null data returns early without touching taskList, so an empty list stays empty
        // and the next visible hint retries.
        if (ListUtils.isEmpty(data.getData())) {
          showEmptyState();
          return;
        }

        rvTaskDetail.setVisibility(View.VISIBLE);
        llShowOrHideData.setVisibility(View.GONE);
        tvEmptyDescGuide.setVisibility(View.GONE);
        taskList.clear();
        taskList.addAll(data.getData());
        // The bar appears only from four tasks upward and starts expanded. For example, 2 tasks
        // keep it hidden and collapse the adapter, while 5 tasks show it with
        // setExpandToggle(true, ...).
        if (taskList.size() >= 4) {
          llShowOrHideData.setVisibility(View.VISIBLE);
          adapter.setExpandToggle(true, tvCollapseDesc, ivCollapse);
          // Overwrites the listener from any earlier load; a tap toggles expansion and logs
          // itemPosition "1".
          llShowOrHideData.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              adapter.setExpandToggle(!adapter.isExpanded(), tvCollapseDesc, ivCollapse);
              HashMap<String, String> stringStringMap = new HashMap<>();
              stringStringMap.put("action", "click");
              stringStringMap.put("sectionId", "S1002");
              stringStringMap.put("sectionName", "任务专区");
              stringStringMap.put("sectionPosition", "1");
              stringStringMap.put("itemId", "I1035");
              stringStringMap.put("itemPosition", "1");
              stringStringMap.put("itemTitle", "点击展开全部");
              stringStringMap.put("itemName", "跟进中任务");
              StatisticsFacade.track(stringStringMap);
            }
          });
        } else {
          llShowOrHideData.setVisibility(View.GONE);
          adapter.setExpanded(false);
        }
      }

      @Override public void onError(String code, String msg, Throwable e) {
        showEmptyState();
      }
    });
  }

  private void showEmptyState() {
    rvTaskDetail.setVisibility(View.GONE);
    llShowOrHideData.setVisibility(View.GONE);
    tvEmptyDescGuide.setVisibility(View.VISIBLE);
  }

  private void initRecyclerView() {
    // Logs the tap before navigating, with itemPosition i + 2: the third item (i = 2) reports "4".
    // The customer name goes in as itemTitle only when it is non-empty.
    adapter = new TodayTaskDetailAdapter(taskList, context, new TodayTaskDetailAdapter.OnItemClickListener() {
      @Override public void onItemClick(int i, TodayTaskData.DataBean dataBean) {
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("action", "click");
        stringStringMap.put("sectionId", "S1002");
        stringStringMap.put("sectionName", "任务专区");
        stringStringMap.put("sectionPosition", "1");
        stringStringMap.put("itemId", "I1035");
        stringStringMap.put("itemPosition", String.valueOf(i + 2));
        if (!Strings.isNullOrEmpty(dataBean.getCustomerName())) {
          stringStringMap.put("itemTitle", dataBean.getCustomerName());
        }
        stringStringMap.put("itemName", "跟进中任务");
        StatisticsFacade.track(stringStringMap);

        // Both ids must be non-empty to build the detail address; otherwise a short toast is all
        // that happens.
        if (!Strings.isNullOrEmpty(dataBean.getTaskId()) && !Strings.isNullOrEmpty(dataBean.getCustomerId())) {
          String url =
              "https://m.pharmacy-mall.example/web/h5/groundProm/index.html#/tasksDetail?taskId=" + dataBean.getTaskId() + "&enterpriseId=" + dataBean.getCustomerId();

          openWebPage(url);
        } else {
          ToastUtils.showShort("任务信息有误！");
        }
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setSmoothScrollbarEnabled(true);
    rvTaskDetail.setLayoutManager(layoutManager);
    // Tells the RecyclerView that changes to the adapter don't resize it.
    rvTaskDetail.setHasFixedSize(true);
    rvTaskDetail.setAdapter(adapter);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Set before super.onCreateView, so a later visible hint is allowed to trigger the first load.
    viewCreated = true;
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.visible = isVisibleToUser;
    // A hint that arrives before a view exists, or once tasks are loaded, does not reload.
    if (isVisibleToUser && ListUtils.isEmpty(taskList) && viewCreated) {
      loadTasks();
    }
  }

  /**
   * Called on the main thread, which allows direct view changes; only the String "refresh" has any
   * effect.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(String obj) {
    if (obj.equals("refresh")) {
      if (visible) {
        loadTasks();
      } else {
        // Skipped while adapter is still null before initViews. Otherwise an off-screen refresh
        // clears the adapter's data and hides the toggle bar.
        if (adapter != null) {
          adapter.clearData();
          llShowOrHideData.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Balanced by unregister in onStop, so events arrive only while the fragment is started.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }
}
