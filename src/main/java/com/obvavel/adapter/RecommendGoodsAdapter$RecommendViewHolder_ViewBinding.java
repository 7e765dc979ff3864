/*
 * Fills the four view fields of a recommendation row holder from its row view, and clears them on
 * unbind. Each lookup finds a child by layout id and casts it to the field's type. It throws an
 * exception naming the field if the view is missing or of another type. unbind nulls the holder
 * reference first, so a second call throws IllegalStateException.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class RecommendGoodsAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind.
   */
  private RecommendGoodsAdapter.RecommendViewHolder target;

  public RecommendGoodsAdapter$RecommendViewHolder_ViewBinding(
      RecommendGoodsAdapter.RecommendViewHolder target, View source) {
    this.target = target;

    target.ivItemRecommendIcon = Utils.findRequiredViewAsType(source, R.id.iv_recommend_icon, "field 'ivItemRecommendIcon'", ImageView.class);
    target.tvItemRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_title, "field 'tvItemRecommendTitle'", TextView.class);
    target.tvItemRecommendSubtTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_sub_title, "field 'tvItemRecommendSubtTitle'", TextView.class);
    target.tvItemRecommendRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_remark, "field 'tvItemRecommendRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemRecommendIcon = null;
    target.tvItemRecommendTitle = null;
    target.tvItemRecommendSubtTitle = null;
    target.tvItemRecommendRemark = null;
  }
}
