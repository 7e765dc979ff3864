/*
 * Shows a web page inside the app. The URL comes from the launching intent's "url" extra and loads
 * in a WebView with JavaScript enabled, under title style 1.
 */
package com;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvavel.BaseActivity;
import com.obvavel.R;

/**
 * 用户协议、隐私政策等说明页：在页内打开 extra "url"。
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        WebView webView = (WebView) findViewById(R.id.user_agreement_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void bindListeners() {
    }
}
