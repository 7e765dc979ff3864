/*
 * Shows one image with PhotoView zoom and no title bar. A value starting with "http" is loaded
 * through Picasso, and base64 data is decoded in place. Any other value, or an empty one, leaves
 * the view blank.
 */
package com.obvavel;

import android.text.TextUtils;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.obvavel.util.ImageUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * 查看单张大图：img_url 为图片地址或 base64 图片数据，点击图片关闭。
 */
public class BigImgActivity extends BaseActivity {
    private PhotoView photoView;
    private PhotoViewAttacher photoViewAttacher;

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.image_item_layout;
    }

    @Override
    protected void initViews() {
        photoView = (PhotoView) findViewById(R.id.photo_view);
        photoViewAttacher = new PhotoViewAttacher(photoView);
        String url = getIntent().getStringExtra("img_url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the prefix is tested, so both http and https addresses go to Picasso.
        if (url.startsWith("http")) {
            // Picasso loads asynchronously, so the attacher update has to wait for the success
            // callback rather than run right after this call.
            Picasso.with(this).load(url).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    // The attacher must update after the drawable changes so its zoom matrix fits
                    // the new image's size.
                    photoViewAttacher.update();
                }

                // A failed load leaves the view empty and shows no message.
                @Override
                public void onError() {
                }
            });
        } else if (ImageUtils.isBase64(url)) {
            photoView.setImageBitmap(ImageUtils.decodeBase64Bitmap(url));
            // Decoding is synchronous, so the attacher can update immediately.
            photoViewAttacher.update();
        }
    }

    @Override
    protected void bindListeners() {
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
