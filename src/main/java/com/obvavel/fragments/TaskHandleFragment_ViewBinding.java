/*
 * Binds the five view fields of TaskHandleFragment from an inflated view in the constructor and
 * sets them back to null in unbind.
 */
package com.obvavel.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

/**
 * Each field is looked up by resource id and must exist with the given type, and the quoted field
 * name appears in the failure message otherwise.
 */
public class TaskHandleFragment_ViewBinding implements Unbinder {
    private TaskHandleFragment target;

    public TaskHandleFragment_ViewBinding(TaskHandleFragment target, View source) {
        this.target = target;

        target.rvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskDetail'", RecyclerView.class);
        target.llShowOrHideData = Utils.findRequiredViewAsType(source, R.id.ll_show_or_hide_data, "field 'llShowOrHideData'", LinearLayout.class);
        target.tvEmptyDescGuide = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc_guide, "field 'tvEmptyDescGuide'", TextView.class);
        target.tvCollapseDesc = Utils.findRequiredViewAsType(source, R.id.tv_collapse_desc, "field 'tvCollapseDesc'", TextView.class);
        target.ivCollapse = Utils.findRequiredViewAsType(source, R.id.iv_collapse, "field 'ivCollapse'", ImageView.class);

    }

    @Override
    public void unbind() {
        TaskHandleFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws; the reference is
        // dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTaskDetail = null;
        target.llShowOrHideData = null;
        target.tvEmptyDescGuide = null;
        target.tvCollapseDesc = null;
        target.ivCollapse = null;
    }
}
