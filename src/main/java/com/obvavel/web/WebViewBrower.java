/*
 * Extends WebView into an in-app browser for hybrid pages. Construction runs init, which applies
 * settings, installs a navigation client and a chrome client, and exposes this object to page
 * scripts under the name "browser". Page calls arrive on the @JavascriptInterface methods, and
 * most of them are passed on to an H5SdkListener set through setH5Listener, so those calls do
 * nothing until a listener is set. Navigation is taken over entirely: each URL goes to the
 * interceptor, to phone handling, to document handling, or back through loadUrl, which may rewrite
 * the address through UrlHelper. On every progress update, app session values are copied into the
 * page's localStorage. File-chooser requests open a camera and gallery chooser from the hosting
 * Activity.
 */
package com.obvavel.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.g;
import com.zenlavel.android.common.Strings;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.obvavel.HomeActivity;
import com.obvavel.PdfActivity;
import com.obvavel.b.ErrorEvent;
import com.obvavel.b.EventReporter;
import com.obvavel.c.UrlHelper;
import com.obvavel.f.UrlUtils;
import com.obvavel.f.AppData;
import com.obvavel.f.ConfigStore;
import com.obvavel.f.Logger;
import com.obvavel.f.DeviceInfo;
import com.obvavel.fragments.MainNewsFragment;
import com.obvavel.fragments.StatisticsFragment;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Describe: 自定义的webview
 */
public class WebViewBrower extends WebView {

    /**
     * Request code for the chooser started in takePhones; the hosting Activity must match it in
     * onActivityResult to find the picked or captured image.
     */
    public static final int REQUEST_CODE = 1024;
    public static final int TAKE_PHOTO = 1;
    /**
     * Holds the Uri[] callback handed over by onShowFileChooser until the picked image is reported
     * back to the page.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Holds the single-Uri callback handed over by the older openFileChooser overloads.
     */
    public ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Set to -1 by onShowFileChooser before any permission check or chooser launch.
     */
    public int takePhoneWebView = 0;
    /**
     * Chooses the error page in onReceivedError: when true, any load error shows
     * showErrorPage(false); when false, only error code 404 shows showErrorPage(true).
     */
    private boolean isExtraNotice = false;
    /**
     * Stored by init and later cast to Activity by takePhones and the camera-permission request,
     * so the view is expected to be created with an Activity context.
     */
    private Context mContext;
    private H5SdkListener h5SdkListener;
    /**
     * File Uri where the camera is told to write its photo; it is set on every takePhones call and
     * replaces any earlier value.
     */
    private Uri imageUri;

    /**
     * Passes a null AttributeSet, so code-built and XML-inflated views go through the same init
     * path.
     */
    public WebViewBrower(Context context) {
        this(context, null);
    }

    public WebViewBrower(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so getSettings and the client setters act on a fully built WebView.
        init(context);
    }

    /**
     * Applies a preset with zoom turned off, which differs from setWebSetting where zoom and its
     * controls are turned on. Each call also prepends getUserAgent again to whatever user agent
     * the view already has.
     */
    private static void config(WebView p_webView) {
        // 当页面宽度如果超多浏览器宽度显示效果
        p_webView.setInitialScale(1);
        WebSettings settings = p_webView.getSettings();
        String appUserAgent = settings.getUserAgentString();
        settings.setUserAgentString(getUserAgent() + appUserAgent);
        // 关闭缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true); // 开启页面本地文件读取权限
        settings.setAppCacheEnabled(false); // 取消特有的缓存
        settings.setSupportZoom(false); // 不支持手动缩放,即不显示缩放标（webviiew）
        settings.setBuiltInZoomControls(false); // 去掉支持手势zoom(双击屏幕缩放),不显示缩放按钮;
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持js打开新窗口
        settings.setDisplayZoomControls(false);// 不显示缩放控件
        settings.setDefaultTextEncodingName("UTF-8");
        // 以下支持html5
        settings.setDatabaseEnabled(true); // 开启数据库
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); // 开启DOM,DOM Storage本地存储
        // 启用广泛的视图端口
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // API 16 is excluded because the version check is strictly greater than 16.
        if (Build.VERSION.SDK_INT > 16) {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
    }

    /**
     * Builds a view that already has the full init setup, then repeats the cache settings, sizes
     * it to fill a LinearLayout parent and takes focus so the page can get key input.
     */
    public static WebViewBrower createWebView(Context context) {
        WebViewBrower webView = new WebViewBrower(context);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false); // 取消特有的缓存
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webView.requestFocus();
        return webView;
    }

    /**
     * Returns the prefix put in front of the default user agent. For a device id of X the result
     * is "app_sdk@X@FKYANDROIDBD@", and the platform string follows straight after the last "@".
     */
    public static String getUserAgent() {
        // The capacity of 20 is only a starting size; StringBuffer grows as needed for longer
        // device ids.
        StringBuffer sb = new StringBuffer(20);
        sb.append("app_sdk@");
        sb.append(DeviceInfo.deviceId).append("@");
        sb.append("FKYANDROIDBD@");

        return sb.toString();
    }

    /**
     * setWebSetting runs first, so the JavaScript bridge and the settings are in place before any
     * page can load through the new clients.
     */
    private void initDefaultConfig() {
        setWebSetting();
        setWebViewClient(new BDWebViewClient());
        setWebChromeClient(new BDWebChromeClient());
    }

    /**
     * Copies session values from AppData, ConfigStore and DeviceInfo into the page's localStorage.
     * It is called from onProgressChanged, so the same values are written many times during each
     * load, for whichever page is showing at that moment.
     */
    private void initLocalStorage() {
        // Empty-string defaults stay in place for any field whose encoding was not reached before
        // an exception.
        String city = "";
        String userName = "";
        String nameList = "[]";
        String enterpriseName = "";
        try {
            // The user name, name list, enterprise name and city go through Uri.encode. The other
            // values below, such as token and avatarUrl, are inserted into the script text just as
            // they are.
            userName = Uri.encode(AppData.userName, "UTF-8");
            // A null or empty list leaves nameList as the literal "[]", which is not
            // percent-encoded.
            if ((AppData.nameList != null) && (AppData.nameList.size() > 0)) {
                StringBuffer nlsb = new StringBuffer();
                nlsb.append("[");
                List<String> names = AppData.nameList;
                for (int i = 0; i < names.size(); i++) {
                    // Elements are joined without quotes. For example, names a and b give "[a,b]",
                    // which Uri.encode turns into "%5Ba%2Cb%5D".
                    nlsb.append(names.get(i));
                    if (i != names.size() - 1) {
                        nlsb.append(",");
                    }
                }
                nlsb.append("]");

                nameList = Uri.encode(nlsb.toString(), "UTF-8");
            }

            enterpriseName = Uri.encode(AppData.enterpriseName, "UTF-8");
            city = Uri.encode(AppData.cityName, "UTF-8");
        } catch (Exception e) {
            // Only the trace is printed; the localStorage writes below still run with whatever
            // values were set before the failure.
            e.printStackTrace();
        }
        // evaluateJavascript exists only from KITKAT on; older versions run the same statements as
        // javascript: URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript("localStorage.setItem('city_name','" + city + "');", null);
            evaluateJavascript("localStorage.setItem('city_id','" + AppData.cityId + "');", null);
            evaluateJavascript("localStorage.setItem('token','" + AppData.token + "');", null);
            evaluateJavascript("localStorage.setItem('ycuserId','" + AppData.ycUserId + "');", null);
            evaluateJavascript("localStorage.setItem('result','" + AppData.result + "');", null);
            evaluateJavascript("localStorage.setItem('username','" + userName + "');", null);
            evaluateJavascript("localStorage.setItem('avatarUrl','" + AppData.avatarUrl + "');", null);
            evaluateJavascript("localStorage.setItem('enterpriseName','" + enterpriseName + "');", null);
            evaluateJavascript("localStorage.setItem('nameList','" + nameList + "');", null);
            evaluateJavascript("localStorage.setItem('gltoken','" + AppData.glToken + "');", null);
            // Runs after the enterpriseName write two lines above and uses the same key, so
            // localStorage ends up holding AppData.companyName under enterpriseName.
            evaluateJavascript("localStorage.setItem('enterpriseName','" + AppData.companyName + "');", null);
            evaluateJavascript("localStorage.setItem('isShowTeamPerformance','" + ConfigStore.getInstance().getString("isShowTeamPerformance") + "');", null);
            evaluateJavascript("localStorage.setItem('salesType','" + ConfigStore.getInstance().getString("salesType") + "');", null);
            evaluateJavascript("localStorage.setItem('deviceId','" + DeviceInfo.deviceId + "');", null);
            evaluateJavascript("localStorage.setItem('version','" + DeviceInfo.appVersion + "');", null);
        } else {
            // This calls the overridden loadUrl below, so each javascript: statement is also
            // logged and passed through the QA URL rewrite when qaEnabled is on.
            loadUrl("javascript:localStorage.setItem('city_name','" + city + "');");
            loadUrl("javascript:localStorage.setItem('city_id','" + AppData.cityId + "');");
            loadUrl("javascript:localStorage.setItem('token','" + AppData.token + "');");
            loadUrl("javascript:localStorage.setItem('ycuserId','" + AppData.ycUserId + "');");
            loadUrl("javascript:localStorage.setItem('result','" + AppData.result + "');");
            loadUrl("javascript:localStorage.setItem('username','" + userName + "');");
            loadUrl("javascript:localStorage.setItem('avatarUrl','" + AppData.avatarUrl + "');");
            loadUrl("javascript:localStorage.setItem('enterpriseName','" + enterpriseName + "');");
            loadUrl("javascript:localStorage.setItem('nameList','" + nameList + "');");
            loadUrl("javascript:localStorage.setItem('gltoken','" + AppData.glToken + "');");
            loadUrl("javascript:localStorage.setItem('enterpriseName','" + AppData.companyName + "');");
            loadUrl("javascript:localStorage.setItem('isShowTeamPerformance','" + ConfigStore.getInstance().getString("isShowTeamPerformance") + "');");
            loadUrl("javascript:localStorage.setItem('salesType','" + ConfigStore.getInstance().getString("salesType") + "');");
            loadUrl("javascript:localStorage.setItem('deviceId','" + DeviceInfo.deviceId + "');");
            loadUrl("javascript:localStorage.setItem('version','" + DeviceInfo.appVersion + "');");
        }
    }

    @SuppressLint({"NewApi", "AddJavascriptInterface"})
    private void setWebSetting() {
        // 设置ua
        WebSettings settings = getSettings();
        // The default user agent is read before it is changed, so the custom prefix is added once
        // per call in front of the platform string.
        String appUserAgent = settings.getUserAgentString();
        settings.setUserAgentString(getUserAgent() + appUserAgent);
        // 设置缓存方式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许WebView使用File协议
        settings.setAllowFileAccess(true);
        // 取消特有的缓存
        settings.setAppCacheEnabled(false);
        // 设置是否支持缩放：setSupportZoom()；设置内置的缩放控件：setBuiltInZoomControls()；设置显示缩放控件：setDisplayZoomControls()，默认不显示。
        // 设置是否支持缩放
        settings.setSupportZoom(true); // 支持手动缩放
        // Unlike config, this turns on pinch zoom and shows the on-screen zoom buttons.
        settings.setBuiltInZoomControls(true); // 支持手势缩放
        settings.setDisplayZoomControls(true);// 显示缩放控件
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置支持javascript脚本语言
        settings.setDatabaseEnabled(true); // 开启数据库
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); // 开启DOM,DOM Storage本地存储
        settings.setUseWideViewPort(true); // 启用广泛的视图端口
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // With UseWideViewPort and LoadWithOverviewMode, a page with a viewport tag uses that
        // width, and a page without one is laid out wide and scaled to fit the screen.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setTextZoom(100);
        // 设置是否允许WebView使用定位
        settings.setGeolocationEnabled(true);

        // API 16 is excluded because the check is strictly greater than 16.
        if (Build.VERSION.SDK_INT > 16) {
            // 允许File URL中的js访问其他File URL的内容
            settings.setAllowFileAccessFromFileURLs(true);
            // 允许File URL中的js访问任意来源的内容
            settings.setAllowUniversalAccessFromFileURLs(true);
        }

        // 不阻止网络图片加载
        settings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources instead of having them blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A static, process-wide switch: once any instance calls it, every WebView in the app
            // can be inspected from desktop developer tools.
            setWebContentsDebuggingEnabled(true);
        }

        // Registers this view itself as the bridge object. WebView calls its @JavascriptInterface
        // methods on a background bridge thread, not on the UI thread.
        addJavascriptInterface(this, "browser");

    }

    /**
     * Starts a chooser that offers the gallery picker, with a camera capture as an extra option.
     * The result comes back to the hosting Activity under REQUEST_CODE, and a camera shot is
     * written to imageUri.
     */
    private void takePhones() {
        // The target is the public Pictures folder on external storage; its path ends with a
        // separator so the file name can be added directly.
        String sdCard = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // The name is "IMG_" followed by digits for the date and time and ".jpg". The hour uses
        // the 12-hour "hh" field.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(sdCard + fileName));
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            /*
             * Gallery//或 Photos
             */
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        // EXTRA_INITIAL_INTENTS adds the camera intent to the chooser next to the apps that handle
        // the pick intent.
        Parcelable[] intentArray = {captureIntent};
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        ((Activity) mContext).startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * 分享微信
     */
    @JavascriptInterface
    public void shareWx(String json) {
        // Like the other forwarding bridge methods, this is dropped silently when no listener has
        // been set yet.
        if (h5SdkListener != null) {
            h5SdkListener.shareWx(json);
        }
    }

    @JavascriptInterface
    public void getAppCookie() {
        if (h5SdkListener != null) {
            h5SdkListener.glGetAppCookie();
        }
    }

    @JavascriptInterface
    public void showChatWindow(boolean show) {
    }

    @JavascriptInterface
    public void shareWxFriend(String json) {
        if (h5SdkListener != null) {
            h5SdkListener.glShareWxFriend(json);
        }
    }

    /**
     * isLocation is passed on as a string, not parsed here; px is the one numeric argument and is
     * passed through as it is.
     */
    @JavascriptInterface
    public void pickImage(String imgUrl, String isLocation, int px) {
        if (h5SdkListener != null) {
            h5SdkListener.glPickImage(imgUrl, isLocation, px);
        }
    }

    @JavascriptInterface
    public void startMine() {
        if (h5SdkListener != null) {
            h5SdkListener.glStartMine();
        }
    }

    /**
     * Calls from the page with two arguments go to this overload; calls with four arguments go to
     * the one below. Both open PdfActivity directly, without the listener, and mark the start with
     * isFromH5 = true.
     */
    @JavascriptInterface
    public void openPDF(String url, String orderId) {
        Intent intent = new Intent(mContext, PdfActivity.class);
        intent.putExtra("pdf_url", url);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromH5", true);
        // Starting an Activity from the bridge's background thread works because startActivity
        // does not need the UI thread.
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void openPDF(String pdfTitle, String pdfContent, String pdfUrl, String pdfShareText) {
        // Sends the title, content and share text under their own keys; the orderId extra is not
        // set here.
        Intent intent = new Intent(mContext, PdfActivity.class);
        intent.putExtra("pdf_title", pdfTitle);
        intent.putExtra("pdf_content", pdfContent);
        intent.putExtra("pdf_url", pdfUrl);
        intent.putExtra("pdf_share_text", pdfShareText);
        intent.putExtra("isFromH5", true);
        mContext.startActivity(intent);
    }

    /**
     * 初始化定位客户端
     */
    @JavascriptInterface
    public void initLocationClient(String sendName) {
        if (h5SdkListener != null) {
            h5SdkListener.glInitLocationClient(sendName);
        }
    }

    @JavascriptInterface
    public void openWebView(String url) {
        if (h5SdkListener != null) {
            h5SdkListener.glOpenWebView(url);
        }
    }

    /**
     * All coordinates, the radius and the id stay strings, so any parsing happens in the listener.
     */
    @JavascriptInterface
    public void pickWaterCamera(String dotLat, String dotLng, String address, String radius, String dotid) {
        if (h5SdkListener != null) {
            h5SdkListener.glPickWaterCamera(dotLat, dotLng, address, radius, dotid);
        }
    }

    @JavascriptInterface
    public void saveImgByBase64(String base64) {
        if (h5SdkListener != null) {
            h5SdkListener.glSaveImgByBase64(base64);
        }
    }

    /**
     * @Title: 打开第三方地图
     */
    @JavascriptInterface
    public void openOtherMap(double latitude, double longitude, String position) {
        if (h5SdkListener != null) {
            h5SdkListener.glOpenOtherMap(latitude, longitude, position);
        }
    }

    /**
     * Read by onReceivedError to choose which error page to show.
     */
    public boolean getExtraNotice() {
        return isExtraNotice;
    }

    public void setExtraNotice(boolean isExtraNotice) {
        this.isExtraNotice = isExtraNotice;
    }

    /**
     * Public and called by both constructors; a second call would reapply the settings, add the
     * user-agent prefix again, and replace both clients.
     */
    public void init(Context context) {
        mContext = context;
        initDefaultConfig();
    }

    /**
     * Also handles view.loadUrl calls from the navigation client and the javascript: URLs from
     * initLocalStorage, since all of them go through this override.
     */
    @Override
    public void loadUrl(String url) {
        if (!UrlHelper.qaEnabled) {
            Logger.log(UrlHelper.qaEnabled + ",页面加载的url为---->" + url);
        } else {
            // When QA mode is on, a non-empty result from getQaUrl replaces the address; a null or
            // empty result keeps the original.
            String getQaUrl = UrlHelper.getQaUrl(mContext, url);
            if (!Strings.isNullOrEmpty(getQaUrl)) {
                url = getQaUrl;
            }
            Logger.log("页面加载的url为---->" + url);
        }
        super.loadUrl(url);
    }

    public void setH5Listener(H5SdkListener h5SdkListener) {
        this.h5SdkListener = h5SdkListener;
    }

    /**
     * Tracks when pages finish loading, reports load errors, cancels pages with SSL errors and
     * routes all navigation.
     */
    private class BDWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Suffix match on the full URL including the fragment, so only an address ending
            // exactly in "#/menu" counts.
            if (url.endsWith("dataStatistics/index.html#/menu")) {
                HomeActivity.statisticsPageLoaded = true;
                long finishTime = System.currentTimeMillis();
                // The elapsed time is the finish time minus the fragment's creation time. For
                // example, 1000 and 1350 log 350 milliseconds.
                g.b("统计页面onPageFinished:--->" + StatisticsFragment.onCreateTime + " ,完成时间:--->"
                        + finishTime + ",耗时：" + (finishTime - StatisticsFragment.onCreateTime));
            }
            if (url.endsWith("groundProm/index.html#/personal")) {
                HomeActivity.personalPageLoaded = true;
                long finishTime = System.currentTimeMillis();
                g.b("我的页面onPageFinished:--->" + MainNewsFragment.onCreateTime + " ,完成时间:--->"
                        + finishTime + ",耗时：" + (finishTime - MainNewsFragment.onCreateTime));
            }
            // Every finished load clears both the spinner and the error page, so a later
            // successful load hides an error page shown earlier.
            if (h5SdkListener != null) {
                h5SdkListener.dismissLoadingProgress();
                h5SdkListener.hideErrorPage();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This is the older form of the callback that gets an int code. The loading spinner is
            // hidden before any error page is chosen.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (h5SdkListener != null) {
                h5SdkListener.dismissLoadingProgress();
            }

            if (getExtraNotice()) {
                if (h5SdkListener != null) {
                    h5SdkListener.showErrorPage(false);
                }
            } else {
                if (errorCode == 404) {
                    if (h5SdkListener != null) {
                        h5SdkListener.showErrorPage(true);
                    }
                }
            }
            // Runs for every error whether or not a page was shown, followed by an event report
            // with the code and failing URL added after the description.
            UrlHelper.handleError(mContext, errorCode, description, failingUrl);
            EventReporter.report("onReceivedError", failingUrl, new ErrorEvent(description +
                    "\n|{errorCode:" + errorCode + ",failingUrl:" + failingUrl + "}"));
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate problem stops the load; no dialog is shown and the listener is not
            // told.
            handler.cancel();
        }

        /**
         * This is the overload WebView calls from API 24 on. Every path returns true, so the
         * WebView never follows a link by itself; this code decides each time and loads the
         * address itself if needed.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() != null && !Strings.isNullOrEmpty(request.getUrl().toString())) {
                // The interceptor is asked first; a true result means it has handled the URL and
                // the checks below are skipped.
                if (UrlInterceptor.intercept(view, request.getUrl().toString(), h5SdkListener)) {
                    return true;
                }
            }
            if (request.getUrl() != null && request.getUrl().toString().contains("tel:")) {
                // Takes the text between the first and second colon. For example, "tel:123" gives
                // "123", which goes to glTel with 0 as its first argument.
                String urlTel = request.getUrl().toString().split(":")[1];
                if (h5SdkListener != null) {
                    h5SdkListener.glTel(0, urlTel);
                }
                return true;
            }
            // The extension match is case-sensitive, except that both ".pdf" and ".PDF" are
            // listed. A matching URL is both loaded here and passed to the listener.
            if (request.getUrl().toString().endsWith(".doc") || request.getUrl().toString().endsWith(".docx")
                    || request.getUrl().toString().endsWith(".xls") || request.getUrl().toString().endsWith(".xlsx")
                    || request.getUrl().toString().endsWith(".ppt") || request.getUrl().toString().endsWith(".pptx")
                    || request.getUrl().toString().endsWith(".pdf") || request.getUrl().toString().endsWith(".PDF")
                    || request.getUrl().toString().endsWith(".txt")) {
                view.loadUrl(request.getUrl().toString());
                if (h5SdkListener != null) {
                    h5SdkListener.glJumpOpenExternalDoc(0, request.getUrl().toString());
                }
                return true;
            }
            // view is this WebViewBrower, so its loadUrl override runs next and may apply the QA
            // rewrite a second time when qaEnabled is on.
            String getQaUrl = UrlHelper.getQaUrl(mContext, request.getUrl().toString());
            if (!UrlUtils.isEmpty(getQaUrl)) {
                view.loadUrl(getQaUrl);
            } else {
                view.loadUrl(request.getUrl().toString());
            }
            return true;
        }

        /**
         * Older callback for API levels below 24. It follows the same order as the overload above,
         * but works on the URL string directly, with no null or empty check before the
         * interceptor.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (UrlInterceptor.intercept(view, url, h5SdkListener)) {
                return true;
            }
            if (url.contains("tel:")) {
                String urlTel = url.split(":")[1];
                if (h5SdkListener != null) {
                    h5SdkListener.glTel(0, urlTel);
                }
                return true;
            }
            if (url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls")
                    || url.endsWith(".xlsx") || url.endsWith(".ppt") || url.endsWith(".pptx")
                    || url.endsWith(".pdf") || url.endsWith(".PDF") || url.endsWith(".txt")) {
                view.loadUrl(url);
                if (h5SdkListener != null) {
                    h5SdkListener.glJumpOpenExternalDoc(0, url);
                }
                return true;
            }
            String getQaUrl = UrlHelper.getQaUrl(mContext, url);
            if (!UrlUtils.isEmpty(getQaUrl)) {
                view.loadUrl(getQaUrl);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Grants geolocation, shows page alerts as native dialogs, writes localStorage as the page
     * loads, and turns file-input requests into the image chooser.
     */
    private class BDWebChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to any origin that asks, with retain false, so the grant is not
            // saved for later prompts.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // mContext must be an Activity context, or the dialog cannot attach a window.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext);
            localBuilder.setTitle("Alert");
            localBuilder.setMessage(message);
            localBuilder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            // With the dialog not cancelable, OK is the only way out, so result.confirm always
            // runs and page scripts stop waiting.
            localBuilder.setCancelable(false);
            localBuilder.create().show();
            // Returning true tells WebView the alert is handled here, so its own dialog is not
            // shown.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Passes the view and progress to an instrumentation hook before the super call.
            NBSWebChromeClient.initJSMonitor(view, newProgress);
            super.onProgressChanged(view, newProgress);
            // Runs at every progress step, so localStorage is written again with the current
            // session values each time.
            initLocalStorage();
        }

        @Override
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView p_webView, ValueCallback<Uri[]> p_filePathCallback,
                                         FileChooserParams p_fileChooserParams) {
            // Returning true below means this callback must later get onReceiveValue, with null to
            // cancel. Until it does, the page cannot open another file chooser.
            mUploadCallbackAboveL = p_filePathCallback;
            takePhoneWebView = -1;
            // When the returned value is not PERMISSION_GRANTED, takePhones is not called from
            // here; the saved callback stays pending, with takePhoneWebView set to -1, and the
            // chooser is not started by this method.
            if (android.support.v4.app.a_2.b(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.a_2.a((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                takePhones();
            }
            return true;
        }

        /**
         * These overloads are not overrides. Older WebView versions find them by name and
         * parameter list, so their signatures must stay as they are.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> p_uploadFile) {
            mUploadCallbackBelow = p_uploadFile;
            // Unlike onShowFileChooser, this path opens the chooser at once, with no
            // camera-permission check.
            takePhones();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> p_uploadFile, String p_acceptType) {
            // The accept type is ignored, so every file request gets the same image chooser.
            openFileChooser(p_uploadFile);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> p_uploadFile, String p_acceptType,
                                    String p_capture) {
            // The capture hint is ignored as well; the two-argument form delegates to the
            // one-argument form.
            openFileChooser(p_uploadFile);
        }

    }
}
