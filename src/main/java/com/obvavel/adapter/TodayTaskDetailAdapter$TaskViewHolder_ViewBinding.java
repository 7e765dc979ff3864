/*
 * Looks up the seven text views of a today-task row and assigns them to the fields of a
 * TodayTaskDetailAdapter.TaskViewHolder through ButterKnife, and unbind sets them back to null. No
 * listeners are set here; the adapter attaches its own debounced row click during each bind.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class TodayTaskDetailAdapter$TaskViewHolder_ViewBinding implements Unbinder {
  private TodayTaskDetailAdapter.TaskViewHolder target;

  public TodayTaskDetailAdapter$TaskViewHolder_ViewBinding(TodayTaskDetailAdapter.TaskViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing from the inflated layout or the view is not a
    // TextView, naming the field in the message; field names and ids differ in places, so only
    // these lines fix the mapping.
    target.tvItemTaskCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_item_customer_name, "field 'tvItemTaskCustomerName'", TextView.class);
    target.tvItemTaskCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_item_customer_type, "field 'tvItemTaskCustomerType'", TextView.class);
    target.tvItemTaskCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_item_customer_level, "field 'tvItemTaskCustomerLevel'", TextView.class);
    target.tvItemTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvItemTaskStatus'", TextView.class);
    target.tvItemTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_task_desc, "field 'tvItemTaskDesc'", TextView.class);
    target.tvItemTaskPintValue = Utils.findRequiredViewAsType(source, R.id.tv_item_task_point_value, "field 'tvItemTaskPintValue'", TextView.class);
    target.tvItemTaskPint = Utils.findRequiredViewAsType(source, R.id.tv_item_task_point, "field 'tvItemTaskPint'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayTaskDetailAdapter.TaskViewHolder target = this.target;
    // target is the only state, so clearing it first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTaskCustomerName = null;
    target.tvItemTaskCustomerType = null;
    target.tvItemTaskCustomerLevel = null;
    target.tvItemTaskStatus = null;
    target.tvItemTaskDesc = null;
    target.tvItemTaskPintValue = null;
    target.tvItemTaskPint = null;
  }
}
