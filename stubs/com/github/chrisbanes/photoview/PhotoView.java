package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's PhotoView (com.github.chrisbanes.photoview, not served): a plain
 * ImageView that a PhotoViewAttacher lays out and rotates.
 */
public class PhotoView extends ImageView {

    /**
     * Unlike the library's PhotoView, this makes no attacher, so the view does not zoom or pan by
     * itself.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
