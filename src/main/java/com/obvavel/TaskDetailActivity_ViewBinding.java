/*
 * Binds TaskDetailActivity's progress views and store list from a source view by resource id,
 * casting each view to its field's type, and unbind clears those fields. Every lookup is required,
 * so a missing id or a wrong view type fails at bind time rather than leaving a null field.
 */
package com.obvavel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    target.taskProgressLabel = Utils.findRequiredViewAsType(source, R.id.task_progress_label, "field 'taskProgressLabel'", TextView.class);
    target.taskProgressLayout = Utils.findRequiredViewAsType(source, R.id.task_progress_layout, "field 'taskProgressLayout'", ViewGroup.class);
    target.taskProgress = Utils.findRequiredViewAsType(source, R.id.task_progress_progress, "field 'taskProgress'", ProgressBar.class);
    target.taskProgressStart = Utils.findRequiredViewAsType(source, R.id.task_progress_start, "field 'taskProgressStart'", TextView.class);
    target.taskProgressMiddle = Utils.findRequiredViewAsType(source, R.id.task_progress_middle, "field 'taskProgressMiddle'", TextView.class);
    target.taskProgressEnd = Utils.findRequiredViewAsType(source, R.id.task_progress_end, "field 'taskProgressEnd'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecycleView'", XRecyclerView.class);
    // Bound as a plain View, so no cast is needed; TaskDetailActivity only toggles its visibility.
    target.taskProgressView = Utils.findRequiredView(source, R.id.task_progress_view, "field 'taskProgressView'");
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views from the released layout.
    target.taskProgressLabel = null;
    target.taskProgressLayout = null;
    target.taskProgress = null;
    target.taskProgressStart = null;
    target.taskProgressMiddle = null;
    target.taskProgressEnd = null;
    target.mRecycleView = null;
    target.taskProgressView = null;
  }
}
