/*
 * Vertical layout that inflates a WebView, a progress bar and a URL field. It wires the WebView to
 * ContainerClient, ContainerChrome and DownLoader, each given this view so it can reach those
 * widgets through the getters. Typed URLs load when the keyboard's Done or Go action fires, and
 * enableDebug controls both remote debugging and whether the URL field is shown.
 */
package com.zenlavel.android.h5;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavel.android.R;

/**
 * WebView的容器View。
 */
public class ContainerView extends LinearLayout {
    private boolean   debugable;
    private ProgressBar   progressBar;
    private View          rootView;
    private EditText      urlInput;
    private WebView       webView;

    public ContainerView(Context context) {
        super(context);
        init(context);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setFocusableInTouchMode(true);

        rootView = inflate(context, R.layout.container_view_root, this);
        webView = (WebView) rootView.findViewById(R.id.container_view_root_webview);
        progressBar = (ProgressBar) rootView.findViewById(R.id.container_view_root__progressbar);

        urlInput = (EditText) rootView.findViewById(R.id.container_view_root_url_input);
        urlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Done and Go load the typed text, drop focus from the field and return true to
                // consume the action; any other action returns false so the default handling
                // applies.
                switch(actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_GO:
                    webView.loadUrl(urlInput.getText().toString());
                    urlInput.clearFocus();
                    return true;
                }
                return false;
            }
        });

        initWebView();
    }

    private void initWebView() {
        // If the layout has no view with the WebView id, no client, chrome or download listener is
        // attached.
        if(webView == null) {
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContainerClient(this));
        webView.setWebChromeClient(new ContainerChrome(this));
        webView.setDownloadListener(new DownLoader(this));

    }

    public void enableDebug(boolean debugable) {
        this.debugable = debugable;
        // setWebContentsDebuggingEnabled exists from KitKat on and is static, so it switches
        // debugging for every WebView in the process, not only this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debugable);
        }
        urlInput.setVisibility(debugable ? View.VISIBLE : View.GONE);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public EditText getUrlInput() {
        return urlInput;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isDebugable() {
        return debugable;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
