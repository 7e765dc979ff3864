/*
 * Custom download bar made of a container, an inner bar whose width tracks a percentage, and a
 * text label. setProgress recomputes the usable width from the container on every call. Until the
 * container has been laid out, it therefore yields a bar width of 0 or less.
 */
package com.obvavel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.obvavel.R;

/**
 * Title:自定义下载进度条
 */
public class DownLoadProgress extends FrameLayout {


    /*默认显示的进度条view*/
    @BindView(R.id.download_progress_bar)
    TextView downloadProgressBar;

    /*进度条容器*/
    @BindView(R.id.download_progress_view)
    FrameLayout downloadProgressView;

    @BindView(R.id.download_progress_text)
    TextView downloadProgressText;

    int barMaxWidth;

    public DownLoadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // Passing true for attachToRoot adds the layout's views as children of this FrameLayout
        // before they are bound.
        View itemView = LayoutInflater.from(context).inflate(R.layout.download_progress_layout, this, true);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 设置进度条进度
     *
     * @param size 进度百分比
     */
    public void setProgress(int size) {
        // The usable width is the container width minus 12 times 2dp. Example: with a 300px
        // container and 2dp = 4px, that is 300 - 48 = 252. A size of 50 then gives 252*50/100 =
        // 126px.
        barMaxWidth = downloadProgressView.getWidth() - SizeUtils.dp2px(2.0F) * 12;
        downloadProgressBar.setLayoutParams(new FrameLayout.LayoutParams(barMaxWidth * size / 100, FrameLayout.LayoutParams.MATCH_PARENT));
        // Only exactly 100 switches the bar to the completed background.
        if (size == 100) {
            downloadProgressBar.setBackgroundResource(R.drawable.progress_rotate_bg_3);
        } else {
            downloadProgressBar.setBackgroundResource(R.drawable.progress_rotate_bg_2);
        }
    }

    /**
     * 设置进度显示
     *
     * @param str 进度文字
     */
    public void setProgressText(String str) {
        downloadProgressText.setText(str);
    }

}
