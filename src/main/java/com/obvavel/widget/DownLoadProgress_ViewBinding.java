/*
 * Fills DownLoadProgress's three view fields from the inflated layout and clears them on unbind.
 * Each lookup throws if the id is missing or the view has a different type.
 */
package com.obvavel.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class DownLoadProgress_ViewBinding implements Unbinder {
  private DownLoadProgress target;

  @UiThread
  public DownLoadProgress_ViewBinding(DownLoadProgress target, View source) {
    this.target = target;

    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_bar, "field 'downloadProgressBar'", TextView.class);
    target.downloadProgressView = Utils.findRequiredViewAsType(source, R.id.download_progress_view, "field 'downloadProgressView'", FrameLayout.class);
    target.downloadProgressText = Utils.findRequiredViewAsType(source, R.id.download_progress_text, "field 'downloadProgressText'", TextView.class);
  }

  @Override
  public void unbind() {
    DownLoadProgress target = this.target;
    // unbind can run only once; after the first call, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadProgressBar = null;
    target.downloadProgressView = null;
    target.downloadProgressText = null;
  }
}
