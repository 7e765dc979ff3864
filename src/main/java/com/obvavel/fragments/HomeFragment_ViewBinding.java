/*
 * Binds HomeFragment's views with ButterKnife. The constructor finds each required view in the
 * inflated layout by id, casts it to the declared widget type and assigns it straight into the
 * fragment's field, and unbind sets every one of those fields back to null. No click listeners are
 * attached here, so unbind has nothing to detach. The binding needs an already inflated layout and
 * can be unbound at most once.
 */
package com.obvavel.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvavel.R;
import com.obvavel.widget.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it doubles as the already-cleared flag.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing or
    // the view is not of the given class, so a mismatched layout fails at bind time instead of
    // leaving a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Views for the achievement summary: its container plus the personal and team labels.
    target.llAchievement = Utils.findRequiredViewAsType(source, R.id.ll_achievement, "field 'llAchievement'", LinearLayout.class);
    target.homePageTabLayout = Utils.findRequiredViewAsType(source, R.id.home_page_tab_layout, "field 'homePageTabLayout'", TabLayout.class);
    target.homePageViewPager = Utils.findRequiredViewAsType(source, R.id.home_page_view_pager, "field 'homePageViewPager'", ViewPager.class);
    target.personalAchievement = Utils.findRequiredViewAsType(source, R.id.personal_achievement, "field 'personalAchievement'", TextView.class);
    target.teamAchievement = Utils.findRequiredViewAsType(source, R.id.team_achievement, "field 'teamAchievement'", TextView.class);
    // These two are bound as plain View with no cast, so any widget type under those ids is
    // accepted.
    target.lineTeamAchievement = Utils.findRequiredView(source, R.id.line_team_achievement, "field 'lineTeamAchievement'");
    target.linePersonalAchievement = Utils.findRequiredView(source, R.id.line_personal_achievement, "field 'linePersonalAchievement'");
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    // Each monthly value TextView has a companion percent TextView bound from its own id; the
    // layout must provide both halves of every pair or binding throws.
    target.tvGMV = Utils.findRequiredViewAsType(source, R.id.tv_GMV, "field 'tvGMV'", TextView.class);
    target.tvGMVpercent = Utils.findRequiredViewAsType(source, R.id.tv_GMV_percent, "field 'tvGMVpercent'", TextView.class);
    target.repurchaseCustomers = Utils.findRequiredViewAsType(source, R.id.repurchase_customers, "field 'repurchaseCustomers'", TextView.class);
    target.repurchaseCustomersPercent = Utils.findRequiredViewAsType(source, R.id.repurchase_customers_percent, "field 'repurchaseCustomersPercent'", TextView.class);
    target.newCustomers = Utils.findRequiredViewAsType(source, R.id.new_customers, "field 'newCustomers'", TextView.class);
    target.newCustomersPercent = Utils.findRequiredViewAsType(source, R.id.new_customers_percent, "field 'newCustomersPercent'", TextView.class);
    target.checkDetail = Utils.findRequiredViewAsType(source, R.id.check_detail, "field 'checkDetail'", TextView.class);
    // vpIcon is a second ViewPager, separate from homePageViewPager above; the two come from
    // different ids and must not be swapped.
    target.vpIcon = Utils.findRequiredViewAsType(source, R.id.vp_icon, "field 'vpIcon'", ViewPager.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", LinearLayout.class);
    target.newSignInBt = Utils.findRequiredViewAsType(source, R.id.new_sign_in_bt, "field 'newSignInBt'", ImageView.class);
    target.rlTeamAchievement = Utils.findRequiredViewAsType(source, R.id.rl_team_achievement, "field 'rlTeamAchievement'", RelativeLayout.class);
    target.rlMessageRoot = Utils.findRequiredViewAsType(source, R.id.rl_message_root, "field 'rlMessageRoot'", RelativeLayout.class);
    target.tvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_count, "field 'tvUnreadMessageCount'", TextView.class);
    // Containers for the three monthly figure rows.
    target.llMonthGMV = Utils.findRequiredViewAsType(source, R.id.ll_month_GMV, "field 'llMonthGMV'", LinearLayout.class);
    target.llMonthRepurchase = Utils.findRequiredViewAsType(source, R.id.ll_month_repurchase, "field 'llMonthRepurchase'", LinearLayout.class);
    target.llMonthNewCustomers = Utils.findRequiredViewAsType(source, R.id.ll_month_new_customers, "field 'llMonthNewCustomers'", LinearLayout.class);
    // Task section: its root, then the follow, finished and yesterday-unfinished counts, each with
    // its own percent TextView bound a few lines later.
    target.llAchievementTaskRoot = Utils.findRequiredViewAsType(source, R.id.ll_achievement_task_root, "field 'llAchievementTaskRoot'", LinearLayout.class);
    target.tvTodayTaskFollow = Utils.findRequiredViewAsType(source, R.id.tv_today_task_follow, "field 'tvTodayTaskFollow'", TextView.class);
    target.tvTodayTaskFinished = Utils.findRequiredViewAsType(source, R.id.tv_today_task_finished, "field 'tvTodayTaskFinished'", TextView.class);
    target.tvYesterdayTaskUnFinished = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_task_unfinished, "field 'tvYesterdayTaskUnFinished'", TextView.class);
    target.tvTodayTaskFollowPercent = Utils.findRequiredViewAsType(source, R.id.tv_today_task_follow_percent, "field 'tvTodayTaskFollowPercent'", TextView.class);
    target.tvTodayTaskFinishedPercent = Utils.findRequiredViewAsType(source, R.id.tv_today_task_finished_percent, "field 'tvTodayTaskFinishedPercent'", TextView.class);
    target.tvYesterdayTaskUnFinishedPercent = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_task_unfinished_percent, "field 'tvYesterdayTaskUnFinishedPercent'", TextView.class);
    target.llTaskCenter = Utils.findRequiredViewAsType(source, R.id.ll_task_center, "field 'llTaskCenter'", LinearLayout.class);
    target.tabHomeTask = Utils.findRequiredViewAsType(source, R.id.tab_home_task, "field 'tabHomeTask'", TabLayout.class);
    // Bound as the project's CustomViewPager rather than the support ViewPager, so the layout must
    // declare that exact class for the cast to succeed.
    target.viewPagerTaskDetail = Utils.findRequiredViewAsType(source, R.id.view_pager_task_detail, "field 'viewPagerTaskDetail'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it so the nulling below can go on; a second
    // unbind finds null and throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the fragment no longer references the torn-down layout; reading
    // these fields after unbind yields null.
    target.mRefreshLayout = null;
    target.llAchievement = null;
    target.homePageTabLayout = null;
    target.homePageViewPager = null;
    target.personalAchievement = null;
    target.teamAchievement = null;
    target.lineTeamAchievement = null;
    target.linePersonalAchievement = null;
    target.updateTime = null;
    target.tvGMV = null;
    target.tvGMVpercent = null;
    target.repurchaseCustomers = null;
    target.repurchaseCustomersPercent = null;
    target.newCustomers = null;
    target.newCustomersPercent = null;
    target.checkDetail = null;
    target.vpIcon = null;
    target.signLayout = null;
    target.newSignInBt = null;
    target.rlTeamAchievement = null;
    target.rlMessageRoot = null;
    target.tvUnreadMessageCount = null;
    target.llMonthGMV = null;
    target.llMonthRepurchase = null;
    target.llMonthNewCustomers = null;
    target.llAchievementTaskRoot = null;
    target.tvTodayTaskFollow = null;
    target.tvTodayTaskFinished = null;
    target.tvYesterdayTaskUnFinished = null;
    target.tvTodayTaskFollowPercent = null;
    target.tvTodayTaskFinishedPercent = null;
    target.tvYesterdayTaskUnFinishedPercent = null;
    target.llTaskCenter = null;
    target.tabHomeTask = null;
    target.viewPagerTaskDetail = null;
  }
}
