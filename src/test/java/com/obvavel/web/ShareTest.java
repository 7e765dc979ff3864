/*
 * Drives a page's share bridge methods, then feeds WXEntryActivity answers shaped like those the
 * WeChat SDK delivers. shareWx only toasts, while shareWxFriend opens ShareActivity, whose share
 * button toasts and whose cancel button finishes it. Each answer intent carries a serialised
 * SendMessageToWX.Resp and the sender extras, and its errCode picks the toast.
 */
package com.obvavel.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvavel.AppHost;
import com.obvavel.AppTest;
import com.obvavel.R;
import com.obvavel.ShareActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zaltavan.fangkuaiyi.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Sharing to WeChat from a page. WeChat is another app; without it on the device the app
 * says so, and its answer comes back to WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {
    /**
     * One share card for both calls: title, description, page link, empty image URL, shareType,
     * userName and path, as the JSON the bridge methods take.
     */
    private static final String CARD = "{\"title\":\"标题\",\"description\":\"描述\",\"webpageUrl\":\"https://m.shop.example/p\","
            + "\"imgUrl\":\"\",\"shareType\":\"1\",\"userName\":\"gh_1\",\"path\":\"pages/a\"}";

    @Test
    public void withoutWeChatTheShareSheetAndThePageSaySo() {
        Page page = new Page(backend.url() + "h5/page/index.html");
        page.browser.shareWx(CARD);
        // The toast is posted to the main looper, so it is checked only after idle.
        page.idle();
        assertEquals("请先安装微信", toast());

        page.browser.shareWxFriend(CARD);
        // settle returns the activity now on top, here the share sheet.
        Activity sheet = page.host.settle();
        assertEquals(ShareActivity.class, sheet.getClass());
        sheet.findViewById(R.id.share_content_layout).performClick();
        assertEquals("未安装", toast());
        sheet.findViewById(R.id.cancel_share).performClick();
        assertTrue(sheet.isFinishing());
    }

    /** WeChat's answer to a share, as WeChat sends it to the app's entry activity. */
    private static Intent answer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is written into a Bundle through toBundle, so the entry activity reads it
        // in the SDK's own form.
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(bundle);
        // These extras name the sending package and SDK version alongside the empty message
        // content.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 638058496);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_content", "");
        intent.putExtra("_mmessage_checksum", a.a("", 638058496, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void weChatsAnswerIsShownAndTheEntryCloses() {
        AppHost host = new AppHost();
        // Each answer closes the entry activity again.
        assertNull(host.start(answer(BaseResp.ErrCode.ERR_OK)));
        // ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED each map to their own toast text.
        assertEquals("分享成功", toast());
        assertNull(host.start(answer(BaseResp.ErrCode.ERR_USER_CANCEL)));
        assertEquals("分享取消", toast());
        assertNull(host.start(answer(BaseResp.ErrCode.ERR_AUTH_DENIED)));
        assertEquals("分享拒绝", toast());
    }
}
