/*
 * Hosts a cached web page and acts as the native side of its JavaScript bridge. Each GlWebActions
 * callback opens another screen, toggles loading and error views, copies text, dials, shares to
 * WeChat or runs a single location fix. Results go back to the page either through callJsFunction,
 * which posts a JavaScript call onto the web view, or through GlSchemeHandler callbacks keyed by
 * callBackId. initViews must run before any bridge call, because it creates wxApi, the default
 * thumbnail bytes and webViewBrowser. Location and phone requests that lack permission park their
 * data in locationCallback or phone, and onRequestPermissionsResult resumes them under request
 * codes 3 and 5.
 */
package com.obvavel.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.common.Strings;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.obvavel.BigImgActivity;
import com.obvavel.FragmentContainerActivity;
import com.obvavel.HomeActivity;
import com.obvavel.InterestedActivity;
import com.obvavel.LoginActivity;
import com.obvavel.MainApplication;
import com.obvavel.MainMineActivity;
import com.obvavel.OftenBuyListActivity;
import com.obvavel.R;
import com.obvavel.ShareActivity;
import com.obvavel.WebViewActivity;
import com.obvavel.aftersales.AfterSalesActivity;
import com.obvavel.analytics.StatisticsTracker;
import com.obvavel.bean.ShareJson;
import com.obvavel.bean.WxShareBean;
import com.obvavel.log.LogReporter;
import com.obvavel.network.LogPayload;
import com.obvavel.network.json.LocationParams;
import com.obvavel.util.CookieSyncer;
import com.obvavel.util.IntentUtils;
import com.obvavel.util.LocationHelper;
import com.obvavel.util.NetworkUtils;
import com.obvavel.web.GlSchemeHandler;
import com.obvavel.web.GlWebActions;
import com.obvavel.web.JsResponse;
import com.obvavel.web.WebViewBrowser;
import com.obvavel.web.WebViewCache;
import com.obvavel.widget.LongClickImgFragmentDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Is its own bridge listener, since initViews passes this as h5Listener to the web view, and it
 * also receives the long-press image dialog's item choices.
 */
public class H5HomeFragment extends BaseFragment implements GlWebActions, LongClickImgFragmentDialog.OnLongClickItemListener {


    /**
     * Index order matters: onRequestPermissionsResult reads grantResults[0] and [1] in this same
     * order for request code 3.
     */
    private static final String[] locationPermissions = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };
    View mNotNetView;
    LinearLayout mWebViewContainer;
    @BindView(R.id.network_error)
    LinearLayout errorView;
    @BindView(R.id.suggestion_bt2)
    TextView refreshBt;
    /**
     * Set by updateNoNetView; while true, showErrorPage shows the error view even when not forced.
     */
    private boolean noNetwork;
    private boolean visibleHint;
    private boolean created;
    private String phone;
    private GlWebActions h5Listener;
    /**
     * Name of the page's JavaScript function, stored by glInitLocationClient so the asynchronous
     * listener and onLocationFailed know which function to call.
     */
    private String locationCallback;
    private WebViewBrowser webViewBrowser;
    public  AMapLocationClient locationClient = null;
    /**
     * Sticky flag: once showErrorPage shows the error view, hideErrorPage leaves it visible until
     * the refresh button or a non-forced showErrorPage while online clears it.
     */
    private boolean errorShowing = false;

    /**
     * An error code of 0 is success: the fix goes to the page with status "1" and is saved through
     * LocationHelper. Any other code sends status "-1" through onLocationFailed and may log a
     * report.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) return;
            if (aMapLocation.getErrorCode() == 0) {
                // Stops the client at once so the page receives one fix per request.
                locationClient.stopLocation();
                Map<String, String> map = new HashMap<>(4);
                map.put("latitude", String.valueOf(aMapLocation.getLatitude()));
                map.put("longitude", String.valueOf(aMapLocation.getLongitude()));
                map.put("status", "1");
                String json = new Gson().toJson(map);
                // The JSON is spliced in as the call's argument, e.g.
                // cb({"latitude":"31.2","longitude":"121.4","status":"1"}), where cb is the stored
                // name; HashMap gives no fixed key order.
                callJsFunction(locationCallback, json);
                LocationHelper.saveLocation(aMapLocation);
            } else {
                onLocationFailed("定位信息获取失败");
                LocationHelper.recordFailure();
                // The report is built only when LocationHelper's count is positive after
                // recordFailure; its detail is the location's fields as JSON and its url is empty.
                if (LocationHelper.getFailCount() > 0) {
                    LogPayload log = new LogPayload.LogPayloadBuilder()
                            .setDetail(new Gson().toJson(LocationParams.fromLocation(aMapLocation)))
                            .setUrl("")
                            .build();
                    LogReporter.reportLog("BDTE00006", "error", "", "H5HomeFragment", "地图定位失败", log.toJsonString());

                }
            }


        }
    };

    /**
     * Filled by shareWx and read by both thumbDownloader on a worker thread and sendWebpageToWx on
     * handler2's thread.
     */
    private WxShareBean shareBean = new WxShareBean();
    private IWXAPI wxApi;
    /**
     * Holds the default share image bytes from prepareDefaultThumb until a download replaces them.
     * sendWebpageToWx uses the launcher icon only when this is null or empty.
     */
    private byte[] thumbData = null;
    /**
     * Static, so it is shared by every instance; each onCreateView overwrites it with the current
     * wall-clock milliseconds.
     */
    public static long lastCreateTime;


    /**
     * Broadcasts a scan request for the URI so the gallery picks up the newly inserted image.
     */
    private void notifyMediaScanner(Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * The items come from the long_click_array resource, and imgUrl rides along as extra data. The
     * tapped position comes back through onLongClickItemClick, so the listener only has to be set
     * before the user taps.
     */
    private void showLongClickDialog(String imgUrl) {
        LongClickImgFragmentDialog dialog = new LongClickImgFragmentDialog();
        dialog.setExtraData(imgUrl);
        Resources resources = getResources();
        String[] strings = resources.getStringArray(R.array.long_click_array);
        dialog.setItems(strings);
        dialog.show(getChildFragmentManager(), "long_click_fragment");
        dialog.setListener(this);
    }


    /**
     * Builds "javascript:name(arg)" with the argument inserted raw, so callers pass valid
     * JavaScript such as a JSON string. Posting to the view runs the call on the view's thread
     * whichever thread the caller is on.
     */
    private void callJsFunction(final String functionName, final String argument) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webViewBrowser.post(new Runnable() {
                @Override
                public void run() {
                    // From KitKat on, evaluateJavascript runs the call and its return value is
                    // ignored; older versions load the same text as a javascript: URL.
                    webViewBrowser.evaluateJavascript("javascript:" + functionName + "(" + argument + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            });

        } else {
            webViewBrowser.post(new Runnable() {
                @Override
                public void run() {
                    webViewBrowser.loadUrl("javascript:" + functionName + "(" + argument + ")");
                }
            });

        }
    }



    private void openBigImage(String imgUrl) {
        Intent intent = new Intent(getActivity(), BigImgActivity.class);
        intent.putExtra("img_url", imgUrl);
        startActivity(intent);
    }

    private void saveImage(String imgUrl) {
    }



    /**
     * Builds a transaction id from the type and the current milliseconds, e.g. "webpage" at 123456
     * ms gives "webpage123456"; a null type gives only the digits.
     */
    private String makeTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Wraps shareBean's webpageUrl, userName and path in a mini program object with title and
     * description, and sends it to the single-chat scene through wxApi.
     */
    private void sendWebpageToWx() {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = shareBean.getWebpageUrl();
        miniProgramObject.userName = shareBean.getUserName();
        miniProgramObject.path = shareBean.getPath();
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDescription();
        if (thumbData != null && thumbData.length > 0) {
            msg.thumbData = thumbData;
        } else {
            //没有缩略图时使用应用图标
            msg.setThumbImage(getDefaultThumb());
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Clears the container, then takes a web view from WebViewCache for the fixed home URL.
     */
    private void initWebView() {
        if (mWebViewContainer != null) {
            mWebViewContainer.removeAllViewsInLayout();
            mWebViewContainer.removeAllViews();
        }
        webViewBrowser = WebViewCache.obtainFourthWebView(getActivity(), "https://m.shop.example/web/h5/groundProm/index.html#/homeIndex");
        webViewBrowser.setH5Listener(h5Listener);
        webViewBrowser.setExtraNotice(true);
        webViewBrowser.setVerticalScrollBarEnabled(false);
        // A view can have only one parent, so the cached web view is detached from any earlier
        // container before addView, which would otherwise throw.
        if (webViewBrowser.getParent() != null) {
            ((ViewGroup) webViewBrowser.getParent()).removeView(webViewBrowser);
        }
        mWebViewContainer.addView(webViewBrowser);

        // Only image hits open the dialog. Returning false for other hit types leaves the long
        // press to the web view's default handling.
        webViewBrowser.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WebView.HitTestResult result = webViewBrowser.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    showLongClickDialog(result.getExtra());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. What
     * 1024 means "send the share"; any other what treats obj as a file path and inserts that image
     * into MediaStore.
     */
    Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            dismissProgress();
            if (msg.what == 1024) {
                sendWebpageToWx();
            } else {
                String filePath = (String) msg.obj;
                String[] split = filePath.split("/");
                // The last path segment becomes the gallery title, e.g. "/sdcard/Pictures/a.jpg"
                // gives "a.jpg".
                String fileName = split[split.length - 1];
                try {
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(), filePath, fileName, null);
                    notifyMediaScanner(Uri.parse(filePath));
                    android.widget.Toast.makeText(getContext(), "图片保存成功,可在相册查看", android.widget.Toast.LENGTH_LONG).show();
                } catch (FileNotFoundException e) {
                    android.widget.Toast.makeText(getContext(), "图片保存失败", android.widget.Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }

        ;
    };
    /**
     * Runs on the thread started by shareWx. It downloads shareBean's image, scales it, and
     * JPEG-compresses it toward 32 KB into thumbData, then messages handler2 with 1024 so the
     * share is sent on that handler's thread.
     */
    private Runnable thumbDownloader = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(shareBean.getImgUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap == null) {
                    throw new IOException("thumb decode failed");
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Scales both sides to 80% with truncation, e.g. 500x401 becomes 400x320.
                int width = (int) (bitmap.getWidth() * 0.8);
                int height = (int) (bitmap.getHeight() * 0.8);
                Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, width, height, true);

                //压缩并输出压缩质量
                int quality = 100;
                //图片质量压缩100 ~ 0（100表示不压缩，0表示压缩到最小）
                bitmapNew.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // 转换为字节数组
                byte[] data = baos.toByteArray();
                //判断图片压缩后是否大于32k，大于 则循环压缩
                while (data.length > 32768 && quality != 10) {
                    //重置baos即清空baos
                    baos.reset();
                    bitmapNew.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    //每次都减少10(也可以自己自行设置)
                    quality -= 10;
                    data = baos.toByteArray();
                }
                // Written on the worker thread; handler2 reads it only after the message below is
                // delivered.
                thumbData = baos.toByteArray();
                if (bitmapNew != null && !bitmapNew.isRecycled()) {
                    bitmapNew.recycle();
                }
                baos.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached after success and after either caught exception, so the share still goes out
            // with whatever thumbData held before.
            Message msg = new Message();
            msg.what = 1024;
            handler2.sendMessage(msg);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5_home_main;
    }

    @Override
    protected void initViews(View view) {
        // wxApi is used by shareWx and sendWebpageToWx and is detached in onDestroy.
        wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Runs before any share, so thumbData has bytes even if a later thumbnail download fails.
        prepareDefaultThumb();
        if (getContext() != null) {
            int networkType = NetworkUtils.getNetworkType(getContext());
            // A network type of -1 is treated as offline.
            updateNoNetView(networkType == -1);
        }
        // Must be set before initWebView, which hands h5Listener to the web view.
        h5Listener = this;
        initWebView();
    }

    /**
     * Public, so callers can push network changes; the stored flag feeds showErrorPage.
     */
    public void updateNoNetView(boolean noNetwork) {
        this.noNetwork = noNetwork;
        if (mNotNetView != null) {
            mNotNetView.setVisibility(noNetwork ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void dismissLoadingProgress() {
        dismissProgress();
    }

    /**
     * Returning true makes setUserVisibleHint report a page load each time the fragment becomes
     * visible.
     */
    @Override
    protected boolean useLazyLoad() {
        return true;
    }


    @Override
    public void glBack(int callBackId, boolean multiLevel) {
        if (webViewBrowser.canGoBack()) {
            webViewBrowser.goBack();
        }
    }

    @Override
    public void glGetAppCookie() {
        new CookieSyncer(context).sync();
    }

    @Override
    public void glInitLocationClient(String method) {
        locationCallback = method;
        // Both fine and coarse permission are needed. If either is missing, the request uses code
        // 3, and locating starts from the result handler once permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(),
                locationPermissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                locationPermissions[1]) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            requestPermissions(locationPermissions, 3);
        }
    }

    /**
     * Both arguments are ignored. It opens HomeActivity with fromH5 and a string page index of
     * "0", then finishes the host activity.
     */
    @Override
    public void glIsHome(int callBackId, boolean status) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("fromH5", true);
        intent.putExtra("pageIndex", "0");
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes the login screen the only activity in a fresh task;
     * the host is also finished.
     */
    @Override
    public void glIsLogin(int callBackId, boolean status) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The URL is decoded before parsing, e.g. "a%2Fb" becomes "a/b". Any exception, including no
     * app able to open it, is printed and ignored.
     */
    @Override
    public void glJumpOpenExternalDoc(int callBackId, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(URLDecoder.decode(url));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void glOpenOtherMap(final double latitude, final double longitude, final String address) {
    }

    @Override
    public void glOpenWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("clear_cookie", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glPickImage(String tableId, String clientId, int webViewHashId) {
    }
    @Override
    public void glPickWaterCamera(String waterMark,String time,String address,String deviationRate,String jsCallbackFuncName){

    }

    @Override
    public void glSaveImgByBase64(String base64Data) {

    }

    /**
     * Unlike shareWx, this copies the fields, including shareType, into a new bean for
     * ShareActivity, leaving shareBean, thumbData and the download path untouched.
     */
    @Override
    public void glShareWxFriend(String shareInfo) {
        ShareJson shareJson = new Gson().fromJson(shareInfo, ShareJson.class);
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        WxShareBean sheareBean = new WxShareBean();
        sheareBean.setTitle(shareJson.getTitle());
        sheareBean.setImgUrl(shareJson.getImgUrl());
        sheareBean.setDescription(shareJson.getDescription());
        sheareBean.setWebpageUrl(shareJson.getWebpageUrl());
        sheareBean.setPath(shareJson.getPath());
        sheareBean.setUserName(shareJson.getUserName());
        sheareBean.setShareType(shareJson.getShareType());
        intent.putExtra("share_data", sheareBean);
        startActivity(intent);
    }

    @Override
    public void glStartMine() {
        Intent intent = new Intent(context, MainMineActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glTel(int callBackId, String tel) {
        // Stored so that a CALL_PHONE grant under code 5 can dial the same number again.
        phone = tel;
        callPhone(phone);
    }


    /**
     * Does nothing while errorShowing is set, so an error shown once stays visible.
     */
    @Override
    public void hideErrorPage() {
        if (!errorShowing) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading(int callBackId) {
        dismissProgress();
    }
    @Override
    public void jumpWechatApp(int callBackId){
        IntentUtils.openWeChat(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields are set before the base class builds the view.
        created = true;
        lastCreateTime = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Detaches wxApi, then on the UI thread strips the cached web view's clients and JavaScript
     * and clears its cache, form data and history before WebViewCache releases its views, so the
     * view no longer calls back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wxApi != null) {
            wxApi.detach();
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webViewBrowser != null) {
                    webViewBrowser.setWebChromeClient(null);
                    webViewBrowser.setWebViewClient(null);
                    webViewBrowser.getSettings().setJavaScriptEnabled(false);
                    webViewBrowser.removeAllViews();
                    webViewBrowser.clearCache(true);
                    webViewBrowser.clearFormData();
                    webViewBrowser.clearHistory();

                    WebViewCache.releaseWebViews();
                }
            }
        });
    }

    @Override
    public void onLongClickItemClick(int position, String extra) {
        // Positions index the long_click_array resource, so reordering that array changes which
        // action runs.
        switch (position) {
            case 0://保存图片
                saveImage(extra);
                break;
            case 1://查看大图
                openBigImage(extra);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // Code 3 needs two results and accepts either grant. For example, coarse granted
                // and fine denied gives {denied, granted}, and locating still starts. On denial
                // only a toast is shown and the page's callback is not called.
                if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    startLocation();
                } else {
                    Toast.makeText(context, "定位权限获取失败，部分功能可能无法正常使用", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // Code 5 redials the number stored by glTel once CALL_PHONE is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(phone);
                } else {
                    android.widget.Toast.makeText(context, "需要许可电话权限才能拨打电话", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.suggestion_bt2)

    public void onViewClicked() {
        // Clears the sticky flag first so later hideErrorPage calls work again, then reloads the
        // home URL.
        errorShowing = false;
        errorView.setVisibility(View.GONE);
        webViewBrowser.loadUrl("https://m.shop.example/web/h5/groundProm/index.html#/homeIndex");
    }

    @Override
    public void pasteBoard(int callBackId, String content) {
        try {
            if (Strings.isNullOrEmpty(content)) {
                GlSchemeHandler.sendCallback(webViewBrowser, new JsResponse(callBackId, 1, "分享指令内容有误，请重试!", ""));
                return;
            }
            ClipboardManager cm = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the older android.text ClipboardManager, whose setText stores plain text.
            cm.setText(content);
            GlSchemeHandler.sendCallback(webViewBrowser, new JsResponse(callBackId, 0, "ok", ""));
        } catch (Exception e) {
            e.printStackTrace();
            GlSchemeHandler.sendCallback(webViewBrowser, new JsResponse(callBackId, 1, "分享指令内容有误，请重试!", ""));
        }
    }

    @Override
    public void setStatusBarColor(String startColor, String endColor) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a page load on every transition to visible; visibleHint is stored afterwards
        // whatever the value.
        if (isVisibleToUser && useLazyLoad()) {
            StatisticsTracker.onPageLoad(getClass().getName());
        }
        visibleHint = isVisibleToUser;
    }

    @Override
    public void shareWWx(String title, String content, String path, String jsCallbackFuncName) {

    }

    /**
     * Overwrites shareBean's fields for every share, and thumbData carries over from earlier
     * shares. With an image URL it downloads on a new thread and sends later through handler2;
     * without one it sends at once. If WeChat is not installed, only a toast is shown.
     */
    @Override
    public void shareWx(String shareInfo) {

        ShareJson shareJson = new Gson().fromJson(shareInfo, ShareJson.class);
        shareBean.setTitle(shareJson.getTitle());
        shareBean.setImgUrl(shareJson.getImgUrl());
        shareBean.setDescription(shareJson.getDescription());
        shareBean.setWebpageUrl(shareJson.getWebpageUrl());
        shareBean.setPath(shareJson.getPath());
        shareBean.setUserName(shareJson.getUserName());
        if (wxApi.isWXAppInstalled()) {
            if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
                new Thread(thumbDownloader).start();
            } else {
                sendWebpageToWx();
            }
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    @Override
    public void showErrorPage(boolean focusShowErrorPage) {
        // Shows the error view when forced, when offline, or when it is already showing. For
        // example, showErrorPage(false) while online and not showing hides the view and keeps the
        // flag clear.
        if (focusShowErrorPage || noNetwork || errorShowing) {
            errorShowing = true;
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorShowing = false;
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(int callBackId) {
        showProgress();
    }

    /**
     * Parameter names differ from the extra keys: deliveryTime goes under "orderId", pdfContentUrl
     * under "customerId" and wxOrderId under "custId".
     */
    @Override
    public void toAfterSalePage(int callBackId, String deliveryTime, String pdfContentUrl, String wxOrderId) {
        Intent intent = new Intent(context, AfterSalesActivity.class);
        intent.putExtra("orderId", deliveryTime);
        intent.putExtra("customerId", pdfContentUrl);
        intent.putExtra("custId", wxOrderId);
        startActivity(intent);
    }

    @Override
    public void toCustomerDetailPage(int callBackId, String customerId, String type) {
        // The target activity comes from the host_task_detail string through IntentUtils;
        // customerId goes under TASK_DETAIL_PAGE and type under USER_ID.
        Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
        intent.putExtra("TASK_DETAIL_PAGE", customerId);
        intent.putExtra("USER_ID", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void toInterestedPage(int callBackId, String clientId, String customerId) {
        // clientId goes under "enterpriseId" and customerId under "userId".
        Intent intent = new Intent(context, InterestedActivity.class);
        intent.putExtra("enterpriseId", clientId);
        intent.putExtra("userId", customerId);
        startActivity(intent);
    }

    @Override
    public void toOftenBuyPage(int callBackId, String clientId, String productId) {
        // Same keys as toInterestedPage: clientId goes under "enterpriseId" and productId under
        // "userId".
        Intent intent = new Intent(context, OftenBuyListActivity.class);
        intent.putExtra("enterpriseId", clientId);
        intent.putExtra("userId", productId);
        startActivity(intent);
    }

    @Override
    public void toStatisticsPage(int callBackId) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("pageFlag", "statistics");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sends the same shape as a success but with empty values, an extra address key and status
     * "-1", e.g. cb({"latitude":"","longitude":"","address":"","status":"-1"}).
     */
    private void onLocationFailed(String msg) {
        dismissProgress();
        LogUtils.d(msg);
        Map<String, String> map = new HashMap<>(4);
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("address", "");
        map.put("status", "-1");
        String json = new Gson().toJson(map);
        callJsFunction(locationCallback, json);
    }

    /**
     * A null or empty number shows a toast and stops. Without CALL_PHONE it requests code 5 and
     * returns, and the result handler calls again with the stored phone; with the permission it
     * opens the dialer already filled with the number.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "电话号码获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // show a dialog for user to choose whether reject
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 5);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Used only when thumbData is null or empty; returns the launcher icon's bitmap for
     * setThumbImage.
     */
    private Bitmap getDefaultThumb() {
        Drawable drawThumbIcon = getResources().getDrawable(R.mipmap.ic_launcher);
        BitmapDrawable bmpDrawable = (BitmapDrawable) drawThumbIcon;
        Bitmap thumb = bmpDrawable.getBitmap();
        return thumb;
    }

    /**
     * Stores a full-quality JPEG of share_default_img in thumbData so shares have a thumbnail
     * before any download.
     */
    private void prepareDefaultThumb() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Drawable bitmapDrawable = getResources().getDrawable(R.drawable.share_default_img);
            BitmapDrawable bitmapWeChatIcon = (BitmapDrawable) bitmapDrawable;
            Bitmap weixinBitmap = bitmapWeChatIcon.getBitmap();
            weixinBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            thumbData = baos.toByteArray();
            baos.close();
        } catch (IOException e) {

        }
    }

    /**
     * Stops and drops any earlier client before creating a new one bound to locationListener. The
     * options ask for one high-accuracy fix, the best of roughly the last few seconds.
     */
    private void startLocation() {
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        locationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //AMapLocationClientOption对象用来设置发起定位的模式和相关参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：,该方法默认为false。
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
        // With the cache off, each request yields a fresh fix instead of a cached position.
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(mLocationOption);
        locationClient.stopLocation();
        //启动定位
        locationClient.startLocation();
    }
}
