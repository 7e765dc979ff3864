/*
 * Shows a panel that shares a WxShareBean, read from the "share_data" extra, to a WeChat chat. The
 * share goes out either as a mini-program card (share type "1") or as a web page card. onCreate
 * registers the WeChat API, loads the bean and a default JPEG thumbnail into thumbData, then wires
 * the share and cancel views. Tapping the share area shares at once when the bean has no image
 * URL. Otherwise it downloads and recompresses that image on a background thread, which then
 * signals handler so shareToWeChat runs on the main thread.
 */
package com.obvavel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvavel.bean.WxShareBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 分享API接入
 */
public class ShareActivity extends Activity implements View.OnClickListener {
    private View contentView;
    private TextView cancelView;

    private IWXAPI wxApi;
    private WxShareBean shareData;
    /**
     * JPEG bytes for the card thumbnail, filled with the default image by loadDefaultThumb and
     * replaced only when a download reaches the assignment below.
     */
    private byte[] thumbData = null;
    /**
     * Both caught exceptions fall through to the handler message, so a failed download still
     * shares, using the default thumbnail.
     */
    private Runnable shareRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(shareData.getImgUrl()); //此处的这个链接是String类型的，是我们的图片的路径

                //利用HttpURLConnection对象从网络中获取网页数据
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setDoInput(true);

                conn.connect();

                //将得到的数据转化成InputStream
                InputStream is = conn.getInputStream();
                //将InputStream转换成Bitmap
                Bitmap thumbBmp = BitmapFactory.decodeStream(is);
                // A failed decode leaves thumbBmp null: it goes to the catch below, so the default
                // thumbnail stays.
                if (thumbBmp == null) {
                    throw new IOException("thumb decode failed");
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Scales both sides to 80%, e.g. 500x400 becomes 400x320.
                int scaleWidth = (int) (thumbBmp.getWidth() * 0.8);
                int scaleHeight = (int) (thumbBmp.getHeight() * 0.8);
                Bitmap thumbScaleBmp = Bitmap.createScaledBitmap(thumbBmp, scaleWidth, scaleHeight, true);
                thumbScaleBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                //缩放后的图片仍然大于32k时再次压缩（方法是循环对图片进行压缩）
                int options = 100;
                // Recompresses at quality 100, 90 and so on down to 20 while the bytes exceed 32
                // KB; the loop stops once options reaches 10, so the result can stay above 32 KB.
                while (baos.toByteArray().length > 32 * 1024 && options != 10) {
                    baos.reset();
                    thumbScaleBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                }
                thumbData = baos.toByteArray();
                if (thumbScaleBmp != null && !thumbScaleBmp.isRecycled()) {
                    thumbScaleBmp.recycle();
                }
                baos.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The empty message is only a signal to move back to the main thread.
            handler.sendMessage(new Message());
        }
    };
    /**
     * Created during field initialisation on the activity's main thread, so handleMessage and
     * shareToWeChat run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shareToWeChat();
        }
    };

    /**
     * Appends the current milliseconds to the type, e.g. "webpage" at 1000 gives "webpage1000"; a
     * null type gives the milliseconds alone.
     */
    private String createTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void loadShareData() {
        shareData = (WxShareBean) getIntent().getSerializableExtra("share_data");
        // Runs even when the bean is missing, so thumbData holds the default image before any
        // share.
        loadDefaultThumb();
        if (shareData == null) {
            Toast.makeText(this, "未传分享参数", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        contentView = findViewById(R.id.share_content_layout);
        cancelView = (TextView) findViewById(R.id.cancel_share);
        contentView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Both branches use thumbData when it is non-empty and fall back to the launcher icon
     * otherwise, and both send to a chat session.
     */
    private void shareToWeChat() {
        if (TextUtils.equals("1", shareData.getShareType())) {
            //type=1分享小程序卡片
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = shareData.getWebpageUrl();//兼容低版本
            miniProgramObject.userName = shareData.getUserName();     // 小程序原始id
            miniProgramObject.path = shareData.getPath();            //小程序页面路径

            WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
            msg.title = shareData.getTitle();                    // 小程序消息title
            msg.description = shareData.getDescription();               // 小程序消息desc
            if (thumbData != null && thumbData.length > 0) {
                msg.thumbData = thumbData;// 小程序消息封面图片
            } else {
                msg.setThumbImage(getThumbBitmap());
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
            wxApi.sendReq(req);
        } else {
            //分享网页卡片
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareData.getWebpageUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareData.getTitle();
            msg.description = shareData.getDescription();
            if (thumbData != null && thumbData.length > 0) {
                msg.thumbData = thumbData;
            } else {
                msg.setThumbImage(getThumbBitmap());
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // When WeChat rejects the web page request the panel stays open; the mini-program
            // branch finishes whatever sendReq returns.
            if (!wxApi.sendReq(req)) {
                return;
            }
        }
        finish();
    }

    private void loadDefaultThumb() {
        try {
            //默认图片
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Drawable drawable = getResources().getDrawable(R.drawable.share_default_img);
            Bitmap realBmp = ((BitmapDrawable) drawable).getBitmap();
            realBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            // thumbData is set before close, so an IOException from close leaves it in place.
            thumbData = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
        }
    }

    private Bitmap getThumbBitmap() {
        return ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
    }

    @Override
    public void onClick(View v) {
        // Returns before the switch, so with no bean even the cancel view does nothing.
        if (shareData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.share_content_layout:
                // The install check comes before any download, so nothing is fetched when WeChat
                // is missing.
                if (wxApi.isWXAppInstalled()) {
                    if (!TextUtils.isEmpty(shareData.getImgUrl())) {
                        //缩略图地址不为空时，需要先去下载图片后再进行分享
                        new Thread(shareRunnable).start();
                    } else {
                        shareToWeChat();
                    }
                } else {
                    Toast.makeText(this, "未安装", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_share:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width but only as tall as the content, so the window appears as a panel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.activity_share);
        registerWxApp();
        loadShareData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxApi != null) {
            // Releases the API object created in registerWxApp.
            wxApi.detach();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击空白处隐藏该页面
        finish();
        return true;
    }

}
