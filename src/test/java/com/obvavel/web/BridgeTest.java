package com.obvavel.web;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.obvavel.HomeActivity;
import com.obvavel.LoginActivity;
import com.obvavel.R;
import com.obvavel.ShareActivity;
import com.obvavel.AppTest;
import com.obvavel.WebViewActivity;
import com.obvavel.aftersales.AfterSalesActivity;
import com.obvavel.bean.WxShareBean;
import com.tencent.wework.api.WWAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The JS bridge of an H5 page, called as the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest extends AppTest {

    private Page open() {
        // Every test starts from the same index page served by the backend.
        return new Page(backend.url() + "h5/page/index.html");
    }

    @Test
    public void glLinksOpenTheirScreensWithTheExtrasTheyRead() {
        Page page = open();
        // The param JSON is URL-encoded into the link, and its orderId, customerId and custId are
        // copied to extras of the same names.
        page.navigate("gl://afterSale?callid=5&param=" + Uri.encode("{\"orderId\":\"o1\",\"customerId\":\"c1\",\"custId\":\"k1\"}"));
        Intent afterSale = page.nextStarted();
        assertEquals(AfterSalesActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals("o1", afterSale.getStringExtra("orderId"));
        assertEquals("c1", afterSale.getStringExtra("customerId"));
        assertEquals("k1", afterSale.getStringExtra("custId"));

        page.navigate("gl://isHome?callid=6");
        Intent home = page.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("fromH5", false));
        // Going home also finishes the page.
        assertTrue(page.activity.isFinishing());

        page.navigate("gl://isLogin?callid=7");
        Intent login = page.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login clears the task, so the earlier screens are gone.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void glActionsActInThePage() {
        Page page = open();
        page.navigate("gl://pasteBoard?callid=7&param=" + Uri.encode("{\"content\":\"口令ABC\"}"));
        ClipboardManager clipboard = (ClipboardManager) page.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("口令ABC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Success is answered with errcode 0 and errmsg ok for the same callid.
        assertEquals("javascript:callback('{\"callid\":7,\"errcode\":0,\"errmsg\":\"ok\"}')", page.lastLoaded());
        page.navigate("gl://pasteBoard?callid=8");
        // Without a param nothing is copied, and the reply carries errcode 1.
        assertTrue(page.lastLoaded().contains("\"callid\":8,\"errcode\":1"));

        // The color comes as hex digits without a leading #, so ff0000 gives Color.RED.
        page.navigate("gl://changeStatusBarColor?callid=9&param=" + Uri.encode("{\"color\":\"ff0000\",\"isLightContent\":\"1\"}"));
        assertEquals(Color.RED, page.activity.getWindow().getStatusBarColor());

        page.navigate("gl://showLoading?callid=10");
        assertTrue(shadowOf(page.activity).getDialogById(R.id.dialog_loading_view).isShowing());
        page.navigate("gl://hideLoading?callid=11");
        // Hiding removes the loading dialog, so it is no longer found by id.
        assertNull(shadowOf(page.activity).getDialogById(R.id.dialog_loading_view));

        page.navigate("gl://jumpWechatApp?callid=12");
        // With no messenger app installed, the jump only shows a toast.
        assertEquals("未安装微信", toast());

        // With CALL_PHONE granted, a tel: link opens the dialer with the number rather than
        // calling it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.navigate("tel:4001234567");
        Intent dial = page.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        page.navigate(backend.url() + "h5/doc/contract.pdf");
        Intent document = page.nextStarted();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertEquals(backend.url() + "h5/doc/contract.pdf", document.getDataString());
        // A document link is handed to a viewer app and is also loaded in the page.
        assertEquals(backend.url() + "h5/doc/contract.pdf", page.lastLoaded());
    }

    @Test
    public void shareWWxHandsTheLinkCardToWeWork() {
        Page page = open();
        String card = Uri.encode("{\"title\":\"活动\",\"summary\":\"说明\",\"url\":\"https://m.shop.example/a\",\"imageUrl\":\"https://m.shop.example/a.png\"}");
        page.navigate("gl://shareWWx?callid=1&param=" + card);
        // The share needs the com.tencent.wework package, and without it only a toast shows.
        assertEquals("未安装企业微信！", toast());

        PackageInfo wework = new PackageInfo();
        wework.packageName = "com.tencent.wework";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wework);
        page.navigate("gl://shareWWx?callid=2&param=" + card);
        // Once the package is installed, the card's title and url reach the last sent message.
        assertEquals("活动", WWAPIFactory.sentMessages.get(WWAPIFactory.sentMessages.size() - 1).title);
        assertEquals("https://m.shop.example/a", WWAPIFactory.sentMessages.get(WWAPIFactory.sentMessages.size() - 1).webpageUrl);
    }

    @Test
    public void browserMethodsOpenTheirScreens() {
        Page page = open();
        page.browser.openWebView(backend.url() + "h5/page/index.html?next=1");
        page.idle();
        Intent web = page.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "h5/page/index.html?next=1", web.getStringExtra("url"));
        // The new web screen is told to keep cookies.
        assertFalse(web.getBooleanExtra("clear_cookie", true));

        page.browser.shareWxFriend("{\"title\":\"标题\",\"description\":\"描述\",\"webpageUrl\":\"https://m.shop.example/p\",\"shareType\":\"1\",\"userName\":\"gh_1\",\"path\":\"pages/a\"}");
        page.idle();
        Intent share = page.nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share JSON reaches the share screen as a WxShareBean under share_data, keeping
        // title, shareType and path.
        WxShareBean bean = (WxShareBean) share.getSerializableExtra("share_data");
        assertEquals("标题", bean.getTitle());
        assertEquals("1", bean.getShareType());
        assertEquals("pages/a", bean.getPath());
    }

    @Test
    public void browserMethodsActInThePage() {
        Gallery gallery = Gallery.install();
        Page page = open();
        page.browser.saveImgByBase64(PNG);
        page.idle();
        assertEquals("图片保存成功", toast());
        // The decoded image is written as a non-empty gallery file.
        assertTrue(gallery.files.get(0).length() > 0);

        page.browser.initLocationClient("onLocation");
        page.idle();
        // Location first asks for the fine location permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(page.activity).getLastRequestedPermission().requestedPermissions[0]);
        // The prompt cancelled: no result at all.
        page.activity.onRequestPermissionsResult(WebViewActivity.SELECT_LOCATION, new String[0], new int[0]);
        assertEquals("定位权限获取失败，部分功能可能无法正常使用", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Granting both permissions lets location start, so the listener can be driven by hand
        // below.
        page.activity.onRequestPermissionsResult(WebViewActivity.SELECT_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        ((WebViewActivity) page.activity).mLocationListener.onLocationChanged(fix);
        page.idle();
        assertTrue(page.lastScript(), page.lastScript().startsWith("javascript:onLocation({"));
        // A fix is answered by calling the named JS function with the latitude and status 1.
        assertTrue(page.lastScript().contains("\"latitude\":\"30.5\"") && page.lastScript().contains("\"status\":\"1\""));
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        ((WebViewActivity) page.activity).mLocationListener.onLocationChanged(failed);
        page.idle();
        // A failed fix gives status -1 and a toast, and it asynchronously sends one log request
        // with biz_code BDTE00006.
        assertTrue(page.lastScript().contains("\"status\":\"-1\""));
        assertEquals("定位信息获取失败", toast());
        assertTrue(page.host.until(() -> !backend.calls("ypassport/add_log").isEmpty()));
        assertEquals("BDTE00006", backend.calls("ypassport/add_log").get(0).params.get("biz_code"));

        page.browser.openOtherMap(30.5, 114.25, "仓库");
        page.idle();
        // With no map app installed, a toast asks for one to be installed.
        assertEquals("请先安装高德/百度/腾讯地图", toast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        page.browser.openOtherMap(30.5, 114.25, "仓库");
        page.idle();
        android.app.AlertDialog maps = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // With one map package installed, the chooser lists only that app.
        assertEquals(1, maps.getListView().getCount());
        shadowOf(maps.getListView()).performItemClick(0);
        page.idle();
        Intent navigate = page.nextStarted();
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        // The chosen app gets a navigation intent with the destination as dlat and dlon.
        assertTrue(navigate.getDataString(), navigate.getDataString().contains("dlat=30.5&dlon=114.25"));
    }

    /**
     * A base64 image, used by the gallery save above and by the single image viewer test.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGOQqzgBRwzEcQAuchXhm9p23gAAAABJRU5ErkJggg==";
}
