/*
 * Sets the bank name TextView of a bank row holder by layout id, throwing an exception naming the
 * field if it is missing or not a TextView. unbind nulls it, and a second unbind throws
 * IllegalStateException.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnBankAdapter.ViewHolder target;

  public ReturnBankAdapter$ViewHolder_ViewBinding(ReturnBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
  }
}
