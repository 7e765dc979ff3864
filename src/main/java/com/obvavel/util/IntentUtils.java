/*
 * Builds intents for in-app pages by custom scheme and for the web view screen, and starts WeChat
 * when it is installed.
 */
package com.obvavel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.WebViewActivity;

public class IntentUtils {

    /**
     * 应用内页面的跳转 Intent：obvavel://&lt;host&gt;，host 取自字符串资源（如 R.string.host_login）。
     */
    public static Intent createIntent(Context context, int hostRes) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("obvavel://" + context.getString(hostRes)));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static Intent buildWebIntent(Context context) {
        return new Intent(context, WebViewActivity.class);
    }

    /**
     * 打开微信；未安装时提示。
     */
    public static void openWeChat(Activity activity) {
        // Returns null when the package has no launch intent, which is the case when WeChat is not
        // installed.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        // Starts WeChat in its own task rather than on top of this app's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
