/*
 * The constructor looks up each view by id in source, casts it and stores it in a field of target.
 * Six of these views also get click listeners and are kept in fields of this binding. unbind
 * reverses all of that and can run only once. After unbind, target's fields are null, so target
 * must not touch them until it is bound again.
 */
package com.obvavel.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

/**
 * Binds the sales title bar views of SalesHeaderView from sales_title_view and sends the back,
 * title, filter and column clicks to onViewClick, which tells them apart by view id.
 */
public class SalesHeaderView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private SalesHeaderView target;

  /**
   * Each clickable view is kept so that unbind can detach its listener after target's own fields
   * have been cleared.
   */
  private View viewBack;

  private View viewSalesTitle;

  private View viewSalesFilter;

  private View viewColumn1;

  private View viewColumn2;

  private View viewColumn3;

  public SalesHeaderView_ViewBinding(final SalesHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error, and castView does the same when the view has a different
    // type.
    view = Utils.findRequiredView(source, R.id.common_title_back_layout, "field 'llBack' and method 'onViewClick'");
    target.llBack = Utils.castView(view, R.id.common_title_back_layout, "field 'llBack'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops repeated taps that come before the first one is handled, so
    // a fast double tap leads to a single onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the tapped view itself, so onViewClick can branch on v.getId().
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_title, "field 'salesTitle' and method 'onViewClick'");
    target.salesTitle = Utils.castView(view, R.id.sales_title, "field 'salesTitle'", TextView.class);
    viewSalesTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_filter, "field 'salesFilter' and method 'onViewClick'");
    target.salesFilter = Utils.castView(view, R.id.sales_filter, "field 'salesFilter'", TextView.class);
    viewSalesFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_column_1, "field 'column1' and method 'onViewClick'");
    // The column containers are cast to ViewGroup, so a tap anywhere in a column's area reaches
    // onViewClick.
    target.column1 = Utils.castView(view, R.id.sales_column_1, "field 'column1'", ViewGroup.class);
    viewColumn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_column_2, "field 'column2' and method 'onViewClick'");
    target.column2 = Utils.castView(view, R.id.sales_column_2, "field 'column2'", ViewGroup.class);
    viewColumn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_column_3, "field 'column3' and method 'onViewClick'");
    target.column3 = Utils.castView(view, R.id.sales_column_3, "field 'column3'", ViewGroup.class);
    viewColumn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These text and image views get no listener; findRequiredViewAsType does the lookup and the
    // cast in one step and throws in the same way when the id is missing.
    target.column0Text = Utils.findRequiredViewAsType(source, R.id.sales_column_0, "field 'column0Text'", TextView.class);
    target.column1Text = Utils.findRequiredViewAsType(source, R.id.sales_column_1_text, "field 'column1Text'", TextView.class);
    target.column2Text = Utils.findRequiredViewAsType(source, R.id.sales_column_2_text, "field 'column2Text'", TextView.class);
    target.column3Text = Utils.findRequiredViewAsType(source, R.id.sales_column_3_text, "field 'column3Text'", TextView.class);
    target.column1Img = Utils.findRequiredViewAsType(source, R.id.sales_column_1_img, "field 'column1Img'", ImageView.class);
    target.column2Img = Utils.findRequiredViewAsType(source, R.id.sales_column_2_img, "field 'column2Img'", ImageView.class);
    target.column3Img = Utils.findRequiredViewAsType(source, R.id.sales_column_3_img, "field 'column3Img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so that this.target can be nulled first and the fields still cleared
    // through it.
    SalesHeaderView target = this.target;
    // A second unbind fails here instead of hitting null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.salesTitle = null;
    target.salesFilter = null;
    target.column1 = null;
    target.column2 = null;
    target.column3 = null;
    target.column0Text = null;
    target.column1Text = null;
    target.column2Text = null;
    target.column3Text = null;
    target.column1Img = null;
    target.column2Img = null;
    target.column3Img = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // it after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSalesTitle.setOnClickListener(null);
    viewSalesTitle = null;
    viewSalesFilter.setOnClickListener(null);
    viewSalesFilter = null;
    viewColumn1.setOnClickListener(null);
    viewColumn1 = null;
    viewColumn2.setOnClickListener(null);
    viewColumn2 = null;
    viewColumn3.setOnClickListener(null);
    viewColumn3 = null;
  }
}
