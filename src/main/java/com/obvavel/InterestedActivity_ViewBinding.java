/*
 * Binds InterestedActivity's list, error layout and its two text views by id, and clears them on
 * unbind. Each lookup throws if the id is missing or the view is not the stated type. A second
 * unbind throws.
 */
package com.obvavel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InterestedActivity_ViewBinding implements Unbinder {
  private InterestedActivity target;

  public InterestedActivity_ViewBinding(InterestedActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.interested_recycler, "field 'mXRecyclerView'", XRecyclerView.class);
    target.keepListErrorLayout = Utils.findRequiredViewAsType(source, R.id.keep_list_error_layout, "field 'keepListErrorLayout'", LinearLayout.class);
    target.keepListErrorRefreshTv = Utils.findRequiredViewAsType(source, R.id.keep_list_error_refresh_tv, "field 'keepListErrorRefreshTv'", TextView.class);
    target.keepListErrorDescribeTv = Utils.findRequiredViewAsType(source, R.id.keep_list_error_describe_tv, "field 'keepListErrorDescribeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after this.target is set to
    // null.
    InterestedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.keepListErrorLayout = null;
    target.keepListErrorRefreshTv = null;
    target.keepListErrorDescribeTv = null;
  }
}
