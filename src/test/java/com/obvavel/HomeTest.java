/*
 * Opens the native home screen the way the logged-in H5 page does, with the isHome bridge call,
 * and checks what it shows against the test backend's seeded data. That covers the four bottom
 * tabs, the achievement block and its toggles, the icon pager and its dots, the list tabs, the
 * task zone, pull-to-refresh and the sign-in dialogs. Tests change backend.data before opening or
 * refreshing to steer a branch, and read backend.calls to check the parameters the app sent. The
 * opened helper checks and then closes the screen a tap put on top, so each test can go on tapping
 * the home screen.
 */
package com.obvavel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvavel.fragments.HomeFragment;
import com.obvavel.fragments.MainNewsFragment;
import com.obvavel.fragments.MoneyRewardFragment;
import com.obvavel.fragments.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tabs and the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    /** HomeActivity as the home page's gl://isHome opens it, after login. */
    private HomeActivity openHome() {
        return openHome(host.logIn());
    }

    private HomeActivity openHome(WebViewActivity page) {
        // The bridge call returns the activity on top once the app settles, which these tests
        // expect to be HomeActivity.
        return (HomeActivity) HomeUi.bridge(host, page, "isHome", "{}");
    }

    @Test
    public void tabsSwitchPagesAndMarkTheirTab() {
        HomeActivity home = openHome();
        ViewPager pager = home.findViewById(R.id.home_view_pager);
        // tabs and pages are parallel arrays: tab view i selects pager page i, which is shown by
        // fragment class pages[i].
        int[] tabs = {R.id.ll_home_work, R.id.ll_money_reward, R.id.ll_home_statistics, R.id.ll_home_mine};
        Class<?>[] pages = {HomeFragment.class, MoneyRewardFragment.class, StatisticsFragment.class, MainNewsFragment.class};
        // The order jumps forward, back and to the far end, then returns to the start; index 0 is
        // already current on open, so the first step taps nothing.
        for (int index : new int[]{0, 2, 1, 3, 0}) {
            if (index != pager.getCurrentItem()) {
                host.click(home.findViewById(tabs[index]));
            }
            assertEquals(index, pager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            assertEquals(pages[index], page.getClass());
            assertTrue(page.getUserVisibleHint());
            for (int tab = 0; tab < tabs.length; tab++) {
                // Exactly one tab view is selected, the one for the current page.
                assertEquals(tab == index, home.findViewById(tabs[tab]).isSelected());
            }
        }
    }

    /** The intent of the screen the tap opened on top; the user then goes back from it. */
    private Intent opened(Class<?> screen) {
        assertTrue(host.until(() -> screen.isInstance(host.top())));
        Intent intent = host.top().getIntent();
        // Finishing it and settling puts the home screen back on top for the caller's next tap.
        host.top().finish();
        host.settle();
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsAchievementsProgressIconsAndBadge() {
        HomeActivity home = openHome();
        // The personal figure shown later is 12800.5, so this value marks the team view as loaded.
        assertTrue(host.until(() -> "86400".equals(text(home.getWindow().getDecorView(), R.id.tv_GMV))));
        View root = home.getWindow().getDecorView();
        // Team figures first (the answer has team performance), without today's task progress.
        assertEquals("51%", text(root, R.id.repurchase_customers_percent));
        assertEquals(View.GONE, root.findViewById(R.id.ll_achievement_task_root).getVisibility());
        // The personal toggle switches the block to the user's own figures and shows the task
        // progress rows.
        host.click(root.findViewById(R.id.personal_achievement));
        assertEquals("12800.5", text(root, R.id.tv_GMV));
        assertEquals("6", text(root, R.id.new_customers));
        assertEquals("4/10", text(root, R.id.tv_today_task_follow));
        assertEquals("3/10", text(root, R.id.tv_today_task_finished));
        assertEquals("2/8", text(root, R.id.tv_yesterday_task_unfinished));
        // The percent is derived from the row above: 2 unfinished of 8 is 25%.
        assertEquals("25%", text(root, R.id.tv_yesterday_task_unfinished_percent));
        assertEquals("1", backend.calls("mobile/dcso/task/progress").get(0).params.get("place"));
        // Five type-1 icons: two pages of four, with a small dot each, the first page's selected.
        ViewPager icons = root.findViewById(R.id.vp_icon);
        assertEquals(2, icons.getAdapter().getCount());
        ViewGroup dots = root.findViewById(R.id.sign_layout);
        assertEquals(2, dots.getChildCount());
        for (int i = 0; i < 2; i++) {
            View dot = dots.getChildAt(i);
            // Each dot must have been laid out, be square and take less than a tenth of the row's
            // width.
            assertTrue(dot.getWidth() > 0 && dot.getWidth() == dot.getHeight() && dot.getWidth() < dots.getWidth() / 10);
            assertEquals(i == 0, dot.isSelected());
        }
        // The unread badge shows the seeded count 2; the refresh test later raises it past 99.
        assertEquals("2", text(root, R.id.tv_unread_message_count));

        // AppHost.text gives the view showing that text, so it can be tapped; elsewhere a null
        // result means the text is not shown.
        host.click(AppHost.text(root, "拜访计划"));
        assertEquals("https://m.mobile-portal.example/web/h5/groundProm/index.html#/visitPlan",
                opened(WebViewActivity.class).getStringExtra("url"));
        host.click(root.findViewById(R.id.check_detail));
        assertEquals("https://m.mobile-portal.example/web/h5/dataStatistics/index.html#/achievement",
                opened(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void failedAchievementLoadHidesTheBlockWithItsToggles() {
        // Removing the achievement entry for user 10001, the default login, leaves the dashboard
        // with no achievement figures.
        backend.data("home").getAsJsonObject("achievement").remove("10001");
        View root = openHome().getWindow().getDecorView();
        assertTrue(host.until(() -> "暂无业绩数据".equals(toast())));
        // No toggle is left to tap; the sign-in and the messages stay.
        assertEquals(View.GONE, root.findViewById(R.id.ll_achievement).getVisibility());
        // isShown is false for a view inside a hidden parent, so the toggles are checked as
        // unreachable and not just as present.
        assertFalse(root.findViewById(R.id.personal_achievement).isShown());
        assertFalse(root.findViewById(R.id.team_achievement).isShown());
        assertTrue(root.findViewById(R.id.new_sign_in_bt).isShown() && root.findViewById(R.id.rl_message_root).isShown());
    }

    @Test
    public void secondUserSeesHisOwnDashboard() {
        // lisi has his own seeded data: GMV 5600 and a task for a different store.
        View root = openHome(host.logIn("lisi", "ls123456")).getWindow().getDecorView();
        assertTrue(host.until(() -> "5600".equals(text(root, R.id.tv_GMV)) && AppHost.text(root, "济民药房") != null));
        // His personal figures (no team ones) and task progress; none of zhangsan's tasks.
        assertEquals(View.GONE, root.findViewById(R.id.rl_team_achievement).getVisibility());
        assertEquals("1/2", text(root, R.id.tv_today_task_follow));
        assertNull(AppHost.text(root, "康宁药房"));
        // The tabs carry custom views, so the tap goes to the custom view of tab 2.
        host.click(((TabLayout) root.findViewById(R.id.home_page_tab_layout)).getTabAt(2).getCustomView());
        assertTrue(host.until(() -> AppHost.text(root, "待处理换货") != null));
        // The after-sales tab lists only lisi's exchange, not the return that zhangsan sees.
        assertNull(AppHost.text(root, "待处理退货"));
    }

    @Test
    public void listTabsShowTheirRowsAndOpenWhatARowNames() {
        View root = openHome().getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(root, "未达成有效客户") != null));
        assertTrue(AppHost.text(root, "共12位客户") != null && AppHost.text(root, "无") != null);
        // No url but a type: the task detail of that type.
        host.click(AppHost.text(root, "已加车未下单"));
        assertEquals("2", opened(TaskDetailActivity.class).getStringExtra("TASK_DETAIL_PAGE"));
        // This row has a url instead of a type, so the tap opens the web page at that url.
        host.click(AppHost.text(root, "高价值客户"));
        assertEquals("https://m.mobile-portal.example/web/h5/groundProm/index.html#/valuable",
                opened(WebViewActivity.class).getStringExtra("url"));

        TabLayout tabs = root.findViewById(R.id.home_page_tab_layout);
        // The second list tab loads when it is selected; its row shows the variety count 共8种.
        host.click(tabs.getTabAt(1).getCustomView());
        assertTrue(host.until(() -> AppHost.text(root, "本周主推品种") != null));
        assertTrue(AppHost.text(root, "共8种") != null);
        host.click(AppHost.text(root, "本周主推品种"));
        assertEquals("https://m.mobile-portal.example/web/h5/groundProm/index.html#/weekly",
                opened(WebViewActivity.class).getStringExtra("url"));

        host.click(tabs.getTabAt(2).getCustomView());
        assertTrue(host.until(() -> AppHost.text(root, "待处理退货") != null));
        host.click(AppHost.text(root, "待处理退货"));
        assertEquals("https://m.mobile-portal.example/web/h5/groundProm/index.html#/returns",
                opened(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void taskZoneShowsEachTabsTasks() {
        View root = openHome().getWindow().getDecorView();
        // Four pending tasks: three shown until "展开全部".
        assertTrue(host.until(() -> AppHost.text(root, "康宁药房") != null));
        assertTrue(AppHost.text(root, "百姓诊所") != null && AppHost.text(root, "安康药店") == null);
        host.click(AppHost.text(root, "展开全部"));
        assertTrue(AppHost.text(root, "安康药店") != null && AppHost.text(root, "收回全部") != null);
        // The first list request is for the pending tab, tabType 0.
        assertEquals("0", backend.calls("mobile/dcso/task/list").get(0).params.get("tabType"));
        host.click(AppHost.text(root, "康宁药房"));
        // The task's url carries its taskId and the enterprise it belongs to.
        assertEquals("https://m.shop.example/web/h5/groundProm/index.html#/tasksDetail?taskId=T1&enterpriseId=E01",
                opened(WebViewActivity.class).getStringExtra("url"));

        TabLayout tabs = root.findViewById(R.id.tab_home_task);
        // Each task tab loads its own list when it is selected; the second tab shows 惠民药房.
        host.click(tabs.getTabAt(1).getCustomView());
        assertTrue(host.until(() -> AppHost.text(root, "惠民药房") != null));
        // Nothing finished yet: the finished tab shows its empty guide.
        host.click(tabs.getTabAt(2).getCustomView());
        assertTrue(host.until(() -> AppHost.text(root, "暂无任务") != null));
    }

    @Test
    public void pullToRefreshReloadsTheDashboardAndItsLists() {
        View root = openHome().getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(root, "康宁药房") != null && "2".equals(text(root, R.id.tv_unread_message_count))));
        // Backend data is edited in place after the first load, so only a reload can show the new
        // values.
        backend.data("login").getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("userInfo")
                .addProperty("msgNotReadCount", 120);
        JsonObject home = backend.data("home");
        home.getAsJsonObject("achievement").getAsJsonObject("10001").getAsJsonObject("teamPerformance").addProperty("gmv", "90000");
        home.getAsJsonObject("customerChances").getAsJsonArray("1").get(0).getAsJsonObject().addProperty("title", "新客户机会");
        // Replacing the tasks with an empty array empties the pending tab on reload.
        home.add("tasks", new JsonArray());

        // A 600-pixel downward drag on the refresh layout sets off the pull-to-refresh.
        HomeUi.drag(root.findViewById(R.id.home_fragment_refresh), 600);
        assertTrue(host.until(() -> "99+".equals(text(root, R.id.tv_unread_message_count))
                && "90000".equals(text(root, R.id.tv_GMV)) && AppHost.text(root, "新客户机会") != null));
        // The pending tab, now empty, shows its guide instead of the rows.
        assertTrue(host.until(() -> AppHost.text(root, "康宁药房") == null && AppHost.text(root, "暂无任务") != null));
        // Two icon requests are expected: one when the home screen opened and one from the
        // refresh.
        assertEquals(2, backend.calls("mobile/dcso/icon/getIndexIcon").size());
    }

    @Test
    public void signInWhenNotSignedInAsksForTheWay() {
        HomeActivity home = openHome();
        host.click(home.findViewById(R.id.new_sign_in_bt));
        // With no sign-in recorded for the user, the tap asks for the sign-in way, and the phone
        // choice opens the sign page with mode=2.
        assertTrue(host.until(() -> AppHost.dialog(R.id.sign_mode_phone) != null));
        host.click(AppHost.dialog(R.id.sign_mode_phone));
        assertEquals("https://m.mobile-portal.example/web/h5/dcsoSignin/index.html#/sign?mode=2",
                opened(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void signInWhenSignedInOffersTheVisitOrAnotherWay() {
        // A signIns entry for user 10001 at enterprise E02 marks the user as already signed in
        // there, and the tip dialog names that store.
        JsonObject attendance = new JsonObject();
        attendance.addProperty("enterpriseId", "E02");
        attendance.addProperty("enterpriseName", "仁和大药房");
        backend.data("home").getAsJsonObject("signIns").add("10001", attendance);
        HomeActivity home = openHome();
        host.click(home.findViewById(R.id.new_sign_in_bt));
        assertTrue(host.until(() -> AppHost.dialog(R.id.sign_tips_ok) != null));
        assertTrue(((TextView) AppHost.dialog(R.id.sign_tips_title)).getText().toString().contains("仁和大药房"));
        host.click(AppHost.dialog(R.id.sign_tips_ok));
        // Confirming opens the visit page for the store the user signed in at.
        assertEquals("https://m.mobile-portal.example/web/h5/dcsoSignin/index.html#/visit",
                opened(WebViewActivity.class).getStringExtra("url"));
        // Cancel instead: the choice of sign-in way.
        host.click(home.findViewById(R.id.new_sign_in_bt));
        assertTrue(host.until(() -> AppHost.dialog(R.id.sign_tips_cancel) != null));
        host.click(AppHost.dialog(R.id.sign_tips_cancel));
        // Cancelling the tip falls through to the same sign-in-way dialog that an unsigned user
        // gets.
        assertTrue(host.until(() -> AppHost.dialog(R.id.sign_mode_we_chat) != null));
    }
}
