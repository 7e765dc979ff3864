/*
 * Connects MainTasksFragment to its inflated layout. The constructor looks up each required view
 * by id in source and stores it in the fragment's matching field. For the four clickable views it
 * also keeps its own reference and attaches a listener that forwards taps to onViewClick. unbind
 * reverses all of this and can run only once.
 */
package com.obvavel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class MainTasksFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a second call.
     */
    private MainTasksFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still detach the listeners after those
     * fields are nulled.
     */
    private View msgLayoutView;
    private View bdDxProductsLayoutView;
    private View bdDxLineView;
    private View signInBtView;

    @UiThread
    public MainTasksFragment_ViewBinding(final MainTasksFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        target.headShot = Utils.findRequiredViewAsType(source, R.id.headShot, "field 'headShot'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.gmv = Utils.findRequiredViewAsType(source, R.id.gmv, "field 'gmv'", AppCompatTextView.class);
        target.reCustomer = Utils.findRequiredViewAsType(source, R.id.reCustomer, "field 'reCustomer'", AppCompatTextView.class);
        target.arpu = Utils.findRequiredViewAsType(source, R.id.arpu, "field 'arpu'", AppCompatTextView.class);
        target.newCustomer = Utils.findRequiredViewAsType(source, R.id.newCustomer, "field 'newCustomer'", AppCompatTextView.class);
        // The view is found first and cast separately because the same reference also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'onViewClick'");
        target.msgLayout = Utils.castView(view, R.id.msg_layout, "field 'msgLayout'", RelativeLayout.class);
        msgLayoutView = view;
        // The debouncing listener filters rapid repeat taps before forwarding the view to
        // onViewClick, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.msgText = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgText'", TextView.class);
        target.taskLayout = Utils.findRequiredViewAsType(source, R.id.taskLayout, "field 'taskLayout'", LinearLayout.class);
        target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", RecyclerView.class);
        target.functionList = Utils.findRequiredViewAsType(source, R.id.functionList, "field 'functionList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bd_dx_line, "field 'bdDxLine' and method 'onViewClick'");
        target.bdDxLine = Utils.castView(view, R.id.bd_dx_line, "field 'bdDxLine'", ViewGroup.class);
        bdDxLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bd_dx_products_layout, "field 'bdDxProductsLayout' and method 'onViewClick'");
        target.bdDxProductsLayout = Utils.castView(view, R.id.bd_dx_products_layout, "field 'bdDxProductsLayout'", ViewGroup.class);
        bdDxProductsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.bdDxTitle = Utils.findRequiredViewAsType(source, R.id.bd_dx_title, "field 'bdDxTitle'", TextView.class);
        target.bdDxProductsItems = Utils.findRequiredViewAsType(source, R.id.bd_dx_products_items, "field 'bdDxProductsItems'", LinearLayout.class);

        // For sign-in this debouncing comes on top of the ClickGuard check inside onViewClick.
        view = Utils.findRequiredView(source, R.id.sign_in_bt, "field 'mSignInBt' and method 'onViewClick'");
        target.mSignInBt = Utils.castView(view, R.id.sign_in_bt, "field 'mSignInBt'", ImageView.class);
        signInBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.taskHelpCenterListView = Utils.findRequiredViewAsType(source, R.id.task_help_center_list, "field 'taskHelpCenterListView'", RecyclerView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        MainTasksFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.titleLayout = null;
        target.headShot = null;
        target.name = null;
        target.type = null;
        target.gmv = null;
        target.reCustomer = null;
        target.arpu = null;
        target.newCustomer = null;
        target.msgLayout = null;
        target.msgText = null;
        target.taskLayout = null;
        target.taskList = null;
        target.functionList = null;
        target.bdDxLine = null;
        target.bdDxProductsLayout = null;
        target.bdDxTitle = null;
        target.bdDxProductsItems = null;
        target.mSignInBt = null;
        target.taskHelpCenterListView = null;


        // Detaching the listeners stops these views from keeping the fragment reachable through
        // the listeners that captured it.
        msgLayoutView.setOnClickListener(null);
        msgLayoutView = null;
        bdDxLineView.setOnClickListener(null);
        bdDxLineView = null;
        bdDxProductsLayoutView.setOnClickListener(null);
        bdDxProductsLayoutView = null;
        signInBtView.setOnClickListener(null);
        signInBtView = null;
    }
}
