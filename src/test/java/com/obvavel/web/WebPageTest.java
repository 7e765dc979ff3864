/*
 * Robolectric tests of an H5 page served by the test backend, which is inherited from AppTest.
 * Each test builds a Page on h5/page/index.html and plays the browser's part by calling the
 * shadowed WebView's client and long-click listener directly. It then checks views, cookies,
 * dialogs, started intents and the backend's recorded calls, polling with page.host.until where an
 * effect arrives at its own pace.
 */
package com.obvavel.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.obvavel.AppTest;
import com.obvavel.BigImgActivity;
import com.obvavel.R;
import com.obvavel.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An H5 page in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    /**
     * backend.url() already ends in "/", so the path is appended with no separator.
     */
    private String url() {
        return backend.url() + "h5/page/index.html";
    }

    @Test
    public void pageLoadsWithTheAppsUserAgentStorageAndCookies() {
        // Set before the page is built; the cookie check below expects it as yctoken.
        UserSession.token = "tk-1";
        Page page = new Page(url());
        assertEquals(url(), page.lastLoaded());
        assertTrue(page.browser.getSettings().getUserAgentString().startsWith("app_sdk@"));

        // Robolectric's WebView loads nothing, so the page start is reported by hand and the
        // injected script is read back.
        page.shadow().getWebViewClient().onPageStarted(page.view(), url(), null);
        assertTrue(page.lastScript(), page.lastScript().startsWith("localStorage.setItem('version',"));

        page.browser.getAppCookie();
        page.idle();
        assertTrue(CookieManager.getInstance().getCookie(".mall.example").contains("yctoken=tk-1"));

        View notNet = page.activity.findViewById(R.id.not_net_tips_view);
        assertEquals(View.GONE, notNet.getVisibility());
        // Clearing the active network and then broadcasting CONNECTIVITY_ACTION simulates going
        // offline.
        ConnectivityManager connectivity = (ConnectivityManager) page.activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        page.idle();
        assertEquals(View.VISIBLE, notNet.getVisibility());
    }

    @Test
    public void backWalksThePageHistoryThenCloses() {
        Page page = new Page(url());
        page.shadow().setCanGoBack(true);
        page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.navigate("gl://back?callid=1");
        assertEquals(2, page.shadow().getGoBackInvocations());
        assertFalse(page.activity.isFinishing());
        page.shadow().setCanGoBack(false);
        page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageReportsItAndRefreshReloads() {
        Page page = new Page(url());
        View error = page.activity.findViewById(R.id.error_view);
        assertEquals(View.GONE, error.getVisibility());
        page.shadow().getWebViewClient().onReceivedError(page.view(), android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url());
        page.idle();
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error log reaches the backend at its own pace, so it is polled for rather than
        // checked at once.
        assertTrue(page.host.until(() -> !backend.calls("ypassport/add_log").isEmpty()));
        assertEquals("BDTE00005", backend.calls("ypassport/add_log").get(0).params.get("biz_code"));

        // Leaving the page first means the check after the refresh click passes only if url() is
        // loaded again.
        page.view().loadUrl("about:blank");
        page.activity.findViewById(R.id.refresh_bt).performClick();
        assertEquals(url(), page.lastLoaded());
        // The error view is checked only after a finished load is reported, which is simulated
        // here.
        page.shadow().getWebViewClient().onPageFinished(page.view(), url());
        assertEquals(View.GONE, error.getVisibility());
    }

    /** A long press on the page (the system WebView hands it to the long-click listener). */
    private static void longPress(Page page) {
        // The listener has to consume the press.
        assertTrue(shadowOf(page.view()).getOnLongClickListener().onLongClick(page.view()));
        page.idle();
    }

    @Test
    public void longPressOnAnImageOffersViewBigAndSave() {
        Page page = new Page(url());
        String image = backend.url() + "h5/img/photo.png";
        // The press lands on an image with this URL, so the image choices appear.
        page.shadow().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        longPress(page);
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the view-large entry; index 0, used below, saves the image.
        assertEquals("查看大图", choices.getListView().getAdapter().getItem(1));
        shadowOf(choices.getListView()).performItemClick(1);
        page.idle();
        Intent big = page.nextStarted();
        assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(image, big.getStringExtra("img_url"));

        longPress(page);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertTrue(page.host.until(() -> "图片保存成功,可在相册查看".equals(toast())));
        // Exactly one file here also shows that the earlier view-large choice saved nothing.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "com.obvavel").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
    }
}
