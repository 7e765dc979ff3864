/*
 * Each test starts from the login screen, opened in openLoginScreen after the start permissions
 * are granted, and submits a name and password through AppHost.submitLogin. The test backend
 * answers per account: zhangsan logs straight in, lisi gets a check dialog, wangwu gets a forbid
 * dialog, and a wrong password is refused. Results are read from the screen on top, toasts,
 * dialogs, saved preferences, cookies and backend.calls.
 */
package com.obvavel;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obvavel.util.AppConstants;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Login from the login screen, its check / forbid branches and the refusal of empty fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    private AppHost host;
    private Activity login;

    @Before
    public void openLoginScreen() {
        AppHost.grantStartPermissions();
        host = new AppHost();
        login = host.launch();
        // Every test relies on the launch landing on the login screen and not on a saved session.
        assertEquals(LoginActivity.class, login.getClass());
    }

    /** The text of the login screen's dialog once it shows. */
    private String dialogText() {
        host.until(() -> AppHost.dialog(R.id.content) != null);
        return ((TextView) AppHost.dialog(R.id.content)).getText().toString();
    }

    @Test
    public void rightNameAndPasswordOpenTheHomePage() {
        // Startup config, then push registration, before the user logs in.
        assertTrue(host.until(() -> !backend.calls("mobile/dcso/appPem").isEmpty()
                && !SPUtils.getInstance().getString("getui_client_id").isEmpty()));
        host.submitLogin("zhangsan", "zs123456");
        assertTrue(host.until(() -> host.top() instanceof WebViewActivity));
        // Login replaces the login screen with a web page on the home url; isDestroyed shows that
        // the login screen did not stay below it.
        assertEquals("https://m.medstore.example/h5v2/apps/dcso/#/home", host.top().getIntent().getStringExtra("url"));
        assertTrue(login.isDestroyed());
        assertEquals("zs123456", backend.calls("ypassport/bd_login").get(0).params.get("password"));
        assertEquals("10001", backend.calls("bdapp/userinfo").get(0).params.get("userId"));
        assertEquals(SPUtils.getInstance().getString("getui_client_id"),
                backend.calls("mobile/dcso/base/bdInfo").get(0).params.get("cid"));
        String cookies = CookieManager.getInstance().getCookie(".mall.example");
        // The cookie string is the assertion's failure message, so a miss shows every cookie that
        // was set.
        assertTrue(cookies, cookies.contains("yctoken=tk-zhangsan") && cookies.contains("isShowTeamPerformance=1")
                && !AppConstants.deviceId.isEmpty() && cookies.contains("deviceId=" + AppConstants.deviceId));
    }

    @Test
    public void checkDialogConfirmLogsInAnyway() {
        host.submitLogin("lisi", "ls123456");
        assertEquals("该账号上次在其他设备登录，确认在本机登录吗？", dialogText());
        // rightBtn confirms the login on this device.
        host.click(AppHost.dialog(R.id.rightBtn));
        assertTrue(host.until(() -> host.top() instanceof WebViewActivity));
    }

    @Test
    public void forbidDialogSendsTheUnbindRequestAndShowsItsTip() {
        host.submitLogin("wangwu", "ww123456");
        host.until(() -> AppHost.dialog(R.id.leftBtn) != null);
        // leftBtn requests the unbind, and dialogText then reads the tip from the dialog that
        // follows.
        host.click(AppHost.dialog(R.id.leftBtn));
        assertEquals("解绑申请已提交，请等待主管审核", dialogText());
        assertEquals("wangwu", backend.calls("mobile/dcso/applyUnbindDevice").get(0).params.get("userName"));
        // The forbid branch never reaches the password login request.
        assertTrue(backend.calls("ypassport/bd_login").isEmpty());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        host.submitLogin("", "zs123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        host.submitLogin("zhangsan", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // settle runs any pending work first, so the check that no checkbdlogin request went out
        // is not made too early.
        host.settle();
        assertTrue(backend.calls("ypassport/bd/checkbdlogin").isEmpty());
        host.submitLogin("zhangsan", "wrong");
        // String.valueOf turns a missing toast into "null", so the poll simply fails instead of
        // throwing.
        assertTrue(host.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("用户名或密码错误")));
        // The user stays on the login screen.
        assertEquals(login, host.top());
    }

    @Test
    public void forgotPasswordAndAgreementLinksOpenTheirPages() {
        host.click(login.findViewById(R.id.login_change_pwd));
        assertEquals("https://m.medstore.example/find_pswBD.html", host.settle().getIntent().getStringExtra("url"));
        host.top().finish();
        // Closing the forgot-password page returns to the login screen.
        assertEquals(login, host.settle());
        host.click(login.findViewById(R.id.bd_privacy_policy));
        Activity agreement = host.settle();
        assertEquals(com.UserAgreementActivity.class, agreement.getClass());
        // The agreement screen receives a url naming page 107240.
        assertTrue(agreement.getIntent().getStringExtra("url").contains("pageId=107240"));
    }
}
