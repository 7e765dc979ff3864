/*
 * Routes a launch intent to the right page and then finishes, with no layout of its own. onCreate
 * asks MainApplication for an open home activity. If there is none and no LoginActivity is open,
 * it starts the default loading page. If only the login page is open, it does nothing more. If a
 * home activity is open, it hands the intent to handleJumpIntent, where only a push jump carrying
 * a MessageEvent with remind type "1" opens WebViewActivity at that event's condition.
 */
package com.obvavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.obvavel.bean.MessageEvent;

public class RouterActivity extends BaseActivity {
    private static final String LOG_TAG = RouterActivity.class.getSimpleName();

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        // A zero body layout means nothing is inflated for this screen.
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An open home (WebViewActivity or HomeActivity) means the app is already past startup, so
        // the launch intent can be routed straight to its target page.
        Activity activity = MainApplication.getInstance().findHomeActivity();
        LogUtils.dTag(LOG_TAG, "findActivity=" + activity);
        if (activity == null) {
            if (null == MainApplication.getInstance().findActivity(LoginActivity.class)) {
                //当前未进入主页，以及未进入登录页，进入默认loading页
                LogUtils.dTag(LOG_TAG, "当前未进入主页，进入默认loading页");
                DefaultLoadingActivity.start2(this);
            } else {
                //当前未进入主页，处于登录页
                LogUtils.dTag(LOG_TAG, "当前未进入主页，当前包含在登录页");
            }
        } else {
            //当前已进入主页
            LogUtils.dTag(LOG_TAG, "当前已进入主页，打开WebViewActivity,");
            handleJumpIntent(getIntent());
        }
        // Runs after every branch, so this activity closes right after routing.
        finish();
    }

    private void handleJumpIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Jump types other than "push", or a missing jumpType extra, open nothing.
            String jumpType = bundle.getString("jumpType");
            if ("push".equals(jumpType)) {
                MessageEvent messageEvent = (MessageEvent) bundle.getSerializable("messageEvent");
                if (messageEvent != null && "1".equals(messageEvent.getRemindType())) {
                    WebViewActivity.start(this, messageEvent.getCondition());
                }
            }
        }
    }
}
