/*
 * getSize widens the span by both margins, and draw shifts the image right by the left margin, so
 * the image sits between the two gaps.
 */
package com.obvavel.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan with extra space (in px) on its left and right.
 */
public class MarginImageSpan extends ImageSpan {
    private int leftMargin;
    private int rightMargin;

    public MarginImageSpan(Drawable drawable, int leftMargin, int rightMargin) {
        super(drawable);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: a 40px-wide drawable with margins 4 and 6 takes up 50px of the line.
        return leftMargin + super.getSize(paint, text, start, end, fm) + rightMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Only the left margin moves the drawing; the right margin stays as empty space after the
        // image.
        super.draw(canvas, text, start, end, x + leftMargin, top, y, bottom, paint);
    }
}
