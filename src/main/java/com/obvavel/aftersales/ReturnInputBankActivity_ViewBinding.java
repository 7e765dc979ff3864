/*
 * Connects the activity's view fields to the views of a given layout by id, and clears them again
 * on unbind.
 */
package com.obvavel.aftersales;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnInputBankActivity_ViewBinding implements Unbinder {
  private ReturnInputBankActivity target;

  /**
   * Each lookup casts the view found by id to the given class; the field description is only used
   * in the failure message when the view is missing or of another type.
   */
  public ReturnInputBankActivity_ViewBinding(ReturnInputBankActivity target, View source) {
    this.target = target;

    target.llBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.et_bank_type = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'et_bank_type'", TextView.class);
    target.bankCity = Utils.findRequiredViewAsType(source, R.id.et_bank_city, "field 'bankCity'", TextView.class);
    target.bankCityView = Utils.findRequiredViewAsType(source, R.id.bank_city_view, "field 'bankCityView'", LinearLayout.class);
    target.llAgreeNotice = Utils.findRequiredViewAsType(source, R.id.ll_agree_notice, "field 'llAgreeNotice'", LinearLayout.class);
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'cbCheckBox'", CheckBox.class);
    target.tvAgreeNotice = Utils.findRequiredViewAsType(source, R.id.tv_agree_notice, "field 'tvAgreeNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnInputBankActivity target = this.target;
    // Unbinding works once: the target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views.
    target.llBankName = null;
    target.etBankName = null;
    target.etBankId = null;
    target.etAccountName = null;
    target.tvSubmit = null;
    target.et_bank_type = null;
    target.bankCity = null;
    target.bankCityView = null;
    target.llAgreeNotice = null;
    target.cbCheckBox = null;
    target.tvAgreeNotice = null;
  }
}
