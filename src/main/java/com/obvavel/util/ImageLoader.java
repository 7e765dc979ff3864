/*
 * Both methods return early on a null or empty URL. The view then keeps whatever it showed before,
 * and loadResized never calls its callback.
 */
package com.obvavel.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * 网络图片加载（Picasso）；地址为空时不加载。
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * 按屏幕尺寸的 1/scale 缩小后加载（只缩小不放大），完成后回调 callback。
     */
    public static void loadResized(Context context, String url, ImageView imageView, int scale, Callback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A scale of zero or less counts as 1, and each side is at least 1 pixel. For example, a
        // 1080x1920 screen with scale 2 gives a 540x960 bound that the picture fits inside.
        int factor = scale > 0 ? scale : 1;
        Picasso.with(context).load(url)
                .resize(Math.max(1, dm.widthPixels / factor), Math.max(1, dm.heightPixels / factor))
                .centerInside()
                .onlyScaleDown()
                .into(imageView, callback);
    }
}
