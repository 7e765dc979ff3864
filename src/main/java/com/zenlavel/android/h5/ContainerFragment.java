/*
 * Fragment form of ContainerActivity: it builds a fresh ContainerView whenever its view is
 * created, destroys that view's WebView when the view goes away, and forwards pause and resume.
 */
package com.zenlavel.android.h5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavel.android.core.BaseFragment;

public class ContainerFragment extends BaseFragment {
    ContainerView containerView;

    public void loadUrl(String url) {
        containerView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view left from an earlier creation has its WebView destroyed first, so the fragment
        // keeps only one WebView alive.
        if(this.containerView != null) {
            this.containerView.getWebView().destroy();
            this.containerView = null;
        }
        this.containerView = new ContainerView(getActivity());
        return containerView;
    }

    @Override
    public void onDestroyView() {
        containerView.getWebView().destroy();
        // containerView is null from here until the next onCreateView, so loadUrl, onPause and
        // onResume must not run in that window.
        containerView = null;
        super.onDestroyView();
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
