/*
 * Binds the three views of one reason row to a ChooseReasonViewHolder and clears them again. The
 * constructor looks each view up in the row by id and casts it, and unbind drops the holder's
 * references; a binding can be unbound only once.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ChooseReasonAdapter$ChooseReasonViewHolder_ViewBinding implements Unbinder {
  private ChooseReasonAdapter.ChooseReasonViewHolder target;

  public ChooseReasonAdapter$ChooseReasonViewHolder_ViewBinding(ChooseReasonAdapter.ChooseReasonViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // row has no view with this id or the view is of another type.
    target.cbChooseExpress = Utils.findRequiredViewAsType(source, R.id.cb_choose_express, "field 'cbChooseExpress'", CheckBox.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.llItemChooseReason = Utils.findRequiredViewAsType(source, R.id.ll_item_choose_reason, "field 'llItemChooseReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseReasonAdapter.ChooseReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChooseExpress = null;
    target.tvExpressName = null;
    target.llItemChooseReason = null;
  }
}
