/*
 * Holds a callback as view. detachView clears it, and UploadPicModel checks for null before
 * reporting.
 */
package com.obvavel.network.model;

import com.obvavel.network.listener.ApiCallback;

/**
 * P实现的基类
 */
public abstract class BasePresenter<T extends ApiCallback> {

    protected T view;

    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

}
