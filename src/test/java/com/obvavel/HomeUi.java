package com.obvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import static org.robolectric.Shadows.shadowOf;

/** What the home-area and after-sales tests do: drag, call the page's bridge. */
public final class HomeUi {
    private HomeUi() {
    }

    /**
     * A finger drag by dy pixels over the view (down for dy > 0): DOWN, MOVEs, a rest, UP, so the
     * content follows the finger and does not fling on.
     */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The drag starts 10 px inside the edge it moves away from: the top for a downward drag,
        // the bottom for an upward one.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of dy: for 600 px, steps of 60 px.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // A last move to the same point 400 ms in, so the finger has rested and the UP leaves
        // almost no velocity to fling with.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the main-thread work the touches posted, so the view has reacted on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WebViewActivity on an H5 page, as the app shows its pages after login. */
    static WebViewActivity page(AppHost host) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "https://m.mobile-portal.example/web/h5/groundProm/index.html#/homeIndex");
        return (WebViewActivity) host.start(intent);
    }

    /** The page goes to a gl:// URL, the way its script calls the app; the app settles. */
    static Activity bridge(AppHost host, String method, String param) {
        return bridge(host, page(host), method, param);
    }

    public static Activity bridge(AppHost host, WebViewActivity page, String method, String param) {
        // The browser view's first child is the WebView that holds the page.
        WebView view = (WebView) AppHost.browser(page.getWindow().getDecorView()).getChildAt(0);
        try {
            // Calls the page's client directly as if the page had navigated; the JSON is
            // URL-encoded so its braces and quotes survive in the query.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                    "gl://" + method + "?callid=1&param=" + URLEncoder.encode(param, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this is not expected to be reached.
            throw new AssertionError(e);
        }
        // Settles the posted work and returns the screen then on top.
        return host.settle();
    }
}
