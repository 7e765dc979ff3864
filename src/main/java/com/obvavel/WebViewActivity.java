/*
 * Hosts a web page in a custom web view and acts as the native side of its JavaScript bridge.
 * Bridge calls from the page either open another screen or start a native task, and a task's
 * result goes back by running a named JavaScript function with a JSON argument. Image requests
 * pass through permission checks, then camera, album or watermark-camera results in
 * onActivityResult, then compression and upload. They end in a callback that carries the stored
 * key. Permission results and activity results share the same small request codes, so the callback
 * names, key, watermark text and phone number are kept in fields until the system answers. The
 * activity also watches connectivity for a no-network banner, shows full-screen video, shares
 * through the WeChat and WeWork SDKs, and tears the web view down on destroy when asked.
 */
package com.obvavel;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.common.Strings;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaLink;
import com.obvavel.aftersales.AfterSalesActivity;
import com.obvavel.bean.ShareJson;
import com.obvavel.bean.WxShareBean;
import com.obvavel.log.LogReporter;
import com.obvavel.network.LogPayload;
import com.obvavel.network.presenter.UploadPicPresenter;
import com.obvavel.network.callback.UploadPicView;
import com.obvavel.network.data.ResultData;
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.network.json.LocationParams;
import com.obvavel.util.CookieSyncer;
import com.obvavel.util.ImageUtils;
import com.obvavel.util.IntentUtils;
import com.obvavel.util.ListUtils;
import com.obvavel.util.LocationHelper;
import com.obvavel.util.MapAppUtils;
import com.obvavel.util.NetworkUtils;
import com.obvavel.web.GlSchemeHandler;
import com.obvavel.web.GlWebActions;
import com.obvavel.web.JsResponse;
import com.obvavel.web.WebViewBrowser;
import com.obvavel.widget.LongClickImgFragmentDialog;
import com.obvavel.widget.OpenOtherMapFragmentDialog;
import com.obvavel.widget.SelectedFragmentDialog;

import image.compress.core.CompressFilter;
import image.compress.core.CompressListener;
import image.compress.core.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the upload view and the web action interface so the presenter and the web view can
 * call back here, and the three dialog listener interfaces so the image, map and media dialogs
 * report their picks to this activity.
 */
public class WebViewActivity extends BaseActivity implements UploadPicView, GlWebActions,
        LongClickImgFragmentDialog.OnLongClickItemListener,
        OpenOtherMapFragmentDialog.OnOpenMapListener, SelectedFragmentDialog.OnItemSelectedListener {
    //全屏播放网络视频的相关参数
    private View mCustomView;
    /**
     * Non-null together with mCustomView only while full-screen video is showing; hideCustomView
     * uses the pair as its "is showing" test.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Overlay container looked up in onCreate; it holds the full-screen view and stays GONE
     * otherwise.
     */
    private android.widget.FrameLayout mLayout;
    // photo album for result
    public static final int SELECT_PHOTO = 2;
    /**
     * Values written into the "status" field of every JSON callback sent to the page: "1" for
     * success, "-1" for failure.
     */
    public static final String CALL_SUCCESS = "1";
    public static final String CALL_ERROR = "-1";

    /**
     * These codes, with TAKE_PHOTO and SELECT_PHOTO, serve both as permission request codes and as
     * activity request codes, so onRequestPermissionsResult and onActivityResult switch on the
     * same values.
     */
    public static final int SELECT_LOCATION = 3;
    public static final int TAKE_WATER_PHOTO = 4;
    public static final int START_PHONE = 5;
    /**
     * Watermark text kept from glPickWaterCamera until takeWaterPhoto runs, which may happen
     * later, once camera permission is granted.
     */
    private String time;
    private String address;
    private String name;

    /**
     * Created in initViews and only read by shareWWx.
     */
    private IWWAPI iwwapi;

    /**
     * Starts the page with only a URL; no clear_cookie extra is set, so onCreate falls back to
     * true and the web view is cleared on destroy.
     */
    public static void start(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Intent extra key read in onCreate; glOpenWebView writes the same literal "clear_cookie" to
     * turn clearing off for child pages.
     */
    public static final String CLEAR_COOKIE = "clear_cookie";

    public static void start(Context context, String title, String url) {
        android.content.Intent intent = new android.content.Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Created in initUI; most bridge and result methods dereference it directly, so they rely on
     * onCreate having finished.
     */
    private WebViewBrowser webView;
    private LinearLayout errorView;
    private TextView refreshBt;
    private View mNotNetView;

    //定位
    public AMapLocationClient mLocationClient = null;
    /**
     * Page loaded at start and again by the refresh button; stays empty when the launching intent
     * has no non-empty "url" extra.
     */
    private String URL = "";
    //请求识别码
    public static final int REQUEST_CODE = 1024;
    /**
     * Refreshed on every connectivity broadcast rather than cached from onCreate.
     */
    private android.net.ConnectivityManager connectivityManager;
    private android.net.NetworkInfo info;
    private android.content.Intent intent;
    /**
     * Set to this activity in onCreate before initUI hands it to the web view as its H5 listener.
     */
    private GlWebActions h5SdkListener;
    /**
     * Content URI from takePhones; also shared with the web view for file-chooser replies and used
     * by updatePhotos as the scan target.
     */
    private Uri imageUri;
    /**
     * File the camera writes in takePhoto; onActivityResult reads it for TAKE_PHOTO, and it stays
     * null if no storage was mounted on the first shot.
     */
    private File outputImagepath;
    //图片上传
    private UploadPicPresenter presenter;
    /**
     * When true, onDestroy clears cache, form data and history and destroys the web view.
     */
    private boolean clearCookie;
    /**
     * JavaScript function name for the pending location request; a later request overwrites it, so
     * only the latest caller gets an answer.
     */
    private String locationCallBack;
    /**
     * Function name and key for the pending image request, echoed back in both success and failure
     * JSON.
     */
    private String imgCallBack;
    private String imgKey;
    private static final String[] PERMISSION_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Receives fixes from the location client started by startLocation and turns each into a JSON
     * callback under locationCallBack.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Dismisses the progress that startLocation showed; a null fix dismisses it but sends
            // no callback at all.
            dismissProgress();
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // Stops the client after the first good fix so the page gets one answer, e.g.
                    // {"latitude":"30.1","longitude":"120.2","status":"1"}.
                    mLocationClient.stopLocation();
                    Map<String, String> map = new HashMap<>(4);
                    map.put("latitude", String.valueOf(aMapLocation.getLatitude()));
                    map.put("longitude", String.valueOf(aMapLocation.getLongitude()));
                    map.put("status", CALL_SUCCESS);
                    String result = new Gson().toJson(map);
                    callBackForWebView(locationCallBack, result);
                    LocationHelper.saveLocation(aMapLocation);
                } else {
                    // Sends the failure JSON with empty coordinates, then counts the failure
                    // before checking whether to report it.
                    initLocationClientCallBackFail("定位信息获取失败");
                    LocationHelper.recordFailure();
                    if (LocationHelper.getFailCount() > 0) {
                        // Reports the failed fix's parameters as JSON detail with an empty page
                        // URL.
                        LogReporter.reportLog("BDTE00006", "error", "", getClass().getName(), "地图定位失败", new LogPayload.LogPayloadBuilder().setDetail(new Gson().toJson(LocationParams.fromLocation(aMapLocation))).setUrl("").build().toJsonString());
                    }
                }
            }
        }
    };
    //拍照
    public static final int TAKE_PHOTO = 1;
    //网络监测
    private android.content.BroadcastReceiver mReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // Only connectivity broadcasts matter; a null or unavailable active network shows the
            // no-network view, anything else hides it.
            if (intent.getAction().equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (android.net.ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                if (info == null || !info.isAvailable()) {
                    setNotNetViewStatus(true);
                } else {
                    setNotNetViewStatus(false);
                }
            }
        }
    };
    /**
     * Chooses the compression target in beforeUploadPic: 0 for camera and album images, 1 for
     * watermark photos.
     */
    private int compressType = 0;

    /**
     * Builds "javascript:" plus the function name and argument, e.g. callBackMethod "onPic" and
     * arg {"status":"1"} give javascript:onPic({"status":"1"}). The arg is inserted raw, so
     * callers pass JSON text.
     */
    private void callBackForWebView(final String callBackMethod, final String arg) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            // Posting runs the script on the web view's own thread, so callers on other threads
            // can use this method too.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript exists from KitKat on; the returned value is ignored.
                    webView.evaluateJavascript("javascript:" + callBackMethod + "(" + arg + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //此处为 js 返回的结果
                        }
                    });
                }
            });
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Before KitKat the only route is loading a javascript: URL, which returns
                    // nothing.
                    webView.loadUrl("javascript:" + callBackMethod + "(" + arg + ")");
                }
            });
        }
    }

    /**
     * 请求错误的情况下，关闭loading页面并且Toast提示一下
     */
    private void initLocationClientCallBackFail(String msg) {
        // Used by the location listener on a failed fix. The JSON sent is
        // {"latitude":"","longitude":"","address":"","status":"-1"}; unlike success, it carries an
        // empty address key.
        dismissProgress();
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
        Map<String, String> map = new HashMap<>(4);
        //定位信息获取失败，回传空的定位信息
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("address", "");
        map.put("status", CALL_ERROR);
        String result = new Gson().toJson(map);
        callBackForWebView(locationCallBack, result);
    }

    private void initErrorView() {
        // Refresh clears isError first so that hideErrorPage can hide the error view once the
        // reload succeeds, then shows progress and reloads the start URL.
        errorView = (LinearLayout) findViewById(R.id.error_view);
        refreshBt = (TextView) findViewById(R.id.refresh_bt);
        refreshBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isError = false;
                showProgress();
                webView.loadUrl(URL);
            }
        });
    }

    private void initNotNetView() {
        mNotNetView = findViewById(R.id.not_net_tips_view);
        // NetworkUtils returns -1 for no network, which shows the banner at start; later changes
        // come from mReceiver.
        int networkState = NetworkUtils.getNetworkType(getApplicationContext());
        setNotNetViewStatus(networkState == -1);
    }

    /**
     * Sets or clears only the light-status-bar bit, keeping other UI flags; dark=true gives dark
     * icons on a light bar. Below API 23 it does nothing.
     */
    protected void setLightStatusBar(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if (dark) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
        }
    }

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected void initViews() {
        // The WeWork handle needs a context, so it is made here rather than at field
        // initialisation.
        iwwapi = WWAPIFactory.createWWAPI(WebViewActivity.this);
    }

    @Override
    protected void bindListeners() {

    }

    /**
     * Answers the array-style file chooser callback. A null intent means the camera wrote to
     * webView.imageUri, a data URI means an album pick, and a missing URI or a cancel returns
     * null. Clearing the callback afterwards lets the next chooser install a fresh one;
     * onActivityResult calls this only when the callback is non-null.
     */
    public void chooseAbove(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            // Asks the media scanner to index imageUri so a new camera shot appears in the
            // gallery; it runs for album picks too.
            updatePhotos();
            if (data == null) {
                //这里是针对从相机中选择返回
                webView.mUploadCallbackAboveL.onReceiveValue(new Uri[]{webView.imageUri});
            } else {
                Uri result = data.getData();
                if (result != null) {
                    webView.mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    webView.mUploadCallbackAboveL.onReceiveValue(null);
                }
            }

        } else {
            //这里一定要返回个null,否则选择文件无响应
            webView.mUploadCallbackAboveL.onReceiveValue(null);
        }
        webView.mUploadCallbackAboveL = null;
    }

    /**
     * Same flow as chooseAbove for the single-URI chooser callback, which onActivityResult checks
     * first.
     */
    public void chooseBelow(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data == null) {
                //这里是针对从相机中选择返回
                webView.mUploadCallbackBelow.onReceiveValue(webView.imageUri);
            } else {
                Uri result = data.getData();
                if (result != null) {
                    webView.mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    webView.mUploadCallbackBelow.onReceiveValue(null);
                }
            }

        } else {
            //这里一定要返回个null,否则选择文件无响应
            webView.mUploadCallbackBelow.onReceiveValue(null);
        }
        webView.mUploadCallbackBelow = null;
    }

    @Override
    public void dismissLoadingProgress() {
        dismissProgress();
    }

    public void showLoadingProgress() {
        showProgress();
    }

    @Override
    public void glBack(int arg, boolean refresh) {
        webviewBack();
    }

    @Override
    public void glGetAppCookie() {
        new CookieSyncer(this).sync();
    }

    @Override
    public void glInitLocationClient(String callBack) {
        // Stored before the permission check because the answer may arrive only after the
        // permission dialog, through onRequestPermissionsResult.
        locationCallBack = callBack;
        // Both fine and coarse location must already be granted to start at once, while the
        // permission result path accepts either one.
        if (ContextCompat.checkSelfPermission(this, PERMISSION_LOCATION[0]) == android.content.pm.PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, PERMISSION_LOCATION[1]) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_LOCATION, SELECT_LOCATION);
        }
    }

    @Override
    public void glIsHome(int arg, boolean refresh) {
        // Opens the first home page and finishes this page, so back does not return here.
        android.content.Intent intent = new android.content.Intent(this, HomeActivity.class);
        intent.putExtra("fromH5", true);
        intent.putExtra("pageIndex", "0");
        startActivity(intent);
        finish();
    }

    @Override
    public void glIsLogin(int arg, boolean refresh) {
        Intent i = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the back stack so the login screen becomes its root.
        i.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void glJumpOpenExternalDoc(int arg, String url) {
        try {
            android.content.Intent intent = new android.content.Intent();
            intent.setAction("android.intent.action.VIEW");
            android.net.Uri content_url = android.net.Uri.parse(URLDecoder.decode(url));
            intent.addCategory(android.content.Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void glOpenOtherMap(double latitude, double longitude, String address) {

        // Index 0, 1 and 2 of this array are paired with the three installed-app checks below, so
        // the array order must match them.
        String[] mapItems = getResources().getStringArray(R.array.selected_map_array);
        List<String> installed = new ArrayList<>();
        for (int i = 0; i < mapItems.length; i++) {
            installed.add(mapItems[i]);
        }
        if (!MapAppUtils.isAmapInstalled()) {
            // Removal is by string value, so the list keeps the array order of the apps that
            // remain.
            installed.remove(mapItems[0]);
        }
        if (!MapAppUtils.isBaiduMapInstalled()) {
            installed.remove(mapItems[1]);
        }
        if (!MapAppUtils.isTencentMapInstalled()) {
            installed.remove(mapItems[2]);
        }
        if (ListUtils.isEmpty(installed)) {
            Toast.makeText(this, "请先安装高德/百度/腾讯地图", Toast.LENGTH_SHORT).show();
        } else {
            // Longitude is passed before latitude here because that is the parameter order of
            // openOtherMapDialog.
            openOtherMapDialog(longitude, latitude, address, installed);
        }
    }

    @Override
    public void glOpenWebView(String url) {
        android.content.Intent intent = new android.content.Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        // False keeps this child page from clearing the shared web cache when it closes; NEW_TASK
        // is added as well.
        intent.putExtra("clear_cookie", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glPickImage(String callBack, String key, int type) {
        imgCallBack = callBack;
        imgKey = key;
        // 0 lets the user choose in a dialog, 1 opens the camera and 2 opens the album; any other
        // type does nothing, though the callback and key are already stored.
        switch (type) {
            case 0:
                showDialog();
                break;
            case 1:
                openCamera();
                break;
            case 2:
                selectPhoto();
                break;
        }
    }

    @Override
    public void glPickWaterCamera(String callBack, String key, String name, String address, String time) {
        imgCallBack = callBack;
        imgKey = key;
        this.name = name;
        this.address = address;
        this.time = time;
        openWaterCamera();
    }

    @Override
    public void glSaveImgByBase64(String imgBase64) {
        // Undecodable input returns silently with no toast and no callback.
        Bitmap bitmap = ImageUtils.decodeBase64Bitmap(imgBase64);
        if (bitmap == null) {
            return;
        }
        // insertImage yields the new image's URI string, or an empty or null value on failure,
        // which picks the toast below.
        String fileName = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        String msg;
        if (TextUtils.isEmpty(fileName)) {
            msg = "图片保存失败，请重试";
        } else {
            updatePhotos();
            msg = "图片保存成功";
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void glShareWxFriend(String shareJson) {
        // Unlike shareWx, this hands the data, including shareType, to ShareActivity instead of
        // sending it from here.
        com.obvavel.bean.ShareJson share = new Gson().fromJson(shareJson, com.obvavel.bean.ShareJson.class);
        Intent intent = new Intent(this, ShareActivity.class);
        com.obvavel.bean.WxShareBean wxShareBean = new com.obvavel.bean.WxShareBean();
        wxShareBean.setTitle(share.getTitle());
        wxShareBean.setImgUrl(share.getImgUrl());
        wxShareBean.setDescription(share.getDescription());
        wxShareBean.setWebpageUrl(share.getWebpageUrl());
        wxShareBean.setPath(share.getPath());
        wxShareBean.setUserName(share.getUserName());
        wxShareBean.setShareType(share.getShareType());
        intent.putExtra("share_data", wxShareBean);
        startActivity(intent);
    }

    @Override
    public void glStartMine() {
        Intent intent = new Intent(this, MainMineActivity.class);
        // NEW_TASK is added even though an activity context starts it.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void glTel(int arg, String phone) {
        startPhone(phone);
    }

    /**
     * Called when the web view asks to show a full-screen view such as video. landscape forces
     * landscape orientation, otherwise orientation is left free; full-screen window flags are set
     * either way.
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback, boolean landscape) {
        // If a custom view is already showing, the new request is only answered by telling the
        // existing callback to hide, and the new view is not shown.
        if (mCustomView != null && mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCustomViewCallback = callback;
        mCustomView.setVisibility(View.VISIBLE);
        mLayout.addView(mCustomView);
        mLayout.setVisibility(View.VISIBLE);
        mLayout.bringToFront();
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        changeFullScreen(true);
    }

    /**
     * Does nothing unless a custom view is showing. A failing hide callback is swallowed so
     * orientation and window flags are still restored.
     */
    public void hideCustomView() {
        if (mCustomView == null || mCustomViewCallback == null) {
            return;
        }
        mCustomView.setVisibility(View.GONE);
        mLayout.removeView(mCustomView);
        mCustomView = null;
        mLayout.setVisibility(View.GONE);
        try {
            mCustomViewCallback.onCustomViewHidden();
        } catch (Exception e) {
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        changeFullScreen(false);
    }

    @Override
    public void showErrorPage(boolean isError) {
        this.isError = isError;
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorPage() {
        if (!isError) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏Loading
     */
    @Override
    public void hideLoading(int errorCode) {
        dismissProgress();
    }

    @Override
    public void jumpWechatApp(int arg) {
        IntentUtils.openWeChat(this);
    }


    /**
     * Upload transport failure; the page receives the standard image failure JSON.
     */
    public void loadFailure(Throwable e) {
        uploadFailCallback("图片上传接口出错");
    }

    /**
     * Upper bound of 32 * 1024 = 32768 bytes for the share thumbnail built in runnable.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    private boolean isError = false;
    /**
     * Filled by shareWx and read by share() and runnable.
     */
    private WxShareBean shareBean = new WxShareBean();
    /**
     * JPEG bytes of the share thumbnail. getDefaultImage seeds it in onCreate, a downloaded
     * thumbnail replaces it, and a failed download leaves the previous bytes in place.
     */
    private byte[] resultArray = null;
    private IWXAPI wxApi;

    /**
     * Builds a mini-program share message from shareBean and sends it to a chat session. It uses
     * resultArray as the thumbnail when it has bytes and falls back to the launcher icon
     * otherwise.
     */
    private void share() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareBean.getWebpageUrl();
        miniProgramObj.userName = shareBean.getUserName();
        miniProgramObj.path = shareBean.getPath();
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDescription();
        if (resultArray != null && resultArray.length > 0) {
            msg.thumbData = resultArray;
        } else {
            msg.setThumbImage(getDefaultBitmap());
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction id "webpage" followed by the current time in milliseconds, so repeated
        // shares get distinct ids.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Built during activity construction on the main thread, so messages from the download thread
     * are handled on the main thread. what == REQUEST_CODE shares; any other message is treated as
     * carrying a file path to add to the gallery.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            if (msg.what == REQUEST_CODE) {
                share();
            } else {
                //保存图片到相册
                String path = (String) msg.obj;
                // The last path segment becomes the gallery title, e.g. "/x/y/pic.jpg" gives
                // "pic.jpg".
                String[] s = path.split("/");
                String fileName = s[s.length - 1];
                try {
                    MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), path, fileName, null);
                    updatePhotos();
                    Toast.makeText(WebViewActivity.this, "图片保存成功,可在相册查看", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(WebViewActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Runs on a plain thread started by shareWx and downloads shareBean's image URL to build a
     * thumbnail under IMAGE_SIZE.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                URL url = new URL(shareBean.getImgUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap imgBitmap = BitmapFactory.decodeStream(is);
                if (imgBitmap == null) {
                    throw new IOException("thumb decode failed");
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Scales each side to 80 percent, truncated, e.g. 1000x601 becomes 800x480.
                int width = (int) (imgBitmap.getWidth() * 0.8);
                int height = (int) (imgBitmap.getHeight() * 0.8);
                Bitmap bitmap = Bitmap.createScaledBitmap(imgBitmap, width, height, true);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 100;
                //压缩后图片大于IMAGE_SIZE时继续压缩
                while (baos.toByteArray().length > IMAGE_SIZE && options != 10) {
                    baos.reset();//重置baos即清空baos
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                    options -= 10;//每次都减少10
                }
                // Replaces the seeded default bytes only when the download and decode succeed; the
                // exceptions below skip this.
                resultArray = baos.toByteArray();
                if (null != bitmap) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                baos.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sent even after an exception, so the share still goes out with whatever resultArray
            // held.
            Message message = new Message();
            message.what = REQUEST_CODE;
            messageHandler.sendMessage(message);
        }
    };

    /**
     * Server-side error from the upload presenter; it gets the same failure callback as
     * loadFailure.
     */
    public void onException(ResultData resultData) {
        uploadFailCallback("图片上传接口出错");
    }

    @Override
    public void onItemClick(int position) {
        // Positions follow the media dialog's item order: 0 camera, 1 album.
        switch (position) {
            case 0:
                openCamera();
                break;
            case 1:
                selectPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath;
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // 将拍摄的照片显示出来
                    showProgress();
                    compressType = 0;
                    // With no output file, displayImage receives null and the page gets the "image
                    // fetch failed" failure callback.
                    imagePath = outputImagepath == null ? null : outputImagepath.getAbsolutePath();
                    displayImage(imagePath);
                }
                break;
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    showProgress();
                    compressType = 0;
                    // Above API 19 the picked URI may be a document URI that needs resolving;
                    // older versions query it directly.
                    if (Build.VERSION.SDK_INT > 19) {
                        // 4.4以上系统使用这个方法处理图片
                        handleImgeOnKitKat(data);
                    } else {
                        // 4.4及以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            case TAKE_WATER_PHOTO:
                // The watermark camera returns its saved file path in an extra; a missing intent
                // is ignored like a cancel.
                if (resultCode == RESULT_OK && data != null) {
                    compressType = 1;
                    showProgress();
                    imagePath = data.getStringExtra("water_mark_photo_path");
                    displayImage(imagePath);
                }
                break;
            case REQUEST_CODE:
                // The single-URI chooser callback is checked first; with neither callback set only
                // an error toast appears.
                if (webView != null) {
                    if (webView.mUploadCallbackBelow != null) {
                        chooseBelow(resultCode, data);
                    } else if (webView.mUploadCallbackAboveL != null) {
                        chooseAbove(resultCode, data);
                    } else {
                        Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void beforeUploadPic(File file) {
        // Compresses toward a target size of 250 for watermark photos and 600 otherwise. The
        // filter rejects empty paths and paths ending in .gif in any case, e.g. "A.GIF". Success
        // leads straight to upload.
        Compressor.with(this).load(file).setTargetSize(compressType == 1 ? 250 : 600).setFilter(new CompressFilter() {

            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setListener(new CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressedFile) {
                uploadPic(compressedFile);
            }

            @Override
            public void onError(Throwable e) {
                // onError is posted to the UI thread because uploadFailCallback shows a toast and
                // touches the web view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadFailCallback("图片压缩失败");
                    }
                });
            }
        }).launch();
    }

    /**
     * Creates the presenter lazily on first upload; onDestroy releases it.
     */
    public void uploadPic(File file) {
        if (presenter == null) {
            presenter = new UploadPicPresenter(this, this);
        }
        this.presenter.uploadFile(file);
    }

    /**
     * An empty or null path ends the request with the "image fetch failed" callback instead of
     * compressing.
     */
    private void displayImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            beforeUploadPic(file);
        } else {
            uploadFailCallback("图片获取失败");
        }
    }

    /**
     * Shared failure path for every image step: it hides progress, toasts msg, and sends e.g.
     * {"key":"avatar","url":"","status":"-1"} to imgCallBack.
     */
    private void uploadFailCallback(String msg) {
        dismissProgress();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Map<String, String> map = new HashMap<>(3);
        map.put("key", imgKey);
        map.put("url", "");
        map.put("status", CALL_ERROR);
        String result = new Gson().toJson(map);
        callBackForWebView(imgCallBack, result);
    }


    private String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayout = (FrameLayout) findViewById(R.id.fl_video);
        // Registering with the app id is needed before wxApi can send share requests.
        wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Seeds resultArray with the default share image so a failed thumbnail download still has
        // a thumbnail.
        getDefaultImage();
        h5SdkListener = this;
        registerNetReceiver();
        intent = getIntent();
        // An empty or missing extra leaves URL as its initial empty string.
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            URL = intent.getStringExtra("url");
        }
        // Defaults to true; only glOpenWebView passes false.
        clearCookie = intent.getBooleanExtra(CLEAR_COOKIE, true);
        // These must run after URL is read: refresh and initUI both load URL, and initUI needs
        // h5SdkListener already set.
        initErrorView();
        initNotNetView();
        initUI();
        // White bar with "0", which means dark status bar icons.
        changeStatusBarColor("#ffffff", "0");
    }

    /**
     * Swaps the paired force-not-fullscreen and fullscreen window flags so exactly one is set.
     */
    private void changeFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * Takes a complete colour string such as "#ffffff"; isBlack "0" keeps the light-status-bar
     * flag, and any other value clears it.
     */
    private void changeStatusBarColor(String color, String isBlack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
            setLightStatusBar("0".equals(isBlack), this);
        }
    }

    /**
     * JPEG-encodes the bundled default share image into resultArray; an IOException is ignored,
     * leaving resultArray unset.
     */
    private void getDefaultImage() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BitmapDrawable opaqueDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.share_default_img);
            Bitmap bitmap = opaqueDrawable.getBitmap();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            resultArray = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
        }
    }

    /**
     * Fallback thumbnail used by share() when resultArray is empty.
     */
    private Bitmap getDefaultBitmap() {
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher);
        return drawable.getBitmap();
    }

    /**
     * Creates the web view, wires the bridge listener and image long-press, replaces the
     * container's children and loads URL.
     */
    private void initUI() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_webview_container);
        webView = WebViewBrowser.createWebView(this);
        webView.setH5Listener(h5SdkListener);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = webView.getHitTestResult();
                // Only image hits open the dialog; returning false for everything else leaves the
                // default long-press handling.
                if (result.getType() != WebView.HitTestResult.IMAGE_TYPE && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }
                showLongClickDialog(result.getExtra());
                return true;
            }
        });
        // Clears any previous children so the container holds just this web view.
        if (layout != null) {
            layout.removeAllViewsInLayout();
            layout.removeAllViews();
        }
        layout.addView(webView);
        webView.loadUrl(URL);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case TAKE_PHOTO:
                // Reads and resets the web view's flag before branching. -1 means the request came
                // from the page's file chooser and opens the combined chooser; anything else opens
                // the plain camera.
                int takePhoneWebView = webView.takePhoneWebView;
                webView.takePhoneWebView = 0;
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    if (takePhoneWebView == -1) {
                        takePhones();
                    } else {
                        takePhoto();
                    }
                } else {
                    Toast.makeText(this, "需要许可拍照权限才能使用相机", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            case SELECT_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(this, "需要许可访问图库权限才能访问图库", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            case SELECT_LOCATION:
                // Either fine or coarse location is enough here, so a coarse-only grant still
                // starts locating.
                if (grantResults.length > 0 && (grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED
                        || (grantResults.length > 1 && grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED))) {
                    startLocation();
                } else {
                    Toast.makeText(this, "定位权限获取失败，部分功能可能无法正常使用", Toast.LENGTH_SHORT).show();
                }
                break;
            case TAKE_WATER_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    takeWaterPhoto();
                } else {
                    Toast.makeText(this, "需要许可拍照权限才能使用相机", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            case START_PHONE:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    // Retries with the number stored by startPhone before it asked for permission.
                    startPhone(phoneUrl);
                } else {
                    Toast.makeText(this, "需要许可电话权限才能拨打电话", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for camera permission under TAKE_PHOTO, whose result path calls takePhoto; with
     * permission it calls takePhoto directly.
     */
    private void openCamera() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, TAKE_PHOTO);
        } else {
            takePhoto();
        }
    }

    private void openWaterCamera() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, TAKE_WATER_PHOTO);
        } else {
            takeWaterPhoto();
        }
    }

    /**
     * Checks the storage write permission before opening the album, and the SELECT_PHOTO
     * permission result reopens it.
     */
    public void selectPhoto() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, SELECT_PHOTO);
        } else {
            openAlbum();
        }
    }

    private void openAlbum() {
        // PICK over external images; the chosen URI arrives in onActivityResult under
        // SELECT_PHOTO.
        android.content.Intent intent = new android.content.Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (wxApi != null) {
                wxApi.detach();
            }
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            if (presenter != null) {
                presenter.release();
                presenter = null;
            }
            // Destruction runs in two steps: an immediate teardown posted to the UI thread, then a
            // second destroy after the zoom-controls timeout. Exceptions from the second destroy
            // are ignored.
            if (clearCookie) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.removeAllViews();
                            webView.clearCache(true);
                            webView.clearFormData();
                            webView.clearHistory();
                            webView.setWebChromeClient(null);
                            webView.setWebViewClient(null);
                            //禁用JavaScript
                            webView.getSettings().setJavaScriptEnabled(false);
                            webView.destroy();
                        }
                    }
                });
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            webView.destroy();
                        } catch (Exception ignored) {
                        }
                    }
                }, timeout);
            }
            // Unregisters the connectivity receiver registered in onCreate; it sits inside the
            // same try, so an earlier exception skips it.
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerNetReceiver() {
        android.content.IntentFilter filter = new android.content.IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    private void setNotNetViewStatus(boolean notNet) {
        // mNotNetView must already be found, which initNotNetView does in onCreate.
        mNotNetView.setVisibility(notNet ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed through webviewBack, so the default back
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webviewBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void webviewBack() {
        // Steps back through the page history and only leaves the activity when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Number kept between startPhone and the CALL_PHONE permission result.
     */
    private String phoneUrl = "";

    private void startPhone(String url) {
        // Saved before the empty check so the permission retry can reuse it.
        phoneUrl = url;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "电话号码获取失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Opens the dialer pre-filled, e.g. "123" gives "tel:123"; the dialer is only started
            // when CALL_PHONE has already been granted.
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + url));
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                startActivity(i);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, START_PHONE);
            }
        }
    }

    private void takePhones() {
        // The photo goes under the public Pictures directory with an "IMG_" name built from the
        // current time.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // The same URI is kept here and on the web view so chooseAbove and chooseBelow can return
        // it when the camera replies without data; FileProvider needs a provider declared for this
        // authority.
        imageUri = webView.imageUri = android.support.v4.content.FileProvider.getUriForFile(this, "com.obvavel.fileprovider", new File(filePath + fileName));
        android.content.Intent intent = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The chooser's main target is album PICK, and the camera capture is added as an extra
        // initial option; both reply under REQUEST_CODE.
        android.content.Intent intentChooser = new android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        android.content.Intent chooserIntent = android.content.Intent.createChooser(intentChooser, "Image Chooser");
        chooserIntent.putExtra(android.content.Intent.EXTRA_INITIAL_INTENTS, new android.os.Parcelable[]{intent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    //跳转到摄像头
    public void takePhoto() {
        // 执行拍照前，应该先判断SD卡是否存在
        android.content.Intent intent = new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            // Names the file by local time, such as "yyyy_MM_dd_HH_mm_ss" plus ".jpg", in the
            // external storage root.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());

            // 创建File对象，用于存储拍照后的图片
            outputImagepath = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            Uri photoUri;
            // Below Android N a file URI is passed; from N on a MediaStore row is inserted with
            // the file path, and its content URI is passed instead.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                // 从文件中创建uri
                photoUri = Uri.fromFile(outputImagepath);
            } else {
                //android 7.0及以上通过MediaStore获取uri
                android.content.ContentValues contentValues = new android.content.ContentValues(1);
                contentValues.put(android.provider.MediaStore.Images.Media.DATA, outputImagepath.getAbsolutePath());
                photoUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }

            // 设置拍照后图片保存到文件中
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoUri);
        }

        startActivityForResult(intent, TAKE_PHOTO); // 启动照相

    }

    private void updatePhotos() {
        // Scans imageUri, which only takePhones sets, so other callers scan whatever that field
        // holds.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * 获取本地图片地址
     */
    private String getImagePath(Uri externalContentUri, String selection) {
        // Returns the DATA column of the first row the query finds, or null for a null cursor or
        // an empty result.
        String path = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 4.4 以上从相册选取的图片获取路径
     *
     * @param data intent
     */
    private void handleImgeOnKitKat(android.content.Intent data) {
        // Resolves a picked URI to a file path. For a media document, docId "image:42" gives
        // selection "_id=42" in the external images table. A downloads document has its numeric id
        // appended to the public downloads URI, and a plain content URI is queried as is. Other
        // URIs leave the path null, which leads to the failure callback.
        String imagePath = null;
        android.net.Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = android.provider.MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                android.net.Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath); // 根据图片路径显示图片
    }

    /**
     * 4.4及以下版本获取图片路径的方法
     *
     * @param data intent
     */
    private void handleImageBeforeKitKat(android.content.Intent data) {
        // Queries the returned URI directly for its DATA column.
        String imagePath = getImagePath(data.getData(), null);
        displayImage(imagePath);
    }

    private void takeWaterPhoto() {
        // Null or empty watermark text is sent as "" so the camera always gets all three extras.
        android.content.Intent intent = new android.content.Intent(this, WatermarkCameraActivity.class);
        intent.putExtra("water_mark_address", TextUtils.isEmpty(address) ? "" : address);
        intent.putExtra("water_mark_time", TextUtils.isEmpty(time) ? "" : time);
        intent.putExtra("water_mark_camera_character", TextUtils.isEmpty(name) ? "" : name);
        startActivityForResult(intent, TAKE_WATER_PHOTO);
    }

    private void showDialog() {
        SelectedFragmentDialog dialog = new SelectedFragmentDialog();
        dialog.setItems(getResources().getStringArray(R.array.selected_media_array));
        dialog.setListener(this);
        // Dialogs are added with their own tag, which is null for a new fragment.
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commit();
    }

    private void openOtherMapDialog(double longitude, double latitude, String address, List<String> items) {
        OpenOtherMapFragmentDialog dialog = new OpenOtherMapFragmentDialog();
        // Only the installed map apps are offered, and location data is passed through for
        // openOtherMap.
        dialog.setItems(items.toArray(new String[items.size()]));
        dialog.setListener(this);
        dialog.setLocation(longitude, latitude, address);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commit();
    }

    private void showLongClickDialog(String extra) {
        // Opens the save/view dialog only for http(s) URLs or base64 image data; any other hit is
        // ignored.
        if (extra.contains("https") || extra.contains("http") || ImageUtils.isBase64(extra)) {
            LongClickImgFragmentDialog dialog = new LongClickImgFragmentDialog();
            dialog.setExtraData(extra);
            dialog.setItems(getResources().getStringArray(R.array.long_click_array));
            dialog.setListener(this);
            getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commit();
        }
    }

    @Override
    public void openOtherMap(String mapName, double latitude, double longitude, String address) {
        // The case labels must equal the map names in the dialog items, or a pick does nothing.
        // The start point is passed as 0.0, 0.0 with a null name, and each app is checked again
        // because it may have been removed since the dialog opened.
        switch (mapName) {
            case "高德地图":
                if (MapAppUtils.isAmapInstalled()) {
                    MapAppUtils.navigateAmap(this, 0.0, 0.0, null, latitude, longitude, address);
                } else {
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case "百度地图":
                if (MapAppUtils.isBaiduMapInstalled()) {
                    MapAppUtils.navigateBaidu(this, 0.0, 0.0, null, latitude, longitude, address);
                } else {
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case "腾讯地图":
                if (MapAppUtils.isTencentMapInstalled()) {
                    MapAppUtils.navigateTencent(this, 0.0, 0.0, null, latitude, longitude, address);
                } else {
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLongClickItemClick(int position, String url) {
        // Positions follow the long-press menu order: 0 saves the image, 1 opens it large.
        switch (position) {
            case 1:
                startBigActivity(url);
                break;
            case 0:
                saveImg(url);
                break;
        }
    }

    private void saveImg(String extra) {
        // Base64 data is decoded and saved here; a URL is downloaded by ImageUtils.
        if (ImageUtils.isBase64(extra)) {
            glSaveImgByBase64(extra);
        } else {
            ImageUtils.downloadImage(extra);
        }
    }

    private void startBigActivity(String url) {
        android.content.Intent intent = new android.content.Intent(this, BigImgActivity.class);
        intent.putExtra("img_url", url);
        startActivity(intent);
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Shows progress, which the listener dismisses. Any running client is stopped and replaced
        // with a fresh one for a single high-accuracy sign-in fix that takes the latest reading
        // and skips the cache.
        showProgress();
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        if (mLocationClient != null) {
            //如果上一次的定位还没停止，停掉重新定位
            mLocationClient.stopLocation();
            mLocationClient = null;
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);//设置是否只定位一次
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationClient.setLocationOption(mLocationOption);
        // Stops the new client before starting so a start always begins from a stopped state.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    public static boolean hasSdcard() {
        // True only when external storage reports the mounted state.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void pasteBoard(int arg, String boardContent) {
        try {
            if (Strings.isNullOrEmpty(boardContent)) {
                JsResponse jsResponse = new JsResponse(arg, 1, "分享指令内容有误，请重试!", "");
                GlSchemeHandler.sendCallback(webView, jsResponse);
            } else {
                ClipboardManager cm = (ClipboardManager) this.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                cm.setText(boardContent);
                JsResponse jsResponse = new JsResponse(arg, 0, "ok", "");
                GlSchemeHandler.sendCallback(webView, jsResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsResponse jsResponse = new JsResponse(arg, 1, "分享指令内容有误，请重试!", "");
            GlSchemeHandler.sendCallback(webView, jsResponse);
        }
    }

    @Override
    public void setStatusBarColor(String color, String isBlack) {
        String colorStr = "#";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colorStr + color));
            setLightStatusBar("0".equals(isBlack), this);
        }
    }

    @Override
    public void shareWx(String shareJson) {
        ShareJson share = new Gson().fromJson(shareJson, ShareJson.class);
        shareBean.setTitle(share.getTitle());
        shareBean.setImgUrl(share.getImgUrl());
        shareBean.setDescription(share.getDescription());
        shareBean.setWebpageUrl(share.getWebpageUrl());
        shareBean.setPath(share.getPath());
        shareBean.setUserName(share.getUserName());
        if (wxApi.isWXAppInstalled()) {
            if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
                new Thread(runnable).start();
            } else {
                share();
            }
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    @Override
    public void shareWWx(String title, String description, String webpageUrl, String thumbUrl) {
        if (iwwapi.isWWAppInstalled()) {
            WWMediaLink mediaLink = new WWMediaLink();
            mediaLink.thumbUrl = thumbUrl;
            mediaLink.webpageUrl = webpageUrl;
            mediaLink.title = title;
            mediaLink.description = description;
            mediaLink.appPkg = getPackageName();
            mediaLink.appName = "鹰眼HawkEye";
            mediaLink.appId = "YOUR_WEWORK_APP_ID";
            mediaLink.agentId = "YOUR_WEWORK_AGENT_ID";
            iwwapi.sendMessage(mediaLink);
        } else {
            ToastUtils.showLong("未安装企业微信！");
        }

    }

    @Override
    public void showLoading(int i) {
        showProgress();
    }

    @Override
    public void toAfterSalePage(int i, String orderId, String customerId, String custId) {
        android.content.Intent intent = new android.content.Intent(this, AfterSalesActivity.class);
        // The three ids go unchanged to the after-sales screen under the same names.
        intent.putExtra("orderId", orderId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("custId", custId);
        startActivity(intent);
    }

    @Override
    public void toCustomerDetailPage(int i, String detail, String userId) {
        // The target is resolved from the task-detail host string resource, and NEW_TASK is added.
        android.content.Intent intent = IntentUtils.createIntent(this, R.string.host_task_detail);
        intent.putExtra("TASK_DETAIL_PAGE", detail);
        intent.putExtra("USER_ID", userId);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void toInterestedPage(int i, String customerId, String userId) {
        android.content.Intent intent = new android.content.Intent(this, InterestedActivity.class);
        // The page's customerId goes out under the extra name "enterpriseId".
        intent.putExtra("enterpriseId", customerId);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    public void toOftenBuyPage(int i, String customerId, String userId) {
        android.content.Intent intent = new android.content.Intent(this, OftenBuyListActivity.class);
        intent.putExtra("enterpriseId", customerId);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    public void toStatisticsPage(int i) {
        android.content.Intent intent = new android.content.Intent(this, FragmentContainerActivity.class);
        // FragmentContainerActivity chooses what to show from the "pageFlag" extra.
        intent.putExtra("pageFlag", "statistics");
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void uploadPicFail(String message) {
        uploadFailCallback(message);
    }

    @Override
    public void uploadPicSuccess(UploadPicBean bean) {
        dismissProgress();
        Map<String, String> map = new HashMap<>(3);
        map.put("key", imgKey);
        map.put("url", bean.getUrl());
        map.put("status", CALL_SUCCESS);
        String result = new Gson().toJson(map);
        callBackForWebView(imgCallBack, result);
    }
}
