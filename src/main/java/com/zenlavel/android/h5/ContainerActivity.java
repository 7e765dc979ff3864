/*
 * Full-screen activity holding one ContainerView with debugging on; it loads the intent's url
 * extra if present and forwards pause, resume and destroy to the view's WebView.
 */
package com.zenlavel.android.h5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

public class ContainerActivity extends AppCompatActivity  {
    ContainerView containerView;

    /**
     * containerView is set in onCreate, so this works only after onCreate has run.
     */
    public void loadUrl(String url) {
        containerView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        containerView = new ContainerView(this);
        containerView.enableDebug(true);
        containerView.setLayoutParams(
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        );
        setContentView(containerView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("url")) {
                containerView.loadUrl(bundle.getString("url"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, paused after super.onPause and resumed
        // before super.onResume.
        containerView.getWebView().destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        containerView.getWebView().onPause();
    }

    @Override
    public void onResume() {
        containerView.getWebView().onResume();
        super.onResume();
    }
}
