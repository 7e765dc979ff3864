/*
 * Hosts a web page and acts as the native side of its bridge. The page calls the GlWebActions
 * methods, which open activities, copy text, dial numbers, share to WeChat and fetch the device
 * location. Results go back to the page as JavaScript calls, through callBackForWebView or
 * GlSchemeHandler. Location runs from glInitLocationClient through a permission request,
 * startLocation and mLocationListener, all sharing locationCallBack. Sharing runs from shareWx
 * through a download thread and messageHandler to share, and these read shareBean and resultArray.
 * Permission results resume a pending dial or location request.
 */
package com.obvavel.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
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
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvavel.util.AppConstants;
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

public class MainNewsFragment extends BaseFragment implements GlWebActions,
        LongClickImgFragmentDialog.OnLongClickItemListener {

    /**
     * Request code for the location permission request; onRequestPermissionsResult matches it
     * before starting a location request.
     */
    public static final int SELECT_LOCATION = 3;
    /**
     * Request code for the call permission request; a grant re-runs startPhone with the number
     * saved in mPhoneNumber.
     */
    public static final int START_PHONE = 5;
    /**
     * Fine and coarse location. glInitLocationClient needs both granted to start at once, while
     * the permission result accepts either one.
     */
    private static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static final String flag = "MainNewsFragment";

    /**
     * Set when the error view is shown. It stays true until onViewClicked clears it, so
     * hideErrorPage cannot hide the view in between.
     */
    private boolean isError = false;
    private WebViewBrowser webView;
    private GlWebActions h5SdkListener;
    /**
     * Number from the last glTel call, kept so a later phone-permission grant can dial it.
     */
    private String mPhoneNumber;

    /**
     * UserAgent 标识
     */
    public static String getUserAgent() {
        // Built from the app version code, e.g. version code 42 gives "app_sdk@42@FKYANDROIDBD@".
        return "app_sdk@" + AppConstants.versionCode + "@FKYANDROIDBD@";
    }

    /**
     * Created and registered in initViews and detached in onDestroy. shareWx checks
     * isWXAppInstalled on it before any share.
     */
    private IWXAPI wxApi;
    /**
     * Filled by shareWx and read by the download thread and by share, so the latest shareWx call
     * decides what is sent.
     */
    private WxShareBean shareBean = new WxShareBean();


    private String buildTransaction(final String type) {
        // e.g. type "webpage" gives "webpage" followed by the current millisecond count; a null
        // type gives only the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public static MainNewsFragment newInstance() {
        MainNewsFragment fragment = new MainNewsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    protected void initViews(View view) {
        // The API is registered before getDefaultImage and setWebView, so a share requested as
        // soon as the page loads finds wxApi ready and resultArray holding the fallback thumbnail.
        wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        getDefaultImage();
        if (getContext() != null) {
            // A network type of -1 shows the no-network view. isShowNotNetView, set here, also
            // forces showErrorPage to show the error view.
            setShowNotNetView(NetworkUtils.getNetworkType(getContext()) == -1);
        }
        // Must be set before setWebView, which hands it to the web view as its H5 listener.
        h5SdkListener = this;
        setWebView();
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
        return true;
    }

    private boolean isCreateView;

    private boolean isShowNotNetView;  //是否显示无网络view

    /**
     * 显示普通的加载条
     */
    public void showLoadingProgress() {
        showProgress();
    }


    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // useLazyLoad is true, so a page load is reported each time the fragment becomes visible;
        // e.g. switching back to it three times gives three reports.
        if (isVisibleToUser && useLazyLoad()) {
            StatisticsTracker.onPageLoad(getClass().getName());
        }
        this.isVisibleToUser = isVisibleToUser;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isCreateView = true;
        // Static, so the value is shared by every instance and holds the time the latest view was
        // created.
        onCreateTime = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static long onCreateTime = 0l;

    public void onViewClicked() {
        // Clears the sticky error flag before reloading, so later showErrorPage(false) calls can
        // hide the error view again.
        isError = false;
        errorView.setVisibility(View.GONE);
        webView.loadUrl("https://m.pharmacy.example/web/h5/groundProm/index.html#/personal");
    }

    public void setShowNotNetView(boolean showNotNetView) {
        isShowNotNetView = showNotNetView;
        if (mNotNetView != null) {
            mNotNetView.setVisibility(showNotNetView ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void glBack(int i, boolean b) {
        // Does nothing when the history is empty; the integer and boolean arguments are ignored.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void glIsHome(int i, boolean b) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Opens the home screen with "pageIndex" as the string "0", then finishes the host
        // activity so back does not return here.
        intent.putExtra("fromH5", true);
        intent.putExtra("pageIndex", "0");
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void glGetAppCookie() {
        // Each call builds a new CookieSyncer and runs one sync.
        new CookieSyncer(context).sync();
    }

    @Override
    public void glOpenWebView(String s) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", s);
        // "clear_cookie" false keeps cookies in the new WebViewActivity; NEW_TASK lets the start
        // work from a non-activity context.
        intent.putExtra("clear_cookie", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glIsLogin(int i, boolean b) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so login becomes the only
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public void setStatusBarColor(String s, String s1) {

    }

    @Override
    public void showLoading(int i) {
        showProgress();
    }

    @Override
    public void hideLoading(int i) {
        dismissProgress();
    }

    @Override
    public void hideErrorPage() {
        // Leaves the error view up while isError is true; only a cleared flag lets this hide it.
        if (!isError) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorPage(boolean networkError) {
        // Any one of the three shows the error view. Because isError is part of the test, once set
        // it keeps the view shown even when networkError is false.
        if (networkError || isShowNotNetView || isError) {
            isError = true;
            errorView.setVisibility(View.VISIBLE);
        } else {
            isError = false;
            errorView.setVisibility(View.GONE);
        }

    }

    @Override
    public void pasteBoard(int i, String s) {
        try {
            // Empty or null text gets status 1 with the failure message and nothing is copied.
            // Success returns status 0 with "ok" under the same callback id i.
            if (Strings.isNullOrEmpty(s)) {
                GlSchemeHandler.sendCallback(webView, new JsResponse(i, 1, "分享指令内容有误，请重试!",
                        ""));
                return;
            }
            // Uses the android.text ClipboardManager. Any failure here, such as a missing
            // activity, falls to the catch and reports status 1.
            ClipboardManager clipboardManager = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(s);
            GlSchemeHandler.sendCallback(webView, new JsResponse(i, 0, "ok", ""));
        } catch (Exception e) {
            e.printStackTrace();
            GlSchemeHandler.sendCallback(webView, new JsResponse(i, 1, "分享指令内容有误，请重试!",
                    ""));
        }

    }

    @Override
    public void glTel(int i, String s) {
        // Stored before dialing so onRequestPermissionsResult can retry with the same number if
        // the call permission must be requested first.
        mPhoneNumber = s;
        startPhone(s);
    }

    @Override
    public void glPickImage(String s, String s1, int i) {

    }

    @Override
    public void glShareWxFriend(String s) {
        // Unlike shareWx, this builds a local bean that also carries shareType and leaves the
        // sending to ShareActivity through "share_data". The shareBean field is not touched.
        ShareJson shareJson = new Gson().fromJson(s, ShareJson.class);
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        WxShareBean shareBean = new WxShareBean();
        shareBean.setTitle(shareJson.getTitle());
        shareBean.setImgUrl(shareJson.getImgUrl());
        shareBean.setDescription(shareJson.getDescription());
        shareBean.setWebpageUrl(shareJson.getWebpageUrl());
        shareBean.setPath(shareJson.getPath());
        shareBean.setUserName(shareJson.getUserName());
        shareBean.setShareType(shareJson.getShareType());
        intent.putExtra("share_data", shareBean);
        startActivity(intent);
    }

    @Override
    public void glStartMine() {
        Intent intent = new Intent(context, MainMineActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glJumpOpenExternalDoc(int i, String s) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // The argument is URL-decoded before parsing, e.g. %2F becomes /. If no app handles
            // the intent, the exception is printed and nothing else happens.
            intent.setData(Uri.parse(URLDecoder.decode(s)));
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void glPickWaterCamera(String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void shareWx(String s) {
        // Malformed JSON makes Gson throw here, before any field is copied.
        ShareJson shareJson = new Gson().fromJson(s, ShareJson.class);
        shareBean.setTitle(shareJson.getTitle());
        shareBean.setImgUrl(shareJson.getImgUrl());
        shareBean.setDescription(shareJson.getDescription());
        shareBean.setWebpageUrl(shareJson.getWebpageUrl());
        shareBean.setPath(shareJson.getPath());
        shareBean.setUserName(shareJson.getUserName());
        // shareType is not copied on this path; share always sends to a chat session.
        if (wxApi.isWXAppInstalled()) {
            // 有图片地址时先下载缩略图再分享
            if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
                // The download runs off the main thread. The runnable always ends by posting
                // message 1024, and messageHandler answers that by calling share.
                new Thread(runnable).start();
            } else {
                // With no image URL, share uses whatever resultArray holds: the fallback from
                // getDefaultImage or a thumbnail left by an earlier download.
                share();
            }
        } else {
            ToastUtils.showShort("请先安装微信");
        }

    }


    @Override
    public void shareWWx(String s, String s1, String s2, String s3) {

    }

    @Override
    public void glSaveImgByBase64(String s) {
    }

    @Override
    public void toCustomerDetailPage(int i, String taskId, String customerId) {
        // The intent is built from the host_task_detail string resource; the ids go under
        // "TASK_DETAIL_PAGE" and "USER_ID".
        Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
        intent.putExtra("TASK_DETAIL_PAGE", taskId);
        intent.putExtra("USER_ID", customerId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void jumpWechatApp(int i) {
        IntentUtils.openWeChat(getActivity());
    }

    @Override
    public void toStatisticsPage(int i) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        // FragmentContainerActivity chooses its page from "pageFlag", here "statistics".
        intent.putExtra("pageFlag", "statistics");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glOpenOtherMap(double v, double v1, String s) {

    }

    /**
     * The callback name is stored before the permission check. A later grant can then deliver to
     * the same JavaScript function. The permission result arrives under SELECT_LOCATION, and
     * onRequestPermissionsResult starts the location once it is granted.
     */
    @Override
    public void glInitLocationClient(String s) {
        this.locationCallBack = s;
        // Both permissions must already be granted to start at once; otherwise both are requested
        // under SELECT_LOCATION.
        boolean isLocationAccured = ActivityCompat.checkSelfPermission(getActivity(),
                PERMISSION_LOCATION[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(),
                PERMISSION_LOCATION[1]) == PackageManager.PERMISSION_GRANTED;
        if (isLocationAccured) {
            startLocation();
        } else {
            requestPermissions(PERMISSION_LOCATION, SELECT_LOCATION);

        }

    }

    @Override
    public void toOftenBuyPage(int i, String s, String s1) {
        Intent intent = new Intent(context, OftenBuyListActivity.class);
        intent.putExtra("enterpriseId", s);
        intent.putExtra("userId", s1);
        startActivity(intent);
    }

    @Override
    public void toInterestedPage(int i, String s, String s1) {
        Intent intent = new Intent(context, InterestedActivity.class);
        intent.putExtra("enterpriseId", s);
        intent.putExtra("userId", s1);
        startActivity(intent);
    }

    @Override
    public void toAfterSalePage(int i, String s, String s1, String s2) {
        Intent intent = new Intent(context, AfterSalesActivity.class);
        intent.putExtra("orderId", s);
        intent.putExtra("customerId", s1);
        intent.putExtra("custId", s2);
        startActivity(intent);
    }


    private void startLocation() {

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient = null;
        }
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位都是只进行一次定位
        locationOption.setOnceLocation(true);
        //是否每次定位都获取最新数据
        locationOption.setOnceLocationLatest(true);
        //关闭缓存定位
        locationOption.setLocationCacheEnable(false);
        //定位都是签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //给定位客服端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
        // Stopping just before starting resets any request in progress. With once-location set,
        // the client reports one result and ends.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();//开始定位
    }

    //高德地图定位客户端
    public AMapLocationClient mLocationClient = null;


    /**
     * JavaScript function name from the last glInitLocationClient call; both success and failure
     * results are delivered to it.
     */
    private String locationCallBack;
    /**
     * errorView and mWebViewContainer are used without null checks in onViewClicked, showErrorPage
     * and setWebView, so they must be assigned before those run.
     */
    View mNotNetView;
    LinearLayout mWebViewContainer;
    LinearLayout errorView;
    TextView refreshBt;


    //定位监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            // A null result is ignored, and no callback reaches the page.
            if (null != location) {

                // Error code 0 is success. The client is stopped and the page gets latitude,
                // longitude and status "1", e.g.
                // {"latitude":"30.25","longitude":"120.16","status":"1"}, in whatever key order
                // the HashMap gives.
                if (location.getErrorCode() == 0) {
                    mLocationClient.stopLocation();
                    Map<String, String> map = new HashMap<>(4);
                    map.put("latitude", String.valueOf(location.getLatitude()));
                    map.put("longitude", String.valueOf(location.getLongitude()));
                    map.put("status", CALL_SUCCESS);
                    String json = new Gson().toJson(map);
                    callBackForWebView(locationCallBack, json);
                    // The location is saved after the page callback has been queued.
                    LocationHelper.saveLocation(location);
                } else {
                    // Any nonzero code sends empty fields with status "-1" to the same callback,
                    // then records the failure.
                    initLocationClientCallBackFail("定位信息获取失败");
                    LocationHelper.recordFailure();
                    if (LocationHelper.getFailCount() > 0) {
                        // A log report carrying the location details as JSON is sent whenever the
                        // recorded failure count is above zero.
                        LogReporter.reportLog("BDTE00006", "error", "", "MainNewsFragment", "地图定位失败", new LogPayload.LogPayloadBuilder().setDetail(new Gson().toJson(LocationParams.fromLocation(location))).setUrl("").build().toJsonString());
                    }
                }

            }
        }
    };

    private void callBackForWebView(final String callback, final String result) {
        // evaluateJavascript needs API 19. Older versions run the same script by loading a
        // javascript: URL. Both are posted to the web view so they run on its UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The script is plain concatenation, e.g. callback "onLoc" with result
                    // {"status":"-1"} gives javascript:onLoc({"status":"-1"}).
                    webView.evaluateJavascript("javascript:" + callback + "(" + result + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            });
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + callback + "(" + result + ")");
                }
            });
        }
    }

    private void initLocationClientCallBackFail(String msg) {
        // Hides any progress shown while locating before the failure is reported.
        dismissProgress();
        LogUtils.d(msg);
        Map<String, String> map = new HashMap<>(4);
        map.put("latitude", "");
        map.put("longitude", "");
        // The failure map has an "address" key that success results do not include.
        map.put("address", "");
        map.put("status", CALL_ERROR);
        String json = new Gson().toJson(map);
        callBackForWebView(locationCallBack, json);
    }

    /**
     * Status values sent to the page: "1" for a location, "-1" for a failure.
     */
    public static final String CALL_SUCCESS = "1";
    public static final String CALL_ERROR = "-1";

    /**
     * Thumbnail limit of 32 * 1024 = 32768 bytes; the download thread shrinks the image until its
     * JPEG fits.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    /**
     * Thumbnail JPEG bytes shared by getDefaultImage, the download thread and share. They are
     * replaced only on a successful encode, so a failed download keeps the previous bytes.
     */
    private byte[] resultArray = null;

    private void getDefaultImage() {

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The drawable must be a BitmapDrawable or the cast throws; only IOException is
            // caught.
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.share_default_img)).getBitmap();
            // Quality 100. This fallback is not shrunk to IMAGE_SIZE.
            bitmap.compress(CompressFormat.JPEG, 100, output);

            resultArray = output.toByteArray();
            output.close();
        } catch (IOException e) {

        }
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * fragment.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            // Code 1024 comes from the download thread and triggers the share. dismissProgress
            // runs first for every message.
            if (msg.what == 1024) {
                share();
            } else {
                // Any other code is read as a file path in msg.obj. The last path segment becomes
                // the gallery title, e.g. "/a/b/c.jpg" gives "c.jpg".
                String templeFilePath = (String) msg.obj;
                String[] temple = templeFilePath.split("/");
                String fileName = temple[temple.length - 1];
                try {
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                            templeFilePath, fileName, null);
                    // Broadcasts a media scan for the path so the gallery lists the new image.
                    updatePhotos(Uri.parse(templeFilePath));

                    Toast.makeText(getContext(), "图片保存成功,可在相册查看", Toast.LENGTH_LONG).show();
                } catch (FileNotFoundException e) {
                    Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }

        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            URL url;
            HttpURLConnection conn;
            Bitmap bitmap;
            try {
                // Reads shareBean from this background thread, so a second shareWx during the
                // download changes what is fetched or sent.
                url = new URL(shareBean.getImgUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();


                // decodeStream returns null when the stream is not a decodable image; that goes
                // to the IOException catch below.
                bitmap = BitmapFactory.decodeStream(is);
                if (bitmap == null) {
                    throw new IOException("thumb decode failed");
                }
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                double scale = 0.8;
                // Scale 0.8, e.g. 1000x500 becomes 800x400 before any quality change.
                int scaledWidth = (int) (bitmap.getWidth() * scale);
                int scaledHeight = (int) (bitmap.getHeight() * scale);
                Bitmap resize = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                resize.compress(CompressFormat.JPEG, 100, output);
                // 逐步降低质量，直到缩略图不超过 IMAGE_SIZE
                for (int quality = 100; output.toByteArray().length > IMAGE_SIZE && quality != 10; quality -= 10) {
                    // Qualities tried are 100, 90 and so on down to 20. At 10 the loop stops
                    // without encoding, because the quality != 10 test fails first.
                    output.reset();
                    resize.compress(CompressFormat.JPEG, quality, output);
                }
                // If quality 20 is still too large, each pass scales by 0.8 again and re-encodes
                // at quality 20, e.g. 800x400 to 640x320 to 512x256. It stops when the bytes fit
                // or a side reaches 1 pixel.
                while (output.toByteArray().length > IMAGE_SIZE && resize.getWidth() > 1 && resize.getHeight() > 1) {
                    Bitmap smaller = Bitmap.createScaledBitmap(resize, (int) (resize.getWidth() * scale), (int) (resize.getHeight() * scale), true);
                    // The older bitmap is recycled once its smaller copy exists, so this loop
                    // holds only one scaled bitmap at a time.
                    resize.recycle();
                    resize = smaller;
                    output.reset();
                    resize.compress(CompressFormat.JPEG, 20, output);
                }
                // Only reached on success. On an exception, resultArray keeps the fallback or an
                // earlier thumbnail.
                resultArray = output.toByteArray();
                if (resize != null && !resize.isRecycled()) {
                    resize.recycle();
                }
                output.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sent on every path, including failures, so each download attempt ends in a share.
            Message message = new Message();
            message.what = 1024;
            messageHandler.sendMessage(message);
        }
    };


    private Bitmap getDefaultBitmap() {
        // The launcher icon is the thumbnail only when resultArray is null or empty.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap;
    }

    private void share() {
        // A mini-program share; webpageUrl, userName and path come from shareBean.
        WXMiniProgramObject miniWebpage = new WXMiniProgramObject();
        miniWebpage.webpageUrl = shareBean.getWebpageUrl();
        miniWebpage.userName = shareBean.getUserName();
        miniWebpage.path = shareBean.getPath();

        WXMediaMessage message = new WXMediaMessage(miniWebpage);
        message.title = shareBean.getTitle();
        message.description = shareBean.getDescription();
        if (resultArray != null && resultArray.length > 0) {
            // The downloaded or fallback JPEG bytes are used as given. Otherwise the launcher icon
            // is set through setThumbImage.
            message.thumbData = resultArray;
        } else {
            message.setThumbImage(getDefaultBitmap());
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = message;
        // Always sent to a chat session scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wxApi != null) {
            wxApi.detach();
        }
        // Web view teardown is posted to the activity's UI thread, so getActivity must still
        // return the activity at this point.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // Clients and JavaScript are switched off first, so the page stops calling
                    // back into this fragment before caches are cleared and cached views released.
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

    public WebView getWebView() {
        // Null until initViews has run setWebView.
        return webView;
    }

    private void setWebView() {
        if (mWebViewContainer != null) {
            // Both removals empty the container before the web view is added.
            mWebViewContainer.removeAllViewsInLayout();
            mWebViewContainer.removeAllViews();
        }
        // The web view comes from WebViewCache and may already have a parent, hence the removal
        // below.
        webView = WebViewCache.obtainSecondWebView(getActivity(), "https://m.pharmacy.example/web/h5/groundProm/index.html#/personal");
        webView.setH5Listener(h5SdkListener);
        webView.setExtraNotice(true);
        webView.setVerticalScrollBarEnabled(false);
        // A view can have only one parent, so addView would throw IllegalStateException while it
        // is still attached elsewhere.
        if (webView.getParent() != null) {
            ((android.view.ViewGroup) webView.getParent()).removeView(webView);
        }
        mWebViewContainer.addView(webView);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                // Only image hits open the dialog, with the image URL from getExtra. Returning
                // true consumes the long press; false leaves other hits to default handling.
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String savePath = result.getExtra();
                    showLongClickDialog(savePath);
                    return true;
                }
                return false;
            }
        });
    }

    private void showLongClickDialog(String path) {

        LongClickImgFragmentDialog dialog = new LongClickImgFragmentDialog();
        dialog.setExtraData(path);

        // Item order in long_click_array matters: onLongClickItemClick maps index 0 to save and 1
        // to the large-image view.
        dialog.setItems(getResources().getStringArray(R.array.long_click_array));
        dialog.show(getChildFragmentManager(), "long_click_fragment");
        // The dialog calls back into onLongClickItemClick with the path stored through
        // setExtraData.
        dialog.setListener(this);
    }


    @Override
    public void onLongClickItemClick(int keyPost, String path) {
        // Indices other than 0 and 1 are ignored.
        switch (keyPost) {
            case 0:
                saveImg(path);
                break;
            case 1:
                startBigActivity(path);
                break;
        }

    }

    private void saveImg(String urlOrBase64) {
    }

    private void updatePhotos(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
    }

    private void startBigActivity(String bitmapPath) {
        Intent intent = new Intent(getActivity(), BigImgActivity.class);
        // The image URL or path goes under "img_url".
        intent.putExtra("img_url", bitmapPath);
        startActivity(intent);
    }

    /**
     * When the phone permission is granted, the number saved by glTel is dialed; when location is
     * granted, the location starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == START_PHONE) {
            // A denial, or an empty result from a cancelled request, shows the toast instead.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPhone(mPhoneNumber);
            } else {
                Toast.makeText(context, "需要许可电话权限才能拨打电话", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == SELECT_LOCATION) {
            // Either location permission is enough here, though glInitLocationClient asks for
            // both. Fewer than two results counts as a denial.
            if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                startLocation();
            } else {
                Toast.makeText(context, "定位权限获取失败，部分功能可能无法正常使用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startPhone(String number) {
        // A null or empty number stops here with a toast.
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(context, "电话号码获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in. The CALL_PHONE check below still
        // gates it, and a request comes back here through onRequestPermissionsResult.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        int per = ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if (per == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, START_PHONE);
        }
    }
}
