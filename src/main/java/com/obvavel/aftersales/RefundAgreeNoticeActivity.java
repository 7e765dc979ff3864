/*
 * Shows the refund notice layout with no setup of its own. The close icon and the surrounding area
 * both finish it, sliding the screen down with no enter animation.
 */
package com.obvavel.aftersales;

import android.view.View;

import com.obvavel.BaseActivity;
import com.obvavel.R;

/**
 * 描述：售后弹框
 */
public class RefundAgreeNoticeActivity extends BaseActivity {

    @Override
    protected int getBodyLayoutId() {

        return R.layout.activity_refund_agree_notice;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindListeners() {
    }

    private void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.push_down_out);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.liubai:
                finishWithAnimation();
                break;
        }
    }
}
