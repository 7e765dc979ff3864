package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview, not served):
 * setRotationTo sets the rotation and update fits the image again after its drawable changed. The
 * image is fitted centred into the view, turned by the rotation, through the ImageView's matrix.
 */
public class PhotoViewAttacher implements View.OnLayoutChangeListener {
    private final ImageView imageView;
    private float rotation;

    public PhotoViewAttacher(ImageView imageView) {
        // Unlike PhotoView's attacher, this sets no touch listener, so pinch-zoom, dragging and
        // double-tap do nothing.
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.addOnLayoutChangeListener(this);
    }

    /** Turns the image to the given angle in degrees. */
    public void setRotationTo(float degrees) {
        rotation = degrees % 360;
        update();
    }

    /** Fits the current drawable into the view again. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        float scale = Math.min(viewWidth / bounds.width(), viewHeight / bounds.height());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - bounds.width() * scale) / 2, (viewHeight - bounds.height() * scale) / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
