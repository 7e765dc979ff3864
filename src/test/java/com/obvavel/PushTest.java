/*
 * Starts GeTuiPushService with a message the way the push server hands one over, then checks what
 * the app does with it. The app shows a banner on the screen in front, or a notification when it
 * is in the background, and a tap on either opens the url in the message's condition field. With
 * remindType 1 that page opens; with remindType 2 no banner shows and a notification tap leaves
 * the current screen on top. openHome registers push before any message is sent, and push settles
 * the app after each delivery so the results can be read at once.
 */
package com.obvavel;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.PushService;
import com.obvavel.services.GeTuiPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A message from the push service reaches GeTuiIntentService, which shows it as a banner on
 * the open page when the app is in front past login, and as a notification otherwise; both open
 * the message's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    /**
     * app and host are fresh for each test, since JUnit makes a new instance for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Test
    public void messageInFrontShowsBannerThatHidesOrOpensItsPage() throws Exception {
        Activity home = openHome();
        String page = backend.url() + "h5/order?id=3";
        push(payload("1", page));
        assertEquals("新订单", ((TextView) home.findViewById(R.id.tv_push_title)).getText().toString());
        // Six seconds of main-looper time pass; by then the banner has been removed, so its title
        // view is no longer found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(home.findViewById(R.id.tv_push_title));

        push(payload("1", page));
        ((View) home.findViewById(R.id.tv_push_title).getParent().getParent()).performClick();
        Activity opened = host.settle();
        assertEquals(WebViewActivity.class, opened.getClass());
        assertEquals(page, opened.getIntent().getStringExtra("url"));
        // Tapping also removes the banner.
        assertNull(home.findViewById(R.id.tv_push_title));
    }

    @Test
    public void messageInBackgroundNotifiesAndItsTapOpensThePage() throws Exception {
        openHome();
        // With the app in the background, the same message becomes a notification instead of a
        // banner.
        host.background();
        String page = backend.url() + "h5/order?id=3";
        push(payload("1", page));
        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        assertEquals("新订单", shadowOf(notifications.get(0)).getContentTitle().toString());

        // Sending the notification's content intent is what a tap on it does.
        notifications.get(0).contentIntent.send();
        Activity opened = host.settle();
        assertEquals(WebViewActivity.class, opened.getClass());
        assertEquals(page, opened.getIntent().getStringExtra("url"));
    }

    @Test
    public void nativeHomeShowsTheBannerAndTheNotificationOpensThePage() throws Exception {
        // This home is the native HomeActivity from the isHome bridge call, not a web page.
        Activity home = HomeUi.bridge(host, host.logIn(), "isHome", "{}");
        assertEquals(HomeActivity.class, home.getClass());
        String page = backend.url() + "h5/order?id=3";
        push(payload("1", page));
        assertEquals("新订单", ((TextView) home.findViewById(R.id.tv_push_title)).getText().toString());

        host.background();
        push(payload("1", page));
        notifications().get(0).contentIntent.send();
        Activity opened = host.settle();
        assertEquals(WebViewActivity.class, opened.getClass());
        assertEquals(page, opened.getIntent().getStringExtra("url"));
    }

    @Test
    public void otherMessagesShowNoBannerAndOpenNothing() throws Exception {
        Activity home = openHome();
        push(payload("2", backend.url() + "h5/order?id=3"));
        assertNull(home.findViewById(R.id.tv_push_title));

        host.background();
        // A payload without content or encodeFlag produces no notification.
        push("title=x&remindType=1&condition=y");
        assertTrue(notifications().isEmpty());
        push(payload("2", backend.url() + "h5/order?id=3"));
        notifications().get(0).contentIntent.send();
        // A remindType 2 tap opens nothing, so the home screen stays on top.
        assertSame(home, host.settle());
    }

    /** Past login: the startup config on the login screen registered push, then the home page opened. */
    private Activity openHome() throws Exception {
        AppHost.grantStartPermissions();
        host.launch();
        // The client id appears once push registration has finished, so messages are sent only
        // after that.
        assertTrue(host.until(() -> !SPUtils.getInstance().getString("getui_client_id").isEmpty()));
        // The home page is started directly as a web page, without a login.
        return host.start(new Intent(app, WebViewActivity.class).putExtra("url", backend.url() + "h5/home"));
    }

    private static String payload(String remindType, String page) throws Exception {
        return "remindType=" + remindType + "&title=" + URLEncoder.encode("新订单", "utf-8")
                + "&content=" + URLEncoder.encode("药店下单了", "utf-8")
                + "&condition=" + URLEncoder.encode(page, "utf-8") + "&encodeFlag=true";
    }

    /** The push service receives a message, the way the push server hands one over. */
    private void push(String payload) throws Exception {
        app.startService(new Intent(app, GeTuiPushService.class).setAction(PushService.ACTION_MESSAGE)
                .putExtra(PushService.EXTRA_TASK_ID, "task1")
                .putExtra(PushService.EXTRA_MESSAGE_ID, "msg" + System.nanoTime())
                .putExtra(PushService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8)));
        // settle lets the service run, so the banner or notification exists by the time push
        // returns.
        host.settle();
    }

    private List<Notification> notifications() {
        // These are all the notifications posted so far, read from Robolectric's shadow of
        // NotificationManager.
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
