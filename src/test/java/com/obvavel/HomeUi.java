package com.obvavel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obvavel.web.WebViewBrowser;

import org.robolectric.RuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import static org.robolectric.Shadows.shadowOf;

/** What the home-area tests do: find a shown text, tap, drag, log in, call the page's bridge. */
final class HomeUi {
    private HomeUi() {
    }

    /** The shown TextView under root whose text is exactly the given one, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view as a user would: after a pause that the app's click guards (ClickGuard,
     * ClickHelper: 700 ms since the last tap) let through; the looper then runs what the tap posted.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(720);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // As with a finger, the tap goes to the innermost view under it that takes clicks.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger drag by dy pixels over the view (down for dy > 0): DOWN, MOVEs, a rest, UP, so the
     * content follows the finger and does not fling on.
     */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as the stand-in's user zhangsan from the login screen, as a user does after the app's
     * start; the app then shows its home page (WebViewActivity).
     */
    static WebViewActivity logIn(AppHost host) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = host.launch();
        // The push client id (sent with the user info request) is registered at start.
        host.until(() -> !SPUtils.getInstance().getString("getui_client_id").isEmpty());
        ((TextView) login.findViewById(R.id.login_user_name)).setText("zhangsan");
        ((TextView) login.findViewById(R.id.login_user_pwd)).setText("zs123456");
        CheckBox agree = (CheckBox) login.findViewById(R.id.register_read_radio);
        if (!agree.isChecked()) {
            host.click(agree);
        }
        host.click(login.findViewById(R.id.login_submit_bt));
        host.until(() -> host.top() instanceof WebViewActivity);
        return (WebViewActivity) host.top();
    }

    /** WebViewActivity on an H5 page, as the app shows its pages after login. */
    static WebViewActivity page(AppHost host) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "https://m.mobile-portal.example/web/h5/groundProm/index.html#/homeIndex");
        return (WebViewActivity) host.start(intent);
    }

    /** The page's bridge object, window.browser. */
    static WebViewBrowser browser(View root) {
        if (root instanceof WebViewBrowser) {
            return (WebViewBrowser) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebViewBrowser found = browser(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page goes to a gl:// URL, the way its script calls the app; the app settles. */
    static Activity bridge(AppHost host, String method, String param) {
        return bridge(host, page(host), method, param);
    }

    static Activity bridge(AppHost host, WebViewActivity page, String method, String param) {
        WebView view = (WebView) browser(page.getWindow().getDecorView()).getChildAt(0);
        try {
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                    "gl://" + method + "?callid=1&param=" + URLEncoder.encode(param, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return host.settle();
    }
}
