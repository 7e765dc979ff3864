package com.obvavel.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.zenlavel.android.net.ApiListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.adapter.HomeIconAdapter;
import com.obvavel.adapter.HomePagerAdapter;
import com.obvavel.adapter.TaskPagerAdapter;
import com.obvavel.adapter.ViewListPagerAdapter;
import com.obvavel.analytics.StatisticsFacade;
import com.obvavel.analytics.StatisticsTracker;
import com.obvavel.api.aftersale.HomeApi;
import com.obvavel.api.aftersale.HomeRepository;
import com.obvavel.api.aftersale.SignStatusApi;
import com.obvavel.api.aftersale.UserRepository;
import com.obvavel.api.data.SignStatusData;
import com.obvavel.api.data.TaskProgressData;
import com.obvavel.api.data.UserInfoData;
import com.obvavel.bean.HomeAchievementBean;
import com.obvavel.bean.HomeIconBean;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.ListUtils;
import com.obvavel.util.StatusBarHelper;
import com.obvavel.web.WebViewCache;
import com.obvavel.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener, SignTipsDialogFragment.TipsCancelListener {
    @BindView(R.id.ll_month_GMV)
    LinearLayout llMonthGMV;
    @BindView(R.id.ll_month_repurchase)
    LinearLayout llMonthRepurchase;
    @BindView(R.id.ll_month_new_customers)
    LinearLayout llMonthNewCustomers;
    @BindView(R.id.check_detail)
    TextView checkDetail;
    @BindView(R.id.ll_achievement_task_root)
    LinearLayout llAchievementTaskRoot;

    @BindView(R.id.tv_unread_message_count)
    TextView tvUnreadMessageCount;
    @BindView(R.id.rl_message_root)
    RelativeLayout rlMessageRoot;

    @BindView(R.id.ll_achievement)
    LinearLayout llAchievement;

    @BindView(R.id.ll_task_center)
    LinearLayout llTaskCenter;
    @BindView(R.id.tv_today_task_follow)
    TextView tvTodayTaskFollow;
    @BindView(R.id.tv_today_task_finished)
    TextView tvTodayTaskFinished;
    @BindView(R.id.tv_yesterday_task_un_finished)
    TextView tvYesterdayTaskUnFinished;

    @BindView(R.id.signLayout)
    LinearLayout signLayout;
    @BindView(R.id.vpIcon)
    ViewPager vpIcon;
    @BindView(R.id.tabHomeTask)
    TabLayout tabHomeTask;
    @BindView(R.id.home_page_view_pager)
    ViewPager homePageViewPager;
    @BindView(R.id.home_page_tab_layout)
    TabLayout homePageTabLayout;
    @BindView(R.id.viewPagerTaskDetail)
    CustomViewPager viewPagerTaskDetail;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.personal_achievement)
    TextView personalAchievement;
    @BindView(R.id.team_achievement)
    TextView teamAchievement;

    @BindView(R.id.tv_GMV)
    TextView tvGMV;
    @BindView(R.id.team_repurchase_customers)
    TextView repurchaseCustomers;
    @BindView(R.id.tv_new_customers)
    TextView newCustomers;
    @BindView(R.id.tv_GMV_percent)
    TextView tvGMVpercent;
    @BindView(R.id.team_repurchase_customers_percent)
    TextView repurchaseCustomersPercent;
    @BindView(R.id.tv_new_customers_percent)
    TextView newCustomersPercent;

    @BindView(R.id.tv_today_task_follow_percent)
    TextView tvTodayTaskFollowPercent;
    @BindView(R.id.tv_today_task_finished_percent)
    TextView tvTodayTaskFinishedPercent;
    @BindView(R.id.tv_yesterday_task_un_finished_percent)
    TextView tvYesterdayTaskUnFinishedPercent;

    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.new_sign_in_bt)
    ImageView newSignInBt;
    @BindView(R.id.line_personal_achievement)
    View linePersonalAchievement;
    @BindView(R.id.line_team_achievement)
    View lineTeamAchievement;
    @BindView(R.id.rl_team_achievement)
    RelativeLayout rlTeamAchievement;

    private HomeAchievementBean achievement;

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectSignIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    private void selectSignIndicator(int position) {
        for (int i = 0; i < (signLayout == null ? 0 : signLayout.getChildCount()); i++) {
            View view = signLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.leftMargin = 12;
            view.setLayoutParams(layoutParams);
            if (i == position) {
                view.setSelected(true);
                view.setBackgroundResource(R.drawable.sign_select_promotion);
            } else {
                view.setSelected(false);
                view.setBackgroundResource(R.drawable.sign_unselect_promotion);
            }
        }
    }

    private String[] tabTitles;
    private HomePagerAdapter tabAdapter;

    private TaskPagerAdapter taskAdapter;

    private List<View> iconPageViews;
    /**
     * icon列表
     */
    private List<HomeIconBean> homeIcons = new ArrayList<>();
    /**
     * icon页数
     */
    private int iconPageCount;
    private boolean teamMode = false;
    private TaskProgressData taskProgress;
    private SignStatusData signStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View view) {
        setupStatusBar();
        llMonthGMV.setOnClickListener(this);
        llMonthRepurchase.setOnClickListener(this);
        llMonthNewCustomers.setOnClickListener(this);
        personalAchievement.setOnClickListener(this);
        teamAchievement.setOnClickListener(this);
        checkDetail.setOnClickListener(this);
        newSignInBt.setOnClickListener(this);
        rlMessageRoot.setOnClickListener(this);
        initHomeTabs();
        //预加载WebView
        WebViewCache.obtainFirstWebView(context, "https://m.mobile-portal.example/web/h5/dataStatistics/index.html#/menu");
        WebViewCache.obtainSecondWebView(context, "https://m.mobile-portal.example/web/h5/groundProm/index.html#/personal");
    }

    @Override
    protected void loadData() {
        loadAchievement();
        loadHomeIcons();
        initTaskSection();
    }


    public void loadAchievement() {
        new HomeApi().loadHomeAchievement(new ApiListener<HomeAchievementBean>() {
            public void handleAchievement(HomeAchievementBean ach) {
                llAchievement.setVisibility(View.VISIBLE);
                achievement = ach;
                showAchievement(achievement);
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                showToast(errorMessage);
                llAchievement.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(HomeAchievementBean ach) {
                handleAchievement(ach);
            }
        });
    }


    private void loadHomeIcons() {
        new HomeApi().loadHomeIcons(1, new ApiListener<List<HomeIconBean>>() {
            public void handleHomeIcons(List<HomeIconBean> homeIconBeans) {
                if (!ListUtils.isEmpty(homeIcons)) {
                    homeIcons.clear();
                }
                homeIcons.addAll(homeIconBeans);
                double count = (double) homeIcons.size();

                iconPageCount = (int) Math.ceil(count * 1.0 / 4);


                iconPageViews = new ArrayList<>();
                for (int index = 0; index < iconPageCount; index++) {
                    GridView grid = (GridView) LayoutInflater.from(context).inflate(R.layout.home_gridview, vpIcon, false);
                    grid.setAdapter(new HomeIconAdapter(homeIcons, context, index, 4));
                    iconPageViews.add(grid);
                }

                // icon viewpager adapter
                vpIcon.setAdapter(new ViewListPagerAdapter(iconPageViews));

                if (iconPageCount > 1) {
                    signLayout.setVisibility(View.VISIBLE);
                    buildSignIndicators();
                    selectSignIndicator(0);
                } else {
                    signLayout.setVisibility(View.GONE);
                }

                vpIcon.addOnPageChangeListener(new PageChangeListener());
            }



            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(List<HomeIconBean> homeIconBeans) {
                handleHomeIcons(homeIconBeans);
            }
        });
    }

    private void buildSignIndicators() {
        if (signLayout != null) {
            signLayout.removeAllViews();
            View v = null;
            for (int index = 0; index < iconPageCount; index++) {
                v = LayoutInflater.from(context).inflate(R.layout.sign_layout_promotion_area, null);
                if (index == 0) {
                    v.setSelected(true);
                }
                signLayout.addView(v);
            }
        }
    }

    private void initHomeTabs() {
        tabTitles = context.getResources().getStringArray(R.array.main_page_tab_title);
        tabAdapter = new HomePagerAdapter(getChildFragmentManager(), context, tabTitles);

        homePageViewPager.setAdapter(tabAdapter);
        homePageViewPager.setOffscreenPageLimit(3);// viewpager 缓存3个页面
        homePageTabLayout.setupWithViewPager(homePageViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = homePageTabLayout.getTabAt(i);
            tab.setCustomView(tabAdapter.getTabView(i));
            if (i == 0) {
                updateTabStyle(tab, true);
            }
        }
        homePageTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                int pos = tab.getPosition();
                homePageViewPager.setCurrentItem(pos);
                trackHomeTab(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initTaskSection() {
        initTaskTabs();
    }

    private void initTaskTabs() {
        String[] titles = context.getResources().getStringArray(R.array.tab_home_task);
        if (taskAdapter == null) {
            taskAdapter = new TaskPagerAdapter(getChildFragmentManager(), context, viewPagerTaskDetail);
        }
        viewPagerTaskDetail.setScrollble(false);
        taskAdapter.setTitles(titles);
        viewPagerTaskDetail.setAdapter(taskAdapter);
        viewPagerTaskDetail.setOffscreenPageLimit(3);// viewpager 缓存3个页面
        tabHomeTask.setupWithViewPager(viewPagerTaskDetail);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabHomeTask.getTabAt(i);
            tab.setCustomView(taskAdapter.getTabView(i));
            if (i == 0) {
                updateTabStyle(tab, true);
                viewPagerTaskDetail.setCurrentTab(0);
            }
        }
        tabHomeTask.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                int pos = tab.getPosition();
                viewPagerTaskDetail.setCurrentItem(pos);
                trackTaskTab(pos);
                viewPagerTaskDetail.setCurrentTab(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab != null) {
            if (tab.getCustomView() != null) {
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.home_page_tab_item_title);
                View sign = tab.getCustomView().findViewById(R.id.home_page_tab_item_sign);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 13);
                title.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                sign.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void setupStatusBar() {
        StatusBarHelper.applyStatusBarColor(getActivity(), Color.parseColor("#FF2D5D"), 0);//设置状态栏的颜色
        StatusBarHelper.setDarkStatusBarIcons(getActivity());
    }


    private void trackTaskTab(int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "click");
        map.put("sectionId", "S1002");
        map.put("sectionName", "任务专区");
        map.put("sectionPosition", "1");

        String itemId = "";
        String itemTitle = "";
        String itemName = "";
        switch (pos) {
            case 0:
                itemId = "I1034";
                itemTitle = "点击待处理任务tab";
                itemName = "待处理任务";
                break;
            case 1:
                itemId = "I1035";
                itemTitle = "点击跟进中任务tab";
                itemName = "跟进中任务";
                break;
            case 2:
                itemId = "I1035";
                itemTitle = "点击已完成任务tab";
                itemName = "已完成任务";
                break;
        }
        map.put("itemId", itemId);
        map.put("itemPosition", "0");
        map.put("itemTitle", itemTitle);
        map.put("itemName", itemName);
        StatisticsFacade.track(map);
    }

    private void trackHomeTab(int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "click");
        map.put("floorId", "F1001");
        map.put("floorName", "工作看板");
        String itemId = "";
        String itemTitle = "";
        String itemName = "";
        switch (pos) {
            case 0:
                itemId = "I1010";
                itemTitle = "点击客户机会tab";
                itemName = "客户机会";
                break;
            case 1:
                itemId = "I1022";
                itemTitle = "点击推荐商品tab";
                itemName = "推荐商品";
                break;
            case 2:
                itemId = "I1029";
                itemTitle = "点击售后服务tab";
                itemName = "售后服务";
                break;
        }

        map.put("itemId", itemId);
        map.put("itemPosition", "0");
        map.put("itemTitle", itemTitle);
        map.put("itemName", itemName);
        StatisticsFacade.track(map);
    }




    private void openAchievementDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "click");
        map.put("sectionId", "S1001");
        map.put("sectionName", "业绩");
        map.put("sectionPosition", "1");
        map.put("itemId", "I1004");

        map.put("itemPosition", "0");
        map.put("itemTitle", "查询详情");

        map.put("itemName", "查询详情");
        StatisticsFacade.track(map);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", achievement.getAchievementDetailUrl());
        startActivity(intent);
    }

    private void signIn() {
        showProgress();
        new SignStatusApi().loadSignStatus(new ApiListener<SignStatusData>() {

            public void handleSignStatusResult(SignStatusData data) {
                dismissProgress();
                handleSignStatus(data);
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                dismissProgress();
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(SignStatusData data) {
                handleSignStatusResult(data);
            }
        });
    }

    private void handleSignStatus(SignStatusData data) {
        signStatus = data;
        if (data != null) {
            if (data.getAttendance() == null) {
                showSignModeDialog(data);
            } else {
                showSignTipsDialog(data);
            }
        }
    }

    private void showSignModeDialog(SignStatusData data) {
        SignModeDialogFragment fragment = new SignModeDialogFragment();
        fragment.setUrlPrefix(data.getBdAttendanceUrl());
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    private void showSignTipsDialog(SignStatusData data) {
        SignTipsDialogFragment fragment = new SignTipsDialogFragment();
        fragment.setData(data.getBdVisitUrl(), data.getAttendance());
        fragment.setCancelListener(this);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    private void showAchievement(HomeAchievementBean achievement) {
        if (achievement != null) {
            this.achievement = achievement;
            if (achievement != null && achievement.getTeamPerformance() != null) {
                teamMode = true;
                personalAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                teamAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                personalAchievement.setTextSize(13);
                teamAchievement.setTextSize(16);
                rlTeamAchievement.setVisibility(View.VISIBLE);
                linePersonalAchievement.setVisibility(View.GONE);
                lineTeamAchievement.setVisibility(View.VISIBLE);
                tvGMV.setText("" + achievement.getTeamPerformance().getGmv());
                tvGMVpercent.setText(achievement.getTeamPerformance().getGmvPercent());
                repurchaseCustomers.setText("" + achievement.getTeamPerformance().getReCustomer());
                repurchaseCustomersPercent.setText(achievement.getTeamPerformance().getReCustomerPercent());
                newCustomers.setText("" + achievement.getTeamPerformance().getNewCustomer());
                newCustomersPercent.setText(achievement.getTeamPerformance().getNewCustomerPercent());
                updateTime.setText(achievement.getTeamPerformance().getLastUpdateTime());
            } else {
                teamMode = false;
                personalAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                teamAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                teamAchievement.setTextSize(13);
                personalAchievement.setTextSize(16);
                rlTeamAchievement.setVisibility(View.GONE);
                tvGMV.setText("" + achievement.getPersonalPerformance().getGmv());
                tvGMVpercent.setText(achievement.getPersonalPerformance().getGmvPercent());
                repurchaseCustomers.setText("" + achievement.getPersonalPerformance().getReCustomer());
                repurchaseCustomersPercent.setText(achievement.getPersonalPerformance().getReCustomerPercent());
                newCustomers.setText("" + achievement.getPersonalPerformance().getNewCustomer());
                newCustomersPercent.setText(achievement.getPersonalPerformance().getNewCustomerPercent());
                updateTime.setText(achievement.getPersonalPerformance().getLastUpdateTime());
            }
            new HomeRepository().loadTaskProgress(new ApiListener<TaskProgressData>() {
                public void handleTaskProgress(TaskProgressData data) {
                    taskProgress = data;
                    if (!teamMode) {
                        llAchievementTaskRoot.setVisibility(View.VISIBLE);
                        tvTodayTaskFollow.setText(data.getTodayProcessTask() + "/" + data.getTodayTotalTask());
                        tvTodayTaskFinished.setText(data.getTodayCompletedTask() + "/" + data.getTodayTotalTask());
                        tvYesterdayTaskUnFinished.setText(data.getYesUnStart() + "/" + data.getYesTotalTask());
                        tvTodayTaskFollowPercent.setText(data.getTodayProcessRatio());
                        tvTodayTaskFinishedPercent.setText(data.getTodayCompletedRatio());
                        tvYesterdayTaskUnFinishedPercent.setText(data.getYesUnsuccessRatio());
                    } else {
                        llAchievementTaskRoot.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage, Throwable throwable) {
                    taskProgress = null;
                    llAchievementTaskRoot.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(TaskProgressData data) {
                    handleTaskProgress(data);
                }
            });
        } else {
            llAchievement.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {
        if (signStatus != null) {
            showSignModeDialog(signStatus);
        }
    }


    private void updateUnreadCount(int cnt) {
        if (cnt > 0) {
            tvUnreadMessageCount.setVisibility(View.VISIBLE);
            if (cnt > 99) {
                tvUnreadMessageCount.setText("99+");
            } else {
                tvUnreadMessageCount.setText(String.valueOf(cnt));
            }
        } else {
            tvUnreadMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.check_detail:
                //打点
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("action", "click");
                map1.put("sectionId", "S1001");
                map1.put("sectionName", "业绩");
                map1.put("sectionPosition", "1");
                map1.put("itemId", "I1004");

                map1.put("itemPosition", "0");
                map1.put("itemTitle", "查询详情");

                map1.put("itemName", "查询详情");
                StatisticsFacade.track(map1);
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", achievement.getAchievementDetailUrl());
                startActivity(intent);
                break;
            case R.id.ll_month_GMV:
            case R.id.ll_month_repurchase:
            case R.id.ll_month_new_customers:
                openAchievementDetail();
                break;
            case R.id.new_sign_in_bt:
                if (ClickGuard.canClick()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action", "click");
                    map.put("itemId", "I1033");
                    map.put("itemPosition", "0");
                    map.put("itemTitle", "签到");
                    map.put("itemName", "签到");
                    StatisticsFacade.track(map);
                    signIn();
                }
                break;
            case R.id.rl_message_root:
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "click");
                map.put("itemId", "I1001");
                map.put("itemPosition", "0");
                map.put("itemTitle", "消息中心");
                map.put("itemName", "消息中心");
                StatisticsFacade.track(map);
                String url = "https://m.mobile-portal.example/web/h5/groundProm/index.html#/msgCenter";

                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.personal_achievement:
                teamMode = false;
                personalAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                teamAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                personalAchievement.setTextSize(16);
                teamAchievement.setTextSize(13);
                linePersonalAchievement.setVisibility(View.VISIBLE);
                lineTeamAchievement.setVisibility(View.GONE);
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("action", "click");
                map2.put("sectionId", "S1001");
                map2.put("sectionPosition", "1");
                map2.put("itemId", "I1003");
                map2.put("itemPosition", "0");
                map2.put("itemTitle", "个人业绩");
                map2.put("itemName", "业绩");
                StatisticsFacade.track(map2);

                if (achievement.getPersonalPerformance() != null) {
                    tvGMV.setText("" + achievement.getPersonalPerformance().getGmv());
                    tvGMVpercent.setText(achievement.getPersonalPerformance().getGmvPercent());
                    repurchaseCustomers.setText("" + achievement.getPersonalPerformance().getReCustomer());
                    repurchaseCustomersPercent.setText(achievement.getPersonalPerformance().getReCustomerPercent());
                    newCustomers.setText("" + achievement.getPersonalPerformance().getNewCustomer());
                    newCustomersPercent.setText(achievement.getPersonalPerformance().getNewCustomerPercent());
                    updateTime.setText(achievement.getPersonalPerformance().getLastUpdateTime());
                }
                if (taskProgress != null) {
                    llAchievementTaskRoot.setVisibility(View.VISIBLE);
                    tvTodayTaskFollow.setText(taskProgress.getTodayProcessTask() + "/" + taskProgress.getTodayTotalTask());
                    tvTodayTaskFinished.setText(taskProgress.getTodayCompletedTask() + "/" + taskProgress.getTodayTotalTask());
                    tvYesterdayTaskUnFinished.setText(taskProgress.getYesUnStart() + "/" + taskProgress.getYesTotalTask());
                    tvTodayTaskFollowPercent.setText(taskProgress.getTodayProcessRatio());
                    tvTodayTaskFinishedPercent.setText(taskProgress.getTodayCompletedRatio());
                    tvYesterdayTaskUnFinishedPercent.setText(taskProgress.getYesUnsuccessRatio());
                } else {
                    llAchievementTaskRoot.setVisibility(View.GONE);
                }
                break;
            case R.id.team_achievement:
                teamMode = true;
                personalAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                teamAchievement.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                personalAchievement.setTextSize(13);
                teamAchievement.setTextSize(16);
                linePersonalAchievement.setVisibility(View.GONE);
                lineTeamAchievement.setVisibility(View.VISIBLE);
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("action", "click");
                map3.put("sectionId", "S1001");
                map3.put("sectionName", "业绩");
                map3.put("sectionPosition", "1");
                map3.put("itemId", "I1002");
                map3.put("itemPosition", "0");
                map3.put("itemTitle", "团队业绩");
                map3.put("itemName", "团队业绩");
                StatisticsFacade.track(map3);

                if (achievement.getTeamPerformance() != null) {
                    tvGMV.setText("" + achievement.getTeamPerformance().getGmv());
                    tvGMVpercent.setText(achievement.getTeamPerformance().getGmvPercent());
                    repurchaseCustomers.setText("" + achievement.getTeamPerformance().getReCustomer());
                    repurchaseCustomersPercent.setText(achievement.getTeamPerformance().getReCustomerPercent());
                    newCustomers.setText("" + achievement.getTeamPerformance().getNewCustomer());
                    newCustomersPercent.setText(achievement.getTeamPerformance().getNewCustomerPercent());
                    updateTime.setText(achievement.getTeamPerformance().getLastUpdateTime());
                }
                llAchievementTaskRoot.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    @Override
    public void onResume() {
        super.onResume();

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setBackgroundColor(getResources().getColor(R.color.home_fragment_status_bar));
        header.a(getResources().getColor(R.color.white));
        mRefreshLayout.a(header);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefreshLayout.b(1000);
                loadAchievement();
                loadHomeIcons();
                loadUnreadCount();
                EventBus.getDefault().post("refresh");//发送刷新事件

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        new UserRepository().loadUserInfo(new ApiListener<UserInfoData>() {
            public void handleUserInfo(UserInfoData data) {
                updateUnreadCount(data.getMsgNotReadCount());
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                updateUnreadCount(0);
            }

            @Override
            public void onSuccess(UserInfoData data) {
                handleUserInfo(data);
            }
        }, SPUtils.getInstance().getString("getui_client_id"));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsTracker.onPageLoad(getClass().getName());
        }

    }
}
