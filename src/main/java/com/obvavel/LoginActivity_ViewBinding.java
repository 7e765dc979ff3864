/*
 * Wires a LoginActivity to its layout. Eight views are stored in the activity's fields, and eight
 * views get debouncing listeners that call onClickView. Four views are both a field and a click
 * target. The four bd_* rows are click targets only and are referenced solely by this binding.
 * unbind undoes the constructor's work once; after it the activity's view fields are null.
 */
package com.obvavel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the login screen's views and routes its clicks to onClickView. Every lookup is required,
 * so a missing id throws at construction and names the field.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: null after unbind.
   */
  private LoginActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener. For the bd_* views, these
   * fields are the only reference.
   */
  private View userNameDeleteView;

  private View userPwdVisibleView;

  private View changePwdView;

  private View submitView;

  private View permissionListView;

  private View privateItemView;

  private View personalInfoListView;

  private View privacyPolicyView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two text fields take no clicks, so the typed lookup alone is enough.
    target.mLoginUserName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'mLoginUserName'", EditText.class);
    target.mLoginUserPwd = Utils.findRequiredViewAsType(source, R.id.login_user_pwd, "field 'mLoginUserPwd'", EditText.class);
    // For a view that is both a field and a click target, the untyped lookup comes first. The same
    // View object is then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.login_user_name_delete, "field 'mLoginUserNameDelete' and method 'onClickView'");
    target.mLoginUserNameDelete = Utils.castView(view, R.id.login_user_name_delete, "field 'mLoginUserNameDelete'", ImageView.class);
    userNameDeleteView = view;
    // All eight listeners call the same method, so onClickView has to tell the views apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_pwd_visible, "field 'mLoginUserPwdVisible' and method 'onClickView'");
    target.mLoginUserPwdVisible = Utils.castView(view, R.id.login_user_pwd_visible, "field 'mLoginUserPwdVisible'", ImageView.class);
    userPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The agreement checkbox is bound without a listener, so its taps are not reported through
    // onClickView.
    target.registerReadRadio = Utils.findRequiredViewAsType(source, R.id.register_read_radio, "field 'registerReadRadio'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_change_pwd, "field 'mLoginChangePwd' and method 'onClickView'");
    target.mLoginChangePwd = Utils.castView(view, R.id.login_change_pwd, "field 'mLoginChangePwd'", TextView.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit_bt, "field 'mLoginSubmitBt' and method 'onClickView'");
    target.mLoginSubmitBt = Utils.castView(view, R.id.login_submit_bt, "field 'mLoginSubmitBt'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The scroll_view id must be a LinearLayout in the layout, or this typed lookup throws at bind
    // time.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", LinearLayout.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.bd_permission_list, "method 'onClickView'");
    permissionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_private_item, "method 'onClickView'");
    privateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_personal_info_list, "method 'onClickView'");
    personalInfoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_privacy_policy, "method 'onClickView'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginUserName = null;
    target.mLoginUserPwd = null;
    target.mLoginUserNameDelete = null;
    target.mLoginUserPwdVisible = null;
    target.registerReadRadio = null;
    target.mLoginChangePwd = null;
    target.mLoginSubmitBt = null;
    target.mScrollView = null;

    // Removing each listener drops its anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it alive.
    userNameDeleteView.setOnClickListener(null);
    userNameDeleteView = null;
    userPwdVisibleView.setOnClickListener(null);
    userPwdVisibleView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    permissionListView.setOnClickListener(null);
    permissionListView = null;
    privateItemView.setOnClickListener(null);
    privateItemView = null;
    personalInfoListView.setOnClickListener(null);
    personalInfoListView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
