/*
 * Finds each view that BigImageActivity uses inside the given source view and stores it in the
 * activity's fields. Each clickable view gets a debouncing listener. Every lookup is required and
 * throws if its id is absent, so the constructor must run once the full layout is in place. unbind
 * clears both the activity's fields and the listeners, and may run only once.
 */
package com.obvavel;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the big image viewer's views; back, save, delete and rotate all route to onClickBtn.
 */
public class BigImageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind can detect that the bindings are already gone.
   */
  private BigImageActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View backView;

  private View saveView;

  private View deleteView;

  private View rotateView;

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'llBack' and method 'onClickBtn'");
    target.llBack = Utils.castView(view, R.id.layout_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread has handled the current one. A fast double tap therefore reaches onClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    target.indexPage = Utils.findRequiredViewAsType(source, R.id.index_page, "field 'indexPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_txt, "field 'saveImg' and method 'onClickBtn'");
    target.saveImg = Utils.castView(view, R.id.save_txt, "field 'saveImg'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onClickBtn'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    // rotateImg is only looked up. Taps are taken by its container rotate_img_ll, which is stored
    // as a plain View with no cast.
    target.rotateImg = Utils.findRequiredViewAsType(source, R.id.rotate_img, "field 'rotateImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rotate_img_ll, "field 'rotateImgLl' and method 'onClickBtn'");
    target.rotateImgLl = view;
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.indexPage = null;
    target.saveImg = null;
    target.deleteImg = null;
    target.rotateImg = null;
    target.rotateImgLl = null;
    target.viewpager = null;

    // Clearing the listeners on the kept views drops the anonymous listeners' references to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
  }
}
