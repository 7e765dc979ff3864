/*
 * Logs in, opens the mine screen through the page's bridge object, and checks the user fields
 * against the backend's first account. A pull-to-refresh reloads those fields after the backend
 * data is changed, and logout ends the session.
 */
package com.obvavel;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.obvavel.api.data.UserInfoData;
import com.obvavel.util.CacheManager;
import com.obvavel.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine page, opened from the home page's window.browser.startMine() after login. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    private static MainMineActivity openMine(AppHost host) {
        WebViewActivity page = host.logIn();
        AppHost.browser(page.getWindow().getDecorView()).startMine();
        assertTrue(host.until(() -> host.top() instanceof MainMineActivity));
        return (MainMineActivity) host.top();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndRefreshesIt() {
        AppHost host = new AppHost();
        MainMineActivity mine = openMine(host);
        View root = mine.getWindow().getDecorView();
        // Name, area and phone come from the first account's userInfo; the version reads 1.0.0.
        assertEquals("张三", text(root, R.id.name));
        assertEquals("武汉", text(root, R.id.area));
        assertEquals("13800000001", text(root, R.id.phone));
        assertEquals("1.0.0", text(root, R.id.version));

        // Changing the area in the backend makes the refresh visible both in the text view and in
        // the cached user_info.
        backend.data("login").getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("userInfo")
                .addProperty("area", "武汉市洪山区");
        // A pull on the support library's SwipeRefreshLayout ends in a call of its listener, the
        // page, once its spinner animation has run: view animations don't run under Robolectric's
        // legacy graphics, so the listener is called as the layout calls it.
        HomeUi.drag(root.findViewById(R.id.swipeRefreshLayout), 600);
        // The drag must have started the spinner before the listener is called by hand.
        assertTrue(((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) mine.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        assertTrue(host.until(() -> "武汉市洪山区".equals(text(root, R.id.area))));
        // The page stops the spinner when the reload finishes.
        assertFalse(((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // The reloaded user is also written to CacheManager under user_info.
        assertEquals("武汉市洪山区", ((UserInfoData) CacheManager.getInstance().getObject("user_info")).getArea());
    }

    @Test
    public void changesPasswordOnTheWebAndLogsOut() {
        AppHost host = new AppHost();
        Activity mine = openMine(host);
        host.click(mine.findViewById(R.id.modifyPwd));
        assertTrue(host.until(() -> host.top() instanceof WebViewActivity));
        // The change-password item opens a web page instead of a native form.
        assertEquals("https://m.pharmacy-mall.example/find_pswBD.html", host.top().getIntent().getStringExtra("url"));
        host.top().finish();
        // This returns to the mine screen before logout is tapped.
        host.settle();

        host.click(mine.findViewById(R.id.logout));
        assertTrue(host.until(() -> host.top() instanceof LoginActivity));
        // Logout finishes the mine screen, clears the session and removes the cached user.
        assertTrue(mine.isFinishing() || mine.isDestroyed());
        assertFalse(UserSession.isLoggedIn());
        assertNull(CacheManager.getInstance().getObject("user_info"));
    }
}
