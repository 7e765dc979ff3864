/*
 * Hosts a cached web page inside a fragment and answers the page's native bridge calls through
 * GlWebActions, with itself registered as the web view's listener in initViews. Most bridge calls
 * start another screen or toggle the error, no-network and loading views. Location and phone
 * dialing go through runtime permission requests whose results come back in
 * onRequestPermissionsResult, and a location fix is returned to the page through evaluateJs using
 * the saved locationCallback name. WeChat mini-program sharing fills shareBean, a worker thread
 * fetches and shrinks the thumbnail into thumbData, and a Handler message then calls
 * sendMiniProgram, so those two fields are shared across threads.
 */
package com.obvavel.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obvavel.FragmentContainerActivity;
import com.obvavel.HomeActivity;
import com.obvavel.InterestedActivity;
import com.obvavel.LoginActivity;
import com.obvavel.MainApplication;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

public class MoneyRewardFragment extends BaseFragment implements GlWebActions {

    /**
     * Static, so one value is shared by every instance; onCreateView overwrites it with the
     * current time in milliseconds each time a view is created, and it stays 0 until then.
     */
    public static long createdAt = 0;

    /**
     * These view fields are filled by MoneyRewardFragment_ViewBinding and set back to null by its
     * unbind, so they are null outside that window.
     */
    LinearLayout mWebViewContainer;
    LinearLayout errorView;
    TextView refreshBt;

    LinearLayout mNotNetView;



    private boolean visibleToUser;
    private WebViewBrowser webView;
    private GlWebActions h5Listener;
    /**
     * Sticky flag: once showErrorPage sets it, hideErrorPage does nothing until onViewClicked or a
     * showErrorPage call with every condition false clears it.
     */
    private boolean errorShown; //网页错误
    /**
     * Set from initViews through setNoNetwork; while true, showErrorPage always shows the error
     * view, whatever its argument.
     */
    private boolean noNetwork; //没网络
    /**
     * Kept so that onRequestPermissionsResult can retry the same number after the CALL_PHONE
     * permission is granted.
     */
    private String telNumber = "";
    private boolean viewCreated;
    /**
     * Name of the page's JavaScript function; both the success path and showLocationError pass it
     * to evaluateJs, so it must be set before a location result arrives.
     */
    private String locationCallback;
    /**
     * 地址定位
     */
    public AMapLocationClient locationClient = null;

    FrameLayout flLoadingResource;
    private IWXAPI wxApi; //分享微信
    /**
     * One instance reused by every shareWx call; each call overwrites its fields, then thumbLoader
     * reads imgUrl and sendMiniProgram reads the rest.
     */
    private WxShareBean shareBean = new WxShareBean();
    //图片资源
    private byte[] thumbData = null;

    /**
     * Runs on a worker thread started by shareWx: downloads imgUrl, scales it to 80% per side and
     * JPEG-encodes it, aiming for at most 1024 * 32 = 32768 bytes. Any failure leaves thumbData as
     * it was, which is the default from loadDefaultThumb or the previous share's image.
     */
    private Runnable thumbLoader = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(shareBean.getImgUrl());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                // decodeStream returns null for data it cannot decode; throwing sends that case
                // into the IOException catch, so the share still goes out.
                if (bmp == null) {
                    throw new IOException("thumb decode failed");
                }


                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int bmpWidth = bmp.getWidth();
                int bmpHeight = bmp.getHeight();
                // Example: 500 x 400 becomes 400 x 320; the int casts truncate, so a 333 px side
                // gives 266.4 and then 266.
                double newWidth = bmpWidth * 0.8;
                double newHeight = bmpHeight * 0.8;
                Bitmap resizeBmp = Bitmap.createScaledBitmap(bmp, (int) newWidth, (int) newHeight, true);
                resizeBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 100;
                // The first pass recompresses at quality 100, then 90, 80 and so on; after the
                // pass at 20 options reaches 10 and the loop stops. So 20 is the lowest quality
                // tried, and that output is kept even if it is still over 32768 bytes.
                while (baos.toByteArray().length > 1024 * 32) {
                    baos.reset();
                    resizeBmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    options -= 10;
                    if (options == 10) {
                        break;
                    }
                }

                thumbData = baos.toByteArray();
                if (resizeBmp != null && !resizeBmp.isRecycled())
                    resizeBmp.recycle();
                baos.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sent on success and after either catch, so every started download ends in exactly
            // one sendMiniProgram call.
            shareHandler.sendMessage(new Message());
        }
    };
    /**
     * The message content is ignored; any message runs sendMiniProgram on the looper of the thread
     * that built this fragment.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sendMiniProgram();

        }
    };

    /**
     * glInitLocationClient checks index 0 (fine) and index 1 (coarse), and the whole array is
     * requested under code 3.
     */
    private static final String permissions[] = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    /**
     * Order matters: wxApi must exist before any share, loadDefaultThumb seeds thumbData so a
     * share without a downloaded image still has a thumbnail, and h5Listener must be set before
     * loadWebView hands it to the web view.
     */
    @Override
    protected void initViews(View view) {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WX_APP_ID");
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
        loadDefaultThumb();

        if (getContext() != null) {
            // A network type of -1 is taken as offline.
            setNoNetwork(NetworkUtils.getNetworkType(getContext()) == -1);
        }
        h5Listener = this;
        loadWebView();
    }

    /**
     * Passing true records that there is no network and shows mNotNetView; the view update is
     * skipped while the views are not bound.
     */
    public void setNoNetwork(boolean isNetwork) {
        this.noNetwork = isNetwork;
        if (mNotNetView != null) {
            mNotNetView.setVisibility(isNetwork ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void dismissLoadingProgress() {
        dismissProgress();
    }

    @Override
    protected boolean useLazyLoad() {
        // Returning true also makes setUserVisibleHint report a page load every time the page
        // becomes visible.
        return true;
    }

    @Override
    public void glBack(int callbackId, boolean isClose) {
        // Steps back only within the web view's own history; on its first page nothing happens.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void glGetAppCookie() {
        new CookieSyncer(context).sync();
    }

    /**
     * Stores the JS callback name before the permission check; once request code 3 is granted,
     * onRequestPermissionsResult starts the location.
     */
    @Override
    public void glInitLocationClient(String callback) {
        this.locationCallback = callback;
        // Location starts at once only if both permissions are already granted; otherwise request
        // code 3 defers it to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            requestPermissions(permissions, 3); // 自定义的code
        }
    }

    /**
     * Stops and replaces any earlier client, so only the newest client feeds locationListener. The
     * options ask for a single, high-accuracy, latest fix with the cache disabled, so each call
     * asks for a new reading.
     */
    private void startLocation() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationListener(locationListener);
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(true);
        mOption.setLocationCacheEnable(false);
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationClient.setLocationOption(mOption);
        // Stopped again before starting, so the new client starts from a stopped state.
        locationClient.stopLocation();
        locationClient.startLocation();

    }

    /**
     * A null location is ignored, and then the page's callback is never called. Error code 0 means
     * success: the client is stopped, coordinates are sent with status "1" and the fix is saved.
     * Any other code sends status "-1", clears the saved location and reports a log when
     * LocationHelper's fail count is above zero.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == 0) {//定位成功
                    locationClient.stopLocation();
                    HashMap<String, String> map = new HashMap<>(4);
                    map.put("latitude", String.valueOf(loc.getLatitude()));
                    map.put("longitude", String.valueOf(loc.getLongitude()));
                    map.put("status", "1");
                    // Gson writes the map as a JSON object, e.g.
                    // {"latitude":"31.2","longitude":"121.4","status":"1"}; key order follows
                    // HashMap iteration.
                    String jsResultJson = new Gson().toJson(map);
                    evaluateJs(locationCallback, jsResultJson);
                    LocationHelper.saveLocation(loc);
                } else {
                    showLocationError("定位信息获取失败");
                    LocationHelper.clearLocation();
                    int failCount = LocationHelper.getFailCount();
                    if (failCount > 0) {
                        // 错误上报
                        String errorMessage = "地图定位失败";
                        LogReporter.reportLog(
                                "BDTE00006",
                                "error",
                                "",
                                "MoneyRewardFragment",
                                errorMessage,
                                new LogPayload.LogPayloadBuilder()
                                        .setDetail(new Gson().toJson(LocationParams.fromLocation(loc)))
                                        .setUrl("")
                                        .build().toJsonString()
                        );
                    }

                }
            }
        }
    };

    @Override
    public void glIsHome(int callbackId, boolean isIntercept) {
        // The extras tell HomeActivity it was opened from the page, with pageIndex as the string
        // "0"; finishing the host activity removes this page from the back stack.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("fromH5", true);
        intent.putExtra("pageIndex", "0");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void glIsLogin(int loginCallbackId, boolean isIntercept) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so the login screen is left on its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void glJumpOpenExternalDoc(int callbackId, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            // The URL arrives percent-encoded and is decoded before parsing; the one-argument
            // URLDecoder.decode uses the platform default charset. Any exception, such as no app
            // able to open the link, is only printed.
            intent.setData(Uri.parse(URLDecoder.decode(url)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void glOpenOtherMap(double lng, double lat, String address) {
    }

    @Override
    public void glOpenWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // 进入新页面不清除cookie
        intent.putExtra("clear_cookie", false);
        // NEW_TASK lets the start work even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glPickImage(String imgName, String imgWidth, int type) {
    }

    @Override
    public void glPickWaterCamera(String imgType, String imgName, String imgWidth,
                                  String imgTitle,
                                  String key) {
    }

    @Override
    public void glSaveImgByBase64(String base64) {

    }

    @Override
    public void glShareWxFriend(final String json) {
        // Unlike shareWx, this builds a fresh bean that also carries shareType and hands it to
        // ShareActivity, leaving shareBean and thumbData untouched.
        ShareJson shareJson = new Gson().fromJson(json, ShareJson.class);
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        WxShareBean bean = new WxShareBean();
        bean.setTitle(shareJson.getTitle());
        bean.setImgUrl(shareJson.getImgUrl());
        bean.setDescription(shareJson.getDescription());
        bean.setWebpageUrl(shareJson.getWebpageUrl());
        bean.setPath(shareJson.getPath());
        bean.setUserName(shareJson.getUserName());
        bean.setShareType(shareJson.getShareType());
        intent.putExtra("share_data", bean);
        startActivity(intent);
    }

    @Override
    public void glStartMine() {
    }

    @Override
    public void glTel(int callbackId, String phone) {
        // Stored before dialing so that a permission request from callPhone can be completed later
        // with the same number.
        telNumber = phone;
        callPhone(phone);
    }

    @Override
    public void hideErrorPage() {
        // While errorShown is set, the request to hide is ignored.
        if (!errorShown) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading(int callbackId) {
        dismissProgress();
    }

    @Override
    public void jumpWechatApp(int callbackId) {
        IntentUtils.openWeChat(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the base class creates the view, so createdAt records when creation began.
        viewCreated = true;
        createdAt = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detach is called before the web view teardown is posted to the UI thread, where the
        // clients are removed and JavaScript is turned off first so no more bridge callbacks reach
        // this destroyed fragment; then caches, form data and history are cleared and WebViewCache
        // releases its views.
        if (wxApi != null) {
            wxApi.detach();
        }
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (webView != null) {
                    webView.setWebChromeClient(null);
                    webView.setWebViewClient(null);
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.removeAllViews();
                    webView.clearCache(true);
                    webView.clearFormData();
                    webView.clearHistory();
                    WebViewCache.releaseWebViews();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 5 is the CALL_PHONE request from callPhone; code 3 is the location request.
        switch (requestCode) {
            case 3:
                // Both results must be present, but either a fine or a coarse grant is enough. An
                // empty result array, as when the request is interrupted, falls through to the
                // toast.
                if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    startLocation();
                } else {
                    Toast.makeText(context, "定位权限获取失败，部分功能可能无法正常使用", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // Redials the number saved in telNumber by glTel.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(telNumber);
                } else {
                    Toast.makeText(context, "需要许可电话权限才能拨打电话", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Bound to the refresh button by MoneyRewardFragment_ViewBinding. It clears the sticky error
     * flag, so later hideErrorPage calls work again, and reloads the same start URL that
     * loadWebView uses.
     */
    public void onViewClicked() {
        errorShown = false;
        errorView.setVisibility(View.GONE);
        webView.loadUrl("https://m.pharmacy.example/web/h5/groundProm/index.html#/cpsIndex");
    }

    @Override
    public void pasteBoard(int callbackId, String text) {
        try {
            // Non-empty text is copied to the clipboard and answered with code 0 and "ok"; empty
            // or null text, or any exception, is answered with code 1 and an error message, so the
            // page always gets one reply.
            if (!Strings.isNullOrEmpty(text)) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
                GlSchemeHandler.sendCallback(webView, new JsResponse(callbackId, 0, "ok", ""));
            } else {
                GlSchemeHandler.sendCallback(webView, new JsResponse(callbackId, 1, "分享指令内容有误，请重试!", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            GlSchemeHandler.sendCallback(webView, new JsResponse(callbackId, 1, "分享指令内容有误，请重试!", ""));
        }
    }

    @Override
    public void setStatusBarColor(String barColor, String textColor) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible is tracked, and only when lazy loading is on.
        if (isVisibleToUser && useLazyLoad()) {
            StatisticsTracker.onPageLoad(getClass().getName());
        }
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void shareWWx(String title, String url, String text, String businessName) {
    }

    @Override
    public void shareWx(final String json) {
        // The fields of shareBean are overwritten here, but shareType is not copied. With WeChat
        // installed, an image URL starts the download thread, which sends the share later; without
        // one, the share is sent at once with the current thumbData. Without WeChat only a toast
        // is shown.
        ShareJson shareJson = new Gson().fromJson(json, ShareJson.class);

        shareBean.setTitle(shareJson.getTitle());
        shareBean.setImgUrl(shareJson.getImgUrl());
        shareBean.setDescription(shareJson.getDescription());
        shareBean.setWebpageUrl(shareJson.getWebpageUrl());
        shareBean.setPath(shareJson.getPath());
        shareBean.setUserName(shareJson.getUserName());

        if (wxApi.isWXAppInstalled()) {
            if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
                new Thread(thumbLoader).start();
            } else {
                sendMiniProgram();
            }
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    @Override
    public void showErrorPage(boolean isLoading) {
        // The else branch runs only when all three values are false. For example, offline with
        // isLoading false still shows the error view and keeps errorShown true.
        if (isLoading || noNetwork || errorShown) {
            errorShown = true;
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorShown = false;
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(int callbackId) {
        showProgress();
    }

    @Override
    public void toAfterSalePage(int callbackId, String orderId, String drStoreSysNo, String drSysNo) {
        Intent intent = new Intent(context, AfterSalesActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("customerId", drStoreSysNo);
        intent.putExtra("custId", drSysNo);
        startActivity(intent);
    }

    @Override
    public void toCustomerDetailPage(int callbackId, String taskId, String custId) {
        // The intent is created from a host string resource by IntentUtils, and NEW_TASK is added
        // as in the other non-Activity starts.
        Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
        intent.putExtra("TASK_DETAIL_PAGE", taskId);
        intent.putExtra("USER_ID", custId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void toInterestedPage(int callbackId, String drStoreSysNo, String drSysNo) {
        Intent intent = new Intent(context, InterestedActivity.class);
        intent.putExtra("enterpriseId", drStoreSysNo);
        intent.putExtra("userId", drSysNo);
        startActivity(intent);
    }

    @Override
    public void toOftenBuyPage(int callbackId, String drStoreSysNo, String drSysNo) {
        Intent intent = new Intent(context, OftenBuyListActivity.class);
        intent.putExtra("enterpriseId", drStoreSysNo);
        intent.putExtra("userId", drSysNo);
        startActivity(intent);
    }

    @Override
    public void toStatisticsPage(int callbackId) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        // pageFlag tells FragmentContainerActivity which page to show.
        intent.putExtra("pageFlag", "statistics");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //region Private methods

    private void callPhone(String phone) {
        // A null or empty number stops here with a toast. ACTION_DIAL opens the dialer with the
        // number filled in; when CALL_PHONE is missing, request code 5 defers it to
        // onRequestPermissionsResult.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "电话号码获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intentPhone = new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intentPhone);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 5);
        }
    }

    /**
     * Builds "javascript:" + name + "(" + json + ")", so a JSON object becomes the function's
     * single argument; if functionName is null the text reads "null(...)". Both branches post to
     * the web view; KITKAT and later use evaluateJavascript and ignore its return value, while
     * older versions use loadUrl.
     */
    private void evaluateJs(final String functionName, final String jsResultJson) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:" + functionName +
                                    "(" + jsResultJson + ")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                }
            });

        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + functionName +
                            "(" + jsResultJson + ")");
                }
            });
        }
    }

    private String buildTransactionId(String type) {
        // For example "webpage" followed by the current milliseconds; a null type gives only the
        // digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * Sends status "-1" with empty latitude, longitude and address to the same callback used on
     * success, after closing any progress indicator.
     */
    private void showLocationError(String msg) {
        dismissProgress();
        LogUtils.d(msg);
        HashMap<String, String> map = new HashMap<>(4);
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("address", "");
        map.put("status", "-1");
        String jsResultJson = new Gson().toJson(map);
        evaluateJs(locationCallback, jsResultJson);
    }

    private void loadWebView() {
        // The container is cleared before attaching a new web view; a View can have only one
        // parent, so the cached view is also detached from any earlier parent, or addView would
        // throw.
        if (mWebViewContainer != null) {
            mWebViewContainer.removeAllViewsInLayout();
            mWebViewContainer.removeAllViews();
        }
        // The web view comes from WebViewCache for the start URL and gets this fragment as its
        // bridge listener.
        webView = WebViewCache.obtainThirdWebView(getActivity(), "https://m.pharmacy.example/web/h5/groundProm/index.html#/cpsIndex");
        webView.setH5Listener(h5Listener);
        webView.setExtraNotice(true);
        webView.setVerticalScrollBarEnabled(false);

        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        mWebViewContainer.addView(webView);
    }

    /**
     * 小程序分享
     */
    private void sendMiniProgram() {
        // Builds a mini-program message from shareBean and sends it to a chat session. The
        // downloaded or default thumbData is used when non-empty, otherwise the launcher icon; the
        // transaction id is "webpage" plus the current time.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareBean.getWebpageUrl(); // 兼容低版本的网页链接
        miniProgramObj.userName = shareBean.getUserName();// 小程序原始id
        miniProgramObj.path = shareBean.getPath(); // 小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = shareBean.getTitle(); // 小程序消息title
        msg.description = shareBean.getDescription();

        if (thumbData != null && thumbData.length > 0) {
            msg.thumbData = thumbData; // 小程序消息thumbData
        } else {
            msg.setThumbImage(getDefaultThumb());
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private Bitmap getDefaultThumb() {
        // The resource is cast to BitmapDrawable to get its bitmap.
        BitmapDrawable bmpDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher);
        return bmpDrawable.getBitmap();
    }

    /**
     * Encodes share_default_img as JPEG at quality 100 into thumbData without the 32768-byte limit
     * that thumbLoader applies; an IOException, which can only come from close here, is ignored.
     */
    private void loadDefaultThumb() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BitmapDrawable bmpDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.share_default_img);
            Bitmap bmp = bmpDrawable.getBitmap();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            thumbData = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
        }
    }



    //endregion

}
