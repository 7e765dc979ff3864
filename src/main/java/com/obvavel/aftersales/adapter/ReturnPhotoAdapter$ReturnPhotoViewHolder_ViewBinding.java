/*
 * Binds the photo and delete-icon ImageViews of one photo row to a ReturnPhotoViewHolder. The
 * constructor finds each view by id, and unbind nulls both; a second unbind throws
 * IllegalStateException.
 */
package com.obvavel.aftersales.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnPhotoAdapter$ReturnPhotoViewHolder_ViewBinding implements Unbinder {
  private ReturnPhotoAdapter.ReturnPhotoViewHolder target;

  public ReturnPhotoAdapter$ReturnPhotoViewHolder_ViewBinding(ReturnPhotoAdapter.ReturnPhotoViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or the view found is not an
    // ImageView.
    target.tvReturnImg = Utils.findRequiredViewAsType(source, R.id.tv_return_img, "field 'tvReturnImg'", ImageView.class);
    target.ivReturnDel = Utils.findRequiredViewAsType(source, R.id.iv_return_del, "field 'ivReturnDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReturnPhotoAdapter.ReturnPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturnImg = null;
    target.ivReturnDel = null;
  }
}
