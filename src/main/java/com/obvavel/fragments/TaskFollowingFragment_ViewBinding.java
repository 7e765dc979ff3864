/*
 * Fills TaskFollowingFragment's five view fields from views found by id under a source view, and
 * clears them in unbind. A missing view, or one of the wrong type, makes its lookup throw, and the
 * description string names the field in that error.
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

public class TaskFollowingFragment_ViewBinding implements Unbinder {
  private TaskFollowingFragment target;

  /**
   * The source must hold all five ids, because the fragment's list, toggle and empty-state code
   * uses these fields without checks.
   */
  public TaskFollowingFragment_ViewBinding(TaskFollowingFragment target, View source) {
    this.target = target;

    target.rvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskDetail'", RecyclerView.class);
    target.llShowOrHideData = Utils.findRequiredViewAsType(source, R.id.ll_show_or_hide_data, "field 'llShowOrHideData'", LinearLayout.class);
    target.tvEmptyDescGuide = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc_guide, "field 'tvEmptyDescGuide'", TextView.class);
    target.tvCollapseDesc = Utils.findRequiredViewAsType(source, R.id.tv_collapse_desc, "field 'tvCollapseDesc'", TextView.class);
    target.ivCollapse = Utils.findRequiredViewAsType(source, R.id.iv_collapse, "field 'ivCollapse'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskFollowingFragment target = this.target;
    // Nulling target first means a repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaskDetail = null;
    target.llShowOrHideData = null;
    target.tvEmptyDescGuide = null;
    target.tvCollapseDesc = null;
    target.ivCollapse = null;
  }
}
