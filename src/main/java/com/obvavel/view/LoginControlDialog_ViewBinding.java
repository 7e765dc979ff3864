/*
 * Looks up the dialog's four views by id and assigns them to its fields. findRequiredViewAsType
 * fails if a view is missing or of the wrong type. unbind clears the fields once.
 */
package com.obvavel.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class LoginControlDialog_ViewBinding implements Unbinder {
  private LoginControlDialog target;

  public LoginControlDialog_ViewBinding(LoginControlDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", Button.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LoginControlDialog target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.leftBtn = null;
    target.rightBtn = null;
  }
}
