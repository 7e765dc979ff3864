/*
 * Connects CancelReturnDialog's two buttons in an inflated view to its onClickView handler, and
 * removes those listeners on unbind. Both are DebouncingOnClickListener instances, so rapid repeat
 * taps are filtered before they reach the dialog.
 */
package com.obvavel.widget;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class CancelReturnDialog_ViewBinding implements Unbinder {
  private CancelReturnDialog target;

  private View cancelView;

  private View openSettingView;

  @UiThread
  public CancelReturnDialog_ViewBinding(final CancelReturnDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.notification_permission_dialog_cancel, "method 'onClickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_permission_dialog_open_setting, "method 'onClickView'");
    openSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once, because a second call finds target already cleared and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    openSettingView.setOnClickListener(null);
    openSettingView = null;
  }
}
