package com.obvavel.web;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.obvavel.AppHost;
import com.obvavel.AppTest;
import com.obvavel.HomeActivity;
import com.obvavel.OftenBuyListActivity;
import com.obvavel.WebViewActivity;
import com.obvavel.fragments.MainNewsFragment;
import com.obvavel.fragments.MoneyRewardFragment;
import com.obvavel.fragments.StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The H5 tab pages of the home screen, each in its cached WebView, on the shared bridge. */
@RunWith(RobolectricTestRunner.class)
public class H5TabsTest extends AppTest {

    /**
     * Returns a Page for the first attached fragment of the given type; a type with no fragment
     * fails the test with an AssertionError naming it.
     */
    private static Page tab(FragmentActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return new Page(home, fragment.getView());
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    @Test
    public void tabPagesLoadThroughTheCacheAndShareTheBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("fromH5", true);
        // start returns the launched activity; the cast is needed because tab reads the support
        // fragment manager.
        FragmentActivity home = (FragmentActivity) new AppHost().start(intent);

        Page reward = tab(home, MoneyRewardFragment.class);
        // assertSame, not equals: the reward tab must hold the very WebView the cache's third slot
        // returns, as statistics and mine hold the first and second.
        assertSame(reward.browser, WebViewCache.obtainThirdWebView(home, null));
        assertEquals("https://m.pharmacy.example/web/h5/groundProm/index.html#/cpsIndex", reward.lastLoaded());
        Page statistics = tab(home, StatisticsFragment.class);
        assertSame(statistics.browser, WebViewCache.obtainFirstWebView(home, null));
        assertTrue(statistics.lastLoaded().endsWith("/dataStatistics/index.html#/menu"));
        Page mine = tab(home, MainNewsFragment.class);
        assertSame(mine.browser, WebViewCache.obtainSecondWebView(home, null));
        assertTrue(mine.lastLoaded().endsWith("/groundProm/index.html#/personal"));

        statistics.navigate("gl://oftenBuy?callid=1&param=" + Uri.encode("{\"enterpriseId\":\"e1\",\"userId\":\"u1\"}"));
        Intent oftenBuy = statistics.nextStarted();
        assertEquals(OftenBuyListActivity.class.getName(), oftenBuy.getComponent().getClassName());
        assertEquals("e1", oftenBuy.getStringExtra("enterpriseId"));

        // openWebView is called on the bridge object directly, and idle runs what it posted to the
        // main thread.
        mine.browser.openWebView(backend.url() + "h5/page/index.html");
        mine.idle();
        Intent web = mine.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The lookup defaults to true, so a false result shows the extra was set to false.
        assertFalse(web.getBooleanExtra("clear_cookie", true));

        reward.navigate("gl://pasteBoard?callid=3&param=" + Uri.encode("{\"content\":\"奖励口令\"}"));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("奖励口令", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The answer is a javascript: URL loaded into the same tab, carrying the request's callid
        // 3 and errcode 0.
        assertTrue(reward.lastLoaded().startsWith("javascript:callback('{\"callid\":3,\"errcode\":0"));

        // Once the offline modules are ready the statistics page loads again (from the files
        // where they serve it).
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.obvavel.H5READY"));
        statistics.idle();
        // The reload ends on the page's https address with the #/menu fragment.
        assertEquals("https://m.pharmacy.example/web/h5/dataStatistics/index.html#/menu", statistics.lastLoaded());
    }
}
