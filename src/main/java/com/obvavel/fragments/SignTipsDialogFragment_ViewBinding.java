/*
 * Binds a SignTipsDialogFragment to its view tree. The constructor looks up the title TextView and
 * two clickable views by id, and routes clicks on both of them to the fragment's onClickView.
 * unbind reverses every step: it clears the title field, removes both listeners and drops the held
 * views. It may run only once, because the first call nulls target and any later call throws.
 */
package com.obvavel.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class SignTipsDialogFragment_ViewBinding implements Unbinder {
  private SignTipsDialogFragment target;

  private View signTipsCancelView;

  private View signTipsOkView;

  public SignTipsDialogFragment_ViewBinding(final SignTipsDialogFragment target, View source) {
    this.target = target;

    target.mSignTipsTitle = Utils.findRequiredViewAsType(source, R.id.sign_tips_title, "field 'mSignTipsTitle'", TextView.class);
    View view;
    // findRequiredView throws if source lacks the id, and its message names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.sign_tips_cancel, "method 'onClickView'");
    signTipsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_tips_ok, "method 'onClickView'");
    signTipsOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignTipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignTipsTitle = null;

    signTipsCancelView.setOnClickListener(null);
    signTipsCancelView = null;
    signTipsOkView.setOnClickListener(null);
    signTipsOkView = null;
  }
}
