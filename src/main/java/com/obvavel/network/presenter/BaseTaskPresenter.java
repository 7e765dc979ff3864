/*
 * Base presenter that keeps a view, a context, a model and the subscriptions it starts, and tears
 * them all down in release. Subclasses register each request through addSubscription. release
 * cancels the requests, detaches the model and nulls every field, so the presenter cannot be
 * reused after it.
 */
package com.obvavel.network.presenter;

import android.content.Context;

import com.obvavel.network.model.BasePresenter;
import com.obvavel.network.callback.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseTaskPresenter<T extends BaseView, K extends BasePresenter> {

    protected T view;
    protected Context context;
    protected K model;
    protected Subscription subscription;
    protected CompositeSubscription subscriptions;

    public BaseTaskPresenter(T view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 添加到请求队列
     */
    public final void addSubscription(Subscription s) {
        // The composite is created on the first add. After release it is null again, and a later
        // add would make a new one.
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    public void release() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (subscriptions != null && !subscriptions.isUnsubscribed())
            subscriptions.clear();
        if (model != null)
            model.detachView();
        subscription = null;
        subscriptions = null;
        view = null;
        model = null;
        context = null;
    }
}
