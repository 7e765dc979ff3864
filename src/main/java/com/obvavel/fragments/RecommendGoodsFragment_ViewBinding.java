/*
 * Binds RecommendGoodsFragment's recycler, error layout and refresh text view by id on
 * construction, and nulls them on unbind. Lookups are required and typed, so a missing id or a
 * mismatched class fails immediately, naming the field.
 */
package com.obvavel.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class RecommendGoodsFragment_ViewBinding implements Unbinder {
  private RecommendGoodsFragment target;

  public RecommendGoodsFragment_ViewBinding(RecommendGoodsFragment target, View source) {
    this.target = target;

    target.mRvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'mRvRecommendGoods'", RecyclerView.class);
    target.mLlRequestErrorView = Utils.findRequiredViewAsType(source, R.id.ll_request_error_view, "field 'mLlRequestErrorView'", LinearLayout.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_error_refresh, "field 'mTvRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding onto it.
    target.mRvRecommendGoods = null;
    target.mLlRequestErrorView = null;
    target.mTvRefresh = null;
  }
}
