/*
 * Mirrors the WebView's page-load progress in the container's progress bar.
 */
package com.zenlavel.android.h5;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenlavel.android.common.Preconditions;

/**
 * WebView的chrome接口实现。
 */
public class ContainerChrome extends WebChromeClient {
    private static final int MAX_PROGRESS = 100;

    ContainerView containerView;

    ContainerChrome(ContainerView containerView) {
        Preconditions.checkNotNull(containerView);
        this.containerView = containerView;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The scale is fixed at 0 to 100 to match the progress WebView reports; e.g. 40 shows the
        // bar 40% full, and 100 or more hides it with GONE until a later lower value shows it
        // again.
        containerView.getProgressBar().setMax(MAX_PROGRESS);
        containerView.getProgressBar().setProgress(progress);
        int visibility = View.VISIBLE;
        if(progress >= MAX_PROGRESS) {
            visibility = View.GONE;
        }
        containerView.getProgressBar().setVisibility(visibility);
    }
}
