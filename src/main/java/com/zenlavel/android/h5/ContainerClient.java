package com.zenlavel.android.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlavel.android.common.Preconditions;

/**
 * WebView的client接口实现。
 */
public class ContainerClient extends WebViewClient {
    ContainerView containerView;

    ContainerClient(ContainerView containerView) {
        Preconditions.checkNotNull(containerView);
        this.containerView = containerView;
    }

    /**
     * 是否由应用内部加载处理urls。内部加载返回true，系统加载返回false。
     * @return 返回true，交由应用本身加载处理网页。返回false，由系统其他程序处理。
     */
    private boolean loadUrl(WebView view, String url) {
        // mailto, geo and tel links are handed to the matching system app; any other scheme is
        // loaded in this WebView. A URL without a scheme gives a null scheme, and switching on
        // null throws.
        Uri uri = Uri.parse(url);
        switch(uri.getScheme()) {
            case "mailto" :
            case "geo" :
            case "tel" :
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            default:
                view.loadUrl(url);
                return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Mirrors the current URL into the debug address bar.
        containerView.getUrlInput().setText(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return loadUrl(view, request.getUrl().toString());
    }

    /**
     * The string overload serves older platforms; both routes share the same rule.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view,String urlNewString) {
        return loadUrl(view, urlNewString);
    }
}
