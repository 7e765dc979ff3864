/*
 * Provides the shared lifecycle for fragments. onCreate stores the host activity as context and
 * calls onFragmentCreated. onCreateView inflates getLayoutId(), binds views with ButterKnife, and
 * then calls initViews followed by loadData; subclasses depend on this order, because initViews
 * creates the adapters that loadData's results fill. The root view is kept when the view is
 * re-created, so setup and the first load happen once per instance. The class also offers a lazily
 * created Handler and progress and toast helpers, and it releases any presenter in onDestroy.
 */
package com.obvavel.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.network.presenter.BaseTaskPresenter;

public abstract class BaseFragment<T extends BaseTaskPresenter> extends Fragment{
    protected T presenter;
    protected Context context;
    protected Handler handler;
    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract void initViews(View v);

    protected abstract void loadData();

    protected void handleMessage2(Message msg) {

    }

    protected boolean useLazyLoad() {
        return false;
    }

    protected void onFragmentCreated() {

    }

    /**
     * Creates a single Handler on first use, bound to the calling thread's Looper, and forwards
     * every message to handleMessage2, which subclasses can override.
     */
    public Handler getHandler() {
        if(handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    handleMessage2(msg);
                }
            };
        }
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        onFragmentCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(handler == null) {
            handler = getHandler();
        }
        boolean attachToRoot = false;
        if (rootView == null){
            rootView = inflater.inflate(getLayoutId(), container, attachToRoot);
            ButterKnife.bind(this, rootView);
            initViews(rootView);
            // data is loaded only once, when the root view is first created
            loadData();
        } else {
            // A kept root view may still be attached to the container from the previous view
            // creation. Android will not add a view that already has a parent, so it is detached
            // before being returned.
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.release();
        }
    }

    public final void showProgress() {
        // Does nothing when there is no host activity or it is finishing. Otherwise the dialog
        // comes from the activity's managed dialogs for this id.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            getActivity().showDialog(R.id.dialog_loading_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissProgress() {
        try {
            getActivity().removeDialog(R.id.dialog_loading_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String s) {
        try {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastInCenter(String s) {
        try {
            Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
