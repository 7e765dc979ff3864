/*
 * Binds the three mode text views to SignModeDialogFragment's fields and wires them, plus the
 * close button, to its onClickView through debouncing listeners. The views are kept in fields so
 * unbind can detach each listener and clear every reference. The close button only gets a click
 * handler and no fragment field.
 */
package com.obvavel.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class SignModeDialogFragment_ViewBinding implements Unbinder {
  private SignModeDialogFragment target;

  /**
   * These view fields are held only so unbind can remove the listeners installed below.
   */
  private View gateView;

  private View weChatView;

  private View phoneView;

  private View closeView;

  public SignModeDialogFragment_ViewBinding(final SignModeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_mode_gate, "field 'mSignModeGate' and method 'onClickView'");
    target.mSignModeGate = Utils.castView(view, R.id.sign_mode_gate, "field 'mSignModeGate'", TextView.class);
    gateView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables clicking, so a rapid double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_mode_we_chat, "field 'mSignModeWeChat' and method 'onClickView'");
    target.mSignModeWeChat = Utils.castView(view, R.id.sign_mode_we_chat, "field 'mSignModeWeChat'", TextView.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_mode_phone, "field 'mSignModePhone' and method 'onClickView'");
    target.mSignModePhone = Utils.castView(view, R.id.sign_mode_phone, "field 'mSignModePhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Only the click handler is bound here; the close view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.sign_in_close, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignModeDialogFragment target = this.target;
    // unbind is one-shot; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared before the listeners so the fragment keeps no references to
    // unbound views.
    target.mSignModeGate = null;
    target.mSignModeWeChat = null;
    target.mSignModePhone = null;

    // Removing each listener stops the views from keeping the anonymous handlers, and through them
    // the fragment, reachable.
    gateView.setOnClickListener(null);
    gateView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
