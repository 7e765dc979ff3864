package com.obvavel.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obvavel.AppHost;
import com.obvavel.WebViewActivity;

import org.robolectric.RuntimeEnvironment;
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
        // The browser is looked up in the activity's decor view.
        browser = AppHost.browser(activity.getWindow().getDecorView());
    }

    Page(Activity activity, View root) {
        this.activity = activity;
        browser = AppHost.browser(root);
    }

    android.webkit.WebView view() {
        // Under Robolectric the system WebView is the browser's first child. The shadow belongs to
        // that WebView.
        return (android.webkit.WebView) browser.getChildAt(0);
    }

    ShadowWebView shadow() {
        return shadowOf(view());
    }

    /** The page navigates to a URL (a link, location.href): the WebViewClient decides. */
    void navigate(String url) {
        // The return value is ignored. idle() then runs what the client posted.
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

    /** The screen the page started last, taken before the host follows it. */
    Intent nextStarted() {
        // Drops the for-result record of the same start, so a later
        // getNextStartedActivityForResult sees only newer starts.
        shadowOf(activity).getNextStartedActivityForResult();
        return shadowOf(activity).getNextStartedActivity();
    }
}
