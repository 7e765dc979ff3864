/*
 * Handles WebView download requests by passing the URL to whatever app answers an ACTION_VIEW
 * intent, instead of downloading inside the WebView.
 */
package com.zenlavel.android.h5;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import timber.log.Timber;

import com.zenlavel.android.common.Preconditions;

/**
 * WebView的下载接口实现。
 */
public class DownLoader implements DownloadListener {
    ContainerView containerView;

    DownLoader(ContainerView containerView) {
        Preconditions.checkNotNull(containerView);
        this.containerView = containerView;
    }

    @Override
    public void onDownloadStart(
        String url,              //下载链接
        String userAgent,        //UA
        String contentDisposition,//头文件
        String mimetype,         //获取下载文件的类型
        long   contentLength     //下载文件的大小
    ) {
        // Any exception, such as no activity able to handle the URI, is caught and only logged, so
        // a download link does not crash the page.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            containerView.getContext().startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Download error");
        }
    }
}
