/*
 * A WebView subclass that sets its own settings and installs its own page and chrome clients. It
 * also registers itself with page script under the name "browser". Most annotated bridge methods
 * post work to the main thread and forward it to the GlWebActions listener given to setH5Listener.
 * Every navigation the clients intercept is tried in turn against GlSchemeHandler, a tel: check, a
 * document-suffix check and H5ModuleManager rewriting, and is then loaded through the loadUrl
 * override. Each page start writes session values into the page's localStorage. File-input
 * requests open an album-or-camera chooser, and the upload callbacks are kept in public fields.
 */
package com.obvavel.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.zenlavel.android.common.Strings;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obvavel.HomeActivity;
import com.obvavel.PdfActivity;
import com.obvavel.WebViewActivity;
import com.obvavel.config.H5ModuleManager;
import com.obvavel.log.LogException;
import com.obvavel.log.LogReporter;
import com.obvavel.util.AppConstants;
import com.obvavel.util.CacheManager;
import com.obvavel.util.LogUtil;
import com.obvavel.util.StringUtils;
import com.obvavel.util.UserSession;
import com.obvavel.fragments.MainNewsFragment;
import com.obvavel.fragments.StatisticsFragment;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBrowser extends WebView {


    /**
     * The context passed at construction. It is cast to Activity for permission requests and the
     * chooser, and checked for WebViewActivity for the custom video view, so those paths need an
     * Activity here.
     */
    private Context mContext;
    /**
     * FileProvider content URI that the camera intent writes its photo to. takePhones replaces it
     * on each call.
     */
    public Uri imageUri;
    public static final int TAKE_PHOTO = 1;
    /**
     * Receives the bridge calls and page events. It stays null until setH5Listener is called, and
     * every use checks it for null first, so with no listener those calls do nothing.
     */
    private GlWebActions h5SdkListener;
    /**
     * onShowFileChooser sets this to -1 when it has to ask for camera permission instead of
     * opening the chooser. Otherwise it keeps its value, which starts at 0.
     */
    public int takePhoneWebView = 0;
    /**
     * Request code of the chooser started by takePhones.
     */
    public static final int REQUEST_CODE = 1024;
    /**
     * When true, onReceivedError calls showErrorPage(false) and skips the check on the error code.
     */
    private boolean isExtraNotice = false;
    public ValueCallback<Uri> mUploadCallbackBelow; //接收h5的选择图片回调
    /**
     * Multi-URI upload callback saved by onShowFileChooser. The single-URI form above is saved by
     * the openFileChooser overloads.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    //JS 接口在 JavaBridge 线程被调用，交给主线程执行
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Returns the intrinsic videoWidth and videoHeight of the page's first video element, or an
     * empty object when there is none. getVideoRect evaluates it.
     */
    private final String getVideoRectJs = "function getVideoRect() {\n" +
            "            let tags = document.getElementsByTagName('video');\n" +
            "            if (tags.length > 0) {\n" +
            "                let video = tags[0];\n" +
            "                return {\n" +
            "                    'width': video.videoWidth,\n" +
            "                    'height': video.videoHeight\n" +
            "                };\n" +
            "            }\n" +
            "            return {};\n" +
            "        }\n" +
            "        getVideoRect();";

    /**
     * Delegates so that both constructors run init.
     */
    public WebViewBrowser(Context context) {
        this(context, null);
    }

    /**
     * init runs after super, so every instance gets the same settings, clients and bridge object.
     */
    public WebViewBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private static void config(WebView webView) {
        webView.setInitialScale(1);
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(getUserAgent() + settings.getUserAgentString());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
    }

    /**
     * Builds a browser that fills a LinearLayout parent and takes focus. The constructor has
     * already set the no-cache mode and the disabled app cache that are set again here.
     */
    public static WebViewBrowser createWebView(Context context) {
        WebViewBrowser browser = new WebViewBrowser(context);
        browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        browser.getSettings().setAppCacheEnabled(false);
        browser.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        browser.requestFocus();
        return browser;
    }

    /**
     * Prefix put in front of the default user agent, with AppConstants.deviceId between @
     * separators. For example, deviceId "abc" gives "app_sdk@abc@FKYANDROIDBD@" followed by the
     * stock agent string.
     */
    public static String getUserAgent() {
        return "app_sdk@" + AppConstants.deviceId + "@FKYANDROIDBD@";
    }

    /**
     * Stores the context before anything else, because the clients installed next read mContext
     * whenever they run.
     */
    public void init(Context context) {
        this.mContext = context;
        initDefaultConfig();

    }

    /**
     * Settings are applied first, then the page client, then the chrome client. Both clients are
     * inner classes that share this view's fields.
     */
    private void initDefaultConfig() {
        setWebSetting();
        setWebViewClient(new BDWebViewClient());
        setWebChromeClient(new BDWebChromeClient());
    }


    /**
     * 配置webview，包括缓存/websettting等
     */
    private void setWebSetting() {
        WebSettings webSettings = getSettings();
        // Prepending keeps the stock agent intact after the app prefix. Page and server code can
        // therefore find the device id while engine detection still works.
        webSettings.setUserAgentString(getUserAgent() + webSettings.getUserAgentString());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setTextZoom(100);
        webSettings.setGeolocationEnabled(true);

        // The two file-URL access setters are applied only on API levels above JELLY_BEAN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }

        webSettings.setBlockNetworkImage(false);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(true);

        }
        // Page script reaches the @JavascriptInterface methods of this object as
        // browser.methodName(...). Calls arrive on a bridge thread, not the main thread.
        addJavascriptInterface(this, "browser");

    }


    /**
     * The script runs asynchronously, and value arrives as JSON text. If there is no video, value
     * is {} and getInt throws, so the catch swallows it and showCustomView is not called. A
     * 1920x1080 video passes true as the last argument, and a 720x1280 one passes false. Only a
     * WebViewActivity host is told.
     */
    private void getVideoRect(final View view, final IX5WebChromeClient.CustomViewCallback callback){
            evaluateJavascript(getVideoRectJs, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    try {
                        JSONObject rect = new JSONObject(value);
                        int width=rect.getInt("width");
                        int height=rect.getInt("height");
                        if(mContext instanceof WebViewActivity){
                            ((WebViewActivity)mContext).showCustomView(view,callback,width>height);
                        }
                    }catch (JSONException e){

                    }
                }
            });
    }







    /**
     * Handles script alerts, file inputs and the full-screen custom view for video.
     */
    private class BDWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Shows the message in a dialog that cannot be dismissed by back or an outside tap.
         * confirm runs only on OK, so the page's alert stays pending until then. Returning true
         * stops the default alert UI.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(mContext);
            b.setTitle("Alert");
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            b.setCancelable(false);
            b.create().show();
            return true;
        }

        /**
         * Older file-input entry point. It saves the single-URI callback and opens the chooser
         * directly, with no camera permission check, unlike onShowFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadCallbackBelow) {
            mUploadCallbackBelow = uploadCallbackBelow;
            takePhones();
        }

        /**
         * Two-argument form. It ignores the accept type and delegates.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            openFileChooser(uploadFile);
        }

        /**
         * Three-argument form. It ignores the accept type and capture hint and delegates.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFileChooser(uploadFile);
        }

        /**
         * Saves the callback first so a later chooser result can complete it. Without CAMERA
         * permission it asks for it with request code 1 and opens no chooser yet. Returning true
         * tells the WebView the app now owns the callback, which must be completed later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadCallbackAboveL, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = uploadCallbackAboveL;
            int permission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                takePhoneWebView = -1;
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        (Activity) mContext,
                        new String[]{Manifest.permission.CAMERA},
                        1
                );
            } else {
                takePhones();
            }
            return true;
        }

        /**
         * Lets the base class handle the view first, then measures the video so the host can show
         * the custom view in the matching shape.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            getVideoRect(view,callback);

        }

        /**
         * Only a WebViewActivity host is asked to remove the full-screen view.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            if(mContext instanceof WebViewActivity){
                ((WebViewActivity)mContext).hideCustomView();
            }
        }
    }


    /**
     * Routes navigations and reports page start, finish and error to the listener and the logging
     * helpers.
     */
    private class BDWebViewClient extends WebViewClient {

        /**
         * Order matters: GlSchemeHandler first, then tel:, then document suffixes, then
         * H5ModuleManager rewriting. Every path returns true after loading through view.loadUrl,
         * so the default navigation never runs and each load goes through this class's loadUrl
         * override.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() != null && !Strings.isNullOrEmpty(request.getUrl().toString())) {
                if (GlSchemeHandler.handleGlUrl(view, request.getUrl().toString(), h5SdkListener)) {
                    return true;
                }

            }

            // The number is the text after the first colon. For example, "tel:123456" gives
            // "123456". The check matches tel: anywhere in the URL, not only at the start.
            if (request.getUrl() != null && request.getUrl().toString().contains("tel:")) {
                String tel = request.getUrl().toString().split(":")[1];
                if (h5SdkListener != null) {
                    h5SdkListener.glTel(0, tel);
                }
                return true;
            }
            // The suffix check is case-sensitive, so .PDF is listed separately and other
            // upper-case forms do not match. A matching URL is both loaded here and passed to the
            // listener as an external document.
            if (request.getUrl().toString().endsWith(".doc") || request.getUrl().toString().endsWith(".docx") || request.getUrl().toString().endsWith(".xls") || request.getUrl().toString().endsWith(".xlsx") || request.getUrl().toString().endsWith(".ppt") || request.getUrl().toString().endsWith(".pptx") || request.getUrl().toString().endsWith(".pdf") || request.getUrl().toString().endsWith(".PDF") || request.getUrl().toString().endsWith(".txt")) {
                view.loadUrl(request.getUrl().toString());
                if (h5SdkListener != null) {
                    h5SdkListener.glJumpOpenExternalDoc(0, request.getUrl().toString());
                }
                return true;
            }

            // A non-empty rewrite replaces the URL. An empty or null result falls through to
            // loading the original.
            String urlString = H5ModuleManager.rewriteUrl(mContext, request.getUrl().toString());
            if (!StringUtils.isEmpty(urlString)) {
                view.loadUrl(urlString);
                return true;
            }
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        /**
         * The loading indicator is always cleared. When extra notice is on, showErrorPage(false)
         * is called. Otherwise only 404 or a negative code calls showErrorPage(true), and any
         * other code shows nothing. Every error is then reported to H5ModuleManager and
         * LogReporter, with the code and URL added to the message.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (h5SdkListener != null) {
                h5SdkListener.dismissLoadingProgress();
            }
            if (getExtraNotice()) {
                if (h5SdkListener != null) {
                    h5SdkListener.showErrorPage(false);
                }
            } else {
                if (errorCode == 404 || errorCode < 0) {
                    if (h5SdkListener != null) {
                        h5SdkListener.showErrorPage(true);
                    }
                }

            }

            H5ModuleManager.reportLoadError(mContext, errorCode, description, failingUrl);
            LogReporter.reportError("onReceivedError",failingUrl,new LogException(description +
                    "\n|{errorCode:" + errorCode + ",failingUrl:" + failingUrl + "}"));

        }

        /**
         * String-based form of the request overload above, with the same routing order and the
         * same rule of always returning true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (GlSchemeHandler.handleGlUrl(view, url, h5SdkListener)) {
                return true;
            }

            if (url.contains("tel:")) {
                // The same rule as the request overload: "tel:123456" gives "123456".
                String tel = url.split(":")[1];
                if (h5SdkListener != null) {
                    h5SdkListener.glTel(0, tel);
                }

                return true;
            }


            if (url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") || url.endsWith(".xlsx") || url.endsWith(".ppt") || url.endsWith(".pptx") || url.endsWith(".pdf") || url.endsWith(".PDF") || url.endsWith(".txt")) {
                view.loadUrl(url);
                if (h5SdkListener != null) {
                    h5SdkListener.glJumpOpenExternalDoc(0, url);

                }
                return true;
            }

            // The same rewrite fallback as the request overload: an empty result means the
            // original URL is loaded.
            String urlString = H5ModuleManager.rewriteUrl(mContext, url);
            if (!StringUtils.isEmpty(urlString)) {
                view.loadUrl(urlString);
                return true;
            }


            view.loadUrl(url);
            return true;
        }

        /**
         * URLs ending in the two route suffixes set HomeActivity flags and log the time since the
         * fragment's onCreateTime. For example, 1000 then 1600 logs 600. Every finished page then
         * clears the loading indicator and hides the error page, so an error page shown earlier is
         * removed by the next finish.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (s.endsWith("dataStatistics/index.html#/menu")) {
                HomeActivity.needRefresh = true;
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.d("统计页面onPageFinished:--->" + StatisticsFragment.onCreateTime + " ,完成时间:--->" + currentTimeMillis+",耗时："+(currentTimeMillis - StatisticsFragment.onCreateTime));
            }
            if (s.endsWith("groundProm/index.html#/personal")){
                HomeActivity.pendingRefresh = true;
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils.d("我的页面onPageFinished:--->" + MainNewsFragment.onCreateTime + " ,完成时间:--->" + currentTimeMillis+",耗时："+(currentTimeMillis - MainNewsFragment.onCreateTime));
            }
            if (h5SdkListener != null) {
                h5SdkListener.dismissLoadingProgress();
                h5SdkListener.hideErrorPage();

            }
        }

        /**
         * Pushes the session into localStorage on each page start, so every loaded page gets the
         * current UserSession values.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            initLocalStorage();
        }
    }


    /**
     * 拍照
     */
    private void takePhones() {
        // 指定调用相机拍照后照片的储存路径
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;
        // The name uses the local time with hh, a 12-hour hour. A photo taken at 14:05:07
        // therefore ends in _020507.jpg, and two shots in the same second get the same file.
        String imgName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar
                .getInstance(Locale.CHINA)) + ".jpg";
        File photo_path = new File(path + imgName);
        // FileProvider gives a content URI for the camera app to write to. The path must lie under
        // the paths configured for the com.obvavel.fileprovider authority, or getUriForFile
        // throws.
        imageUri = FileProvider.getUriForFile(mContext, "com.obvavel.fileprovider", photo_path);

        // The album pick is the chooser's main intent, and the camera capture is added as an extra
        // initial intent, so the user sees both.
        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);


        Intent takePhoto = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to imageUri instead of returning it
        // in the result.
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // The result comes back to the host Activity under REQUEST_CODE. That is where the saved
        // upload callbacks are expected to be completed.
        Intent chooserIntent = Intent.createChooser(getAlbum, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhoto});
        ((Activity) mContext).startActivityForResult(chooserIntent, REQUEST_CODE);
    }


    /**
     * Gathers session values and writes each one to localStorage with its own script call.
     * username, nameList, enterpriseName and stationName are percent-encoded with Uri.encode, and
     * the other values are inserted as they stand.
     */
    private void initLocalStorage() {
        String usernameEncode = "";
        // The defaults stay in place when the session has no data or encoding throws. With an
        // empty or null nameList, the literal [] is stored unencoded.
        String nameListJson = "[]";
        String enterpriseNameEncode = "";
        String cityName = "";

        try {

            usernameEncode = Uri.encode(UserSession.username, "UTF-8");
            // Elements are joined without quotes. For example, the items a and b give "[a,b]",
            // which is then encoded.
            if (UserSession.nameList != null && UserSession.nameList.size() > 0) {
                StringBuffer nameListBuffer = new StringBuffer();
                nameListBuffer.append("[");
                List<String> temp = UserSession.nameList;
                for (int i = 0; i < temp.size(); i++) {
                    nameListBuffer.append(temp.get(i));
                    if (i != temp.size() - 1) {
                        nameListBuffer.append(",");
                    }
                }
                nameListBuffer.append("]");
                nameListJson = Uri.encode(nameListBuffer.toString(), "UTF-8");
            }

            enterpriseNameEncode = Uri.encode(UserSession.enterpriseName, "UTF-8");
            cityName = Uri.encode(UserSession.stationName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // evaluateJavascript needs KITKAT or above. Older levels run each statement as a
        // javascript: URL, which goes through this class's loadUrl override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("localStorage.setItem('city_name','" + cityName + "');", null);
            evaluateJavascript("localStorage.setItem('city_id','" + UserSession.cityId + "');", null);
            evaluateJavascript("localStorage.setItem('token','" + UserSession.token + "');", null);
            evaluateJavascript("localStorage.setItem('ycuserId','" + UserSession.userId + "');", null);
            evaluateJavascript("localStorage.setItem('result','" + UserSession.loginResult + "');", null);
            evaluateJavascript("localStorage.setItem('username','" + usernameEncode + "');", null);
            evaluateJavascript("localStorage.setItem('avatarUrl','" + UserSession.avatarUrl + "');", null);
            evaluateJavascript("localStorage.setItem('enterpriseName','" + enterpriseNameEncode + "');", null);
            evaluateJavascript("localStorage.setItem('nameList','" + nameListJson + "');", null);
            evaluateJavascript("localStorage.setItem('gltoken','" + UserSession.gltoken + "');", null);
            evaluateJavascript("localStorage.setItem('enterpriseName','" + UserSession.enterpriseName + "');", null);
            // These two values come from CacheManager rather than UserSession.
            evaluateJavascript("localStorage.setItem('isShowTeamPerformance','" + CacheManager.getInstance().getString("isShowTeamPerformance")+ "');", null);
            evaluateJavascript("localStorage.setItem('salesType','" + CacheManager.getInstance().getString("salesType")+ "');", null);

            // The device id and version code are also written, so page script can read them
            // without parsing the user agent.
            evaluateJavascript("localStorage.setItem('deviceId','" + AppConstants.deviceId+ "');", null);
            evaluateJavascript("localStorage.setItem('version','" + AppConstants.versionCode+ "');", null);


        } else {

            loadUrl("javascript:localStorage.setItem('city_name','" + cityName + "');");
            loadUrl("javascript:localStorage.setItem('city_id','" + UserSession.cityId + "');");
            loadUrl("javascript:localStorage.setItem('token','" + UserSession.token + "');");
            loadUrl("javascript:localStorage.setItem('ycuserId','" + UserSession.userId + "');");
            loadUrl("javascript:localStorage.setItem('result','" + UserSession.loginResult + "');");
            loadUrl("javascript:localStorage.setItem('username','" + usernameEncode + "');");
            loadUrl("javascript:localStorage.setItem('avatarUrl','" + UserSession.avatarUrl + "');");
            loadUrl("javascript:localStorage.setItem('enterpriseName','" + enterpriseNameEncode + "');");
            loadUrl("javascript:localStorage.setItem('nameList','" + nameListJson + "');");
            loadUrl("javascript:localStorage.setItem('gltoken','" + UserSession.gltoken + "');");
            loadUrl("javascript:localStorage.setItem('enterpriseName','" + UserSession.enterpriseName + "');");
            loadUrl("javascript:localStorage.setItem('isShowTeamPerformance','" + CacheManager.getInstance().getString("isShowTeamPerformance")+ "');");
            loadUrl("javascript:localStorage.setItem('salesType','" + CacheManager.getInstance().getString("salesType")+ "');");

            loadUrl("javascript:localStorage.setItem('deviceId','" + AppConstants.deviceId+ "');");
            loadUrl("javascript:localStorage.setItem('version','" + AppConstants.versionCode+ "');");


        }

    }


    /**
     * Read by onReceivedError to choose which error page to request.
     */
    public boolean getExtraNotice() {
        return isExtraNotice;
    }

    /**
     * Changes how later load errors are shown. It has no effect on an error page that is already
     * showing.
     */
    public void setExtraNotice(boolean extraNotice) {
        isExtraNotice = extraNotice;
    }

    @JavascriptInterface
    public void showChatWindow(boolean show) {

    }

    /**
     * 获取缓存API
     */
    @JavascriptInterface
    public void getAppCookie() {
        // Each forwarding method below captures its arguments as finals and posts to the main
        // thread. The listener is checked when the Runnable runs, not when the page calls.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glGetAppCookie();
                }
            }
        });
    }


    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void shareWx(final String url) {
        // Passes the page-supplied url unchanged to the listener's shareWx on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.shareWx(url);
                }
            }
        });
    }


    @JavascriptInterface
    public void shareWxFriend(final String text) {
        // Passes the text unchanged to glShareWxFriend on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glShareWxFriend(text);
                }
            }
        });
    }

    @JavascriptInterface
    public void pickWaterCamera(final String text, final String timePick, final String dataType, final String photoType, final String needLocation) {
        // All five arguments arrive as strings from page script and are passed unchanged to
        // glPickWaterCamera.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glPickWaterCamera(text, timePick, dataType, photoType, needLocation);
                }
            }
        });
    }

    @JavascriptInterface
    public void pickImage(final String text, final String timePick, final int photoNum) {
        // photoNum is passed through as given. Any limit on how many images may be picked is left
        // to the listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glPickImage(text, timePick, photoNum);
                }
            }
        });
    }

    @JavascriptInterface
    public void openOtherMap(final double lBSFLagLatitude, final double lBSFLagLongtitude, final String kFTLBSAddress) {
        // The coordinates and address from the page are passed unchanged to glOpenOtherMap on the
        // main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glOpenOtherMap(lBSFLagLatitude, lBSFLagLongtitude, kFTLBSAddress);
                }
            }
        });
    }

    /**
     * 初始化定位
     */
    @JavascriptInterface
    public void initLocationClient(final String jsonStr) {
        // jsonStr is passed on unparsed. The listener reads the location options from it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glInitLocationClient(jsonStr);
                }
            }
        });
    }

    @JavascriptInterface
    public void saveImgByBase64(final String base64) {
        // The whole base64 string is handed to glSaveImgByBase64 on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glSaveImgByBase64(base64);
                }
            }
        });
    }

    @JavascriptInterface
    public void openWebView(final String appUrl) {
        // Opening the URL is left to the listener. It is not loaded in this view.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5SdkListener != null) {
                    h5SdkListener.glOpenWebView(appUrl);
                }
            }
        });
    }

    @JavascriptInterface
    public void openPDF(String title, String url) {
        // Unlike the other bridge methods, this one starts PdfActivity directly on the bridge
        // thread, with no listener, passing the URL and title as extras.
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, PdfActivity.class);
        mIntent.putExtra("pdf_url", url);
        mIntent.putExtra("pdf_title", title);
        mContext.startActivity(mIntent);
    }

    @JavascriptInterface
    public void startMine(){
        // Has no arguments. It only signals the listener on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(h5SdkListener!=null){
                    h5SdkListener.glStartMine();
                }
            }
        });
    }

    /**
     * Until H5ModuleManager.h5Ready is true, the URL is logged and loaded as given. After that, a
     * non-empty rewrite replaces it. Because the client's routing already rewrites before calling
     * loadUrl, a rewritten URL goes through rewriteUrl a second time here.
     */
    @Override
    public void loadUrl(String url) {
        if (!H5ModuleManager.h5Ready) {
            LogUtil.log("" + H5ModuleManager.h5Ready + ",页面加载的url为---->" + url);
        } else {
            String rewriteUrl = H5ModuleManager.rewriteUrl(mContext, url);
            if (!Strings.isNullOrEmpty(rewriteUrl)) {
                url = rewriteUrl;
            }
            LogUtil.log("页面加载的url为---->" + url);
        }

        super.loadUrl(url);

    }

    /**
     * Replaces the listener used by bridge calls and page events. Passing null turns all of that
     * forwarding off.
     */
    public void setH5Listener(GlWebActions listener) {
        h5SdkListener = listener;
    }


}
