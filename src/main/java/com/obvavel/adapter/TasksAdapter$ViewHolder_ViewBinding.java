/*
 * Binds the title, description and divider views of a TasksAdapter.ViewHolder through ButterKnife
 * and makes the whole row clickable, sending taps to the holder's itemClick. unbind clears those
 * fields and detaches the row listener, and it may run only once.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class TasksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TasksAdapter.ViewHolder target;

  private View itemView;

  public TasksAdapter$ViewHolder_ViewBinding(final TasksAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The row root is kept so unbind can remove its listener; the divider is bound as a plain
    // View, with no cast.
    itemView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    TasksAdapter.ViewHolder target = this.target;
    // A repeat call throws here instead of touching the already-null itemView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
    target.divider = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
