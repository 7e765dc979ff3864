/*
 * Binds UpdateDialogActivity's six view fields by id from the source view, and clears them again
 * on unbind; it attaches no listeners.
 */
package com.obvavel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
  private UpdateDialogActivity target;

  public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    target.cancelView = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView'");
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialogActivity target = this.target;
    // A second unbind throws, because clearing target on the first call marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;
    target.progressView = null;
    target.cancelBtn = null;
    target.cancelView = null;
    target.confirmBtn = null;
  }
}
