package com.obvavel.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obvavel.AppHost;
import com.obvavel.WebViewActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * An H5 page open in the app, driven as the page's script would drive it: under Robolectric X5
 * falls back to a system WebView, whose shadow shows what was loaded and evaluated, and whose
 * client receives the page's navigations (gl:// links, tel:, documents).
 */
class Page {
    final AppHost host = new AppHost();
    final Activity activity;
    final WebViewBrowser browser;

    Page(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        activity = host.start(intent);
        browser = find((ViewGroup) activity.getWindow().getDecorView());
    }

    Page(Activity activity, View root) {
        this.activity = activity;
        browser = find((ViewGroup) root);
    }

    private static WebViewBrowser find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebViewBrowser) {
                return (WebViewBrowser) child;
            }
            if (child instanceof ViewGroup) {
                WebViewBrowser found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    android.webkit.WebView view() {
        return (android.webkit.WebView) browser.getChildAt(0);
    }

    ShadowWebView shadow() {
        return shadowOf(view());
    }

    /** The page navigates to a URL (a link, location.href): the WebViewClient decides. */
    void navigate(String url) {
        shadow().getWebViewClient().shouldOverrideUrlLoading(view(), url);
        idle();
    }

    /** Lets the main thread run what a bridge call posted to it. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String lastLoaded() {
        return shadow().getLastLoadedUrl();
    }

    String lastScript() {
        return shadow().getLastEvaluatedJavascript();
    }

    /** The text of the toast shown last (blankj ToastUtils shows it in a view of its own). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = text(toast.getView());
        return text != null ? text : ShadowToast.getTextOfLatestToast();
    }

    private static String text(View view) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
            return ((android.widget.TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The screen the page started last, taken before the host follows it. */
    Intent nextStarted() {
        shadowOf(activity).getNextStartedActivityForResult();
        return shadowOf(activity).getNextStartedActivity();
    }
}
