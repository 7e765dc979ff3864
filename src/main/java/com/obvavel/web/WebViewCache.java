/*
 * Keeps up to four process-wide WebViewBrowser instances, one per slot. Each is created lazily on
 * first request and starts loading the URL given at that moment. Later calls for the same slot
 * return the existing instance and ignore their url argument, so the page shown is whatever the
 * first caller loaded. releaseWebViews empties every slot, so the next obtain call builds and
 * loads a fresh view.
 */
package com.obvavel.web;

import android.content.Context;

/**此类用来缓存WebView，通过缓存WebView，可以减少页面打开时的白屏问题。*/

public class WebViewCache {

    /**
     * These static fields keep each view, and the Context it was created with, reachable until
     * releaseWebViews runs.
     */
    private static WebViewBrowser firstWebView;

    private static WebViewBrowser secondWebView;

    private static WebViewBrowser thirdWebView;

    private static WebViewBrowser fourthWebView;


    /**
     * Creating, clearing and loading happen inside one synchronized call, so concurrent callers
     * for this slot get the same instance.
     */
    public static synchronized WebViewBrowser obtainFourthWebView(Context context, String url) {
        if (fourthWebView == null) {
            fourthWebView = WebViewBrowser.createWebView(context);
            fourthWebView.clearHistory();
            fourthWebView.loadUrl(url);
        }
        return fourthWebView;
    }
    public static synchronized WebViewBrowser obtainThirdWebView(Context context, String url) {
        if (thirdWebView == null) {
            thirdWebView = WebViewBrowser.createWebView(context);
            thirdWebView.clearHistory();
            thirdWebView.loadUrl(url);
        }
        return thirdWebView;
    }

    /**
     * Unlike the obtain methods, this is not synchronized. It clears each existing view's history
     * and drops the reference; it does not destroy the views.
     */
    public static void releaseWebViews() {
        if (null != firstWebView) {
            firstWebView.clearHistory();
            firstWebView = null;
        }
        if (null != secondWebView) {
            secondWebView.clearHistory();
            secondWebView = null;
        }
        if (null != thirdWebView) {
            thirdWebView.clearHistory();
            thirdWebView = null;
        }
        if (null != fourthWebView) {
            fourthWebView.clearHistory();
            fourthWebView = null;
        }
    }

    public static synchronized WebViewBrowser obtainFirstWebView(Context context, String url) {
        if (firstWebView == null) {
            firstWebView = WebViewBrowser.createWebView(context);
            firstWebView.clearHistory();
            firstWebView.loadUrl(url);
        }
        return firstWebView;
    }

    public static synchronized WebViewBrowser obtainSecondWebView(Context context, String url) {
        if (secondWebView == null) {
            secondWebView = WebViewBrowser.createWebView(context);
            secondWebView.clearHistory();
            secondWebView.loadUrl(url);
        }
        return secondWebView;
    }


}
