/*
 * Binds the reject-reason row's checkbox, name label and row layout into the holder's fields by
 * id, and clears them on unbind. A lookup fails with an error naming the field if the layout lacks
 * that id or holds another view type. Unbind throws if it is called a second time.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ChooseRejectReasonAdapter$ChooseRejectViewHolder_ViewBinding implements Unbinder {
  private ChooseRejectReasonAdapter.ChooseRejectViewHolder target;

  public ChooseRejectReasonAdapter$ChooseRejectViewHolder_ViewBinding(
      ChooseRejectReasonAdapter.ChooseRejectViewHolder target, View source) {
    this.target = target;

    target.cbChooseExpress = Utils.findRequiredViewAsType(source, R.id.cb_choose_express, "field 'cbChooseExpress'", CheckBox.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.ll_item_choose_reason = Utils.findRequiredViewAsType(source, R.id.ll_item_choose_reason, "field 'll_item_choose_reason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseRejectReasonAdapter.ChooseRejectViewHolder target = this.target;
    // target doubles as the bound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChooseExpress = null;
    target.tvExpressName = null;
    target.ll_item_choose_reason = null;
  }
}
