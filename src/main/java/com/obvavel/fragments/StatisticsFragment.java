/*
 * Hosts a cached web view that shows the statistics H5 page, and answers that page's GlWebActions
 * calls natively. Depending on the call, it starts activities, copies text to the clipboard,
 * dials, gets a one-shot location or shares to WeChat. Results go back to the page through
 * GlSchemeHandler or a JavaScript call built by callBackForWebView. initViews sets up the WeChat
 * API, the default share thumbnail, the no-network view, the web view and a reload receiver, and
 * onDestroy tears these down. Sharing passes state through shareBean and resultArray across
 * shareWx, a background runnable, a handler and share().
 */
package com.obvavel.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class StatisticsFragment extends BaseFragment implements GlWebActions {

  @BindView(R.id.web_view_container)
  LinearLayout mWebViewContainer;
  @BindView(R.id.fl_loading_resource)
  FrameLayout flLoadingResource;

  @BindView(R.id.error_view) LinearLayout errorView;
  @BindView(R.id.refresh_bt) TextView refreshBt;
  @BindView(R.id.not_net_view) LinearLayout mNotNetView;

  public static final String flag = "StatisticsFragment";

  private WebViewBrowser webView;
  private GlWebActions h5SdkListener;
  /**
   * Set from the network type in initViews; while true, showErrorPage shows the error view
   * whatever argument it gets.
   */
  private boolean isShowNotNetView;
  private boolean isCreateView;
  private boolean isVisibleToUser;
  /**
   * Both are requested when either is missing, and the permission result accepts a grant of either
   * one.
   */
  private static final String[] PERMISSION_LOCATION =
      new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
  /**
   * Name of the page-side JavaScript function to call with the location result; it receives both
   * the success and the failure JSON.
   */
  private String locationCallBack;

  /**
   * Values of the "status" key in the JSON sent back to the page.
   */
  public static final String CALL_SUCCESS = "1";
  public static final String CALL_ERROR = "-1";


  /**
   * Sticky error flag: once set, hideErrorPage leaves the error view visible, and only
   * onViewClicked or showErrorPage(false) without a no-network state clears it.
   */
  private boolean isError = false;

  /**
   * Request codes for requestPermissions, matched again in onRequestPermissionsResult.
   */
  public static final int SELECT_LOCATION = 3;
  public static final int START_PHONE = 5;
  /**
   * Static, so it holds the time of the latest onCreateView across all instances.
   */
  public static long onCreateTime;
  /**
   * Kept so the number can be dialed once the CALL_PHONE permission result arrives.
   */
  private String mPhoneNumber = "";
  //声明AMapLocationClient类对象
  public AMapLocationClient mLocationClient = null;
  private IWXAPI wxApi;
  /**
   * One bean reused by every shareWx call; each call overwrites its fields before sharing.
   */
  private WxShareBean shareBean = new WxShareBean();

  public static StatisticsFragment newInstance() {
    return new StatisticsFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_statistics;
  }

  /**
   * getDefaultImage runs first so that resultArray already holds a thumbnail before any download.
   * h5SdkListener must be set before setWebView, which hands it to the web view.
   */
  @Override protected void initViews(View view) {
    wxApi = WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WX_APP_ID");
    wxApi.registerApp("YOUR_WX_APP_ID");
    getDefaultImage();
    if (getContext() != null) {
      // Shows the no-network view when getNetworkType returns -1.
      setShowNotNetView(NetworkUtils.getNetworkType(getContext()) == -1);
    }
    h5SdkListener = this;
    setWebView();
    // Registered on the activity's LocalBroadcastManager and unregistered in onDestroy.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(h5ReadyReceiver, new IntentFilter("com.obvavel.H5READY"));
  }

  // H5 离线包就绪后重新加载统计页
  private BroadcastReceiver h5ReadyReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      loadPageBroadcastReceiver();
    }
  };

  /**
   * Takes the first cached WebViewBrowser for the statistics page, gives it this fragment as H5
   * listener and moves it into the emptied container.
   */
  private void setWebView() {
    if (mWebViewContainer != null) {
      mWebViewContainer.removeAllViewsInLayout();
      mWebViewContainer.removeAllViews();
    }
    WebViewBrowser webView = WebViewCache.obtainFirstWebView(this.getActivity(), "https://m.pharmacy.example/web/h5/dataStatistics/index.html#/menu");
    StatisticsFragment.this.webView = webView;
    StatisticsFragment.this.webView.setH5Listener(h5SdkListener);
    StatisticsFragment.this.webView.setExtraNotice(true);
    StatisticsFragment.this.webView.setVerticalScrollBarEnabled(false);
    // A cached view may still be attached to an earlier parent, and Android refuses to add a view
    // that already has a parent.
    if (StatisticsFragment.this.webView.getParent() != null) {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    mWebViewContainer.addView(webView);
  }

  @Override protected void loadData() {

  }


  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Records the creation time in the static onCreateTime before the base class inflates the
   * layout.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    isCreateView = true;
    onCreateTime = System.currentTimeMillis();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected boolean useLazyLoad() {
    return true;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // useLazyLoad returns true here, so each transition to visible reports a page load.
    if (isVisibleToUser && useLazyLoad()) {
      StatisticsTracker.onPageLoad(getClass().getName());
      //bury point analysis
    }
    this.isVisibleToUser = isVisibleToUser;
  }

  /**
   * Unregisters the reload receiver, detaches the WeChat API, then clears and releases the web
   * view on the UI thread.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(h5ReadyReceiver);
    if (wxApi != null) {
      wxApi.detach();
    }
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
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

  /**
   * Reloads the statistics page and hides the loading overlay; it does nothing if no web view has
   * been set up.
   */
  public void loadPageBroadcastReceiver() {
    if (webView != null) {
      webView.loadUrl("https://m.pharmacy.example/web/h5/dataStatistics/index.html#/menu");
      flLoadingResource.setVisibility(View.GONE);
    }
  }

  public WebView getWebView() {
    return webView;
  }

  /**
   * Retry action: clears the sticky error first, so that later hideErrorPage and showErrorPage
   * calls can hide the error view again.
   */
  public void onViewClicked() {
    isError = false;
    errorView.setVisibility(View.GONE);
    webView.loadUrl("https://m.pharmacy.example/web/h5/dataStatistics/index.html#/menu");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == START_PHONE) {// 拨打电话的权限 是否被允许
      // For the dial request, only the first grant result is checked.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startPhone(mPhoneNumber);
      } else
        Toast.makeText(context, "需要许可电话权限才能拨打电话", Toast.LENGTH_LONG).show();
    } else if (requestCode == SELECT_LOCATION) {
      // Needs at least two results and accepts either grant; for example, {DENIED, GRANTED} still
      // starts location.
      if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
          || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
        startLocation();
      } else
        Toast.makeText(context, "定位权限获取失败，部分功能可能无法正常使用", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Steps back in the page history only; on the first page nothing happens.
   */
  @Override public void glBack(int type, boolean keepPage) {
    if (webView.canGoBack()) {
      webView.goBack();
    }
  }

  @Override public void showLoading(int type) {
    showProgress();
  }

  @Override public void hideLoading(int type) {
    dismissProgress();
  }

  @Override public void jumpWechatApp(int type) {
    IntentUtils.openWeChat(getActivity());
  }

  @Override public void glIsLogin(int go, boolean isFinish) {
    // CLEAR_TASK with NEW_TASK replaces the whole task with the login screen, and the host
    // activity is finished as well.
    Intent intent = new Intent(context, LoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    getActivity().finish();
  }

  @Override public void glIsHome(int go, boolean isFinish) {
    Intent intent = new Intent(context, HomeActivity.class);
    // pageIndex is passed as the string "0", not an int.
    intent.putExtra("fromH5", true);
    intent.putExtra("pageIndex", "0");
    startActivity(intent);
    getActivity().finish();
  }

  /**
   * Replies to the page with code 0 and "ok" on success, and with code 1 and an error message when
   * info is empty or any exception occurs.
   */
  @Override public void pasteBoard(int type, String info) {
    try {
      if (Strings.isNullOrEmpty(info)) {
        JsResponse jsResponse = new JsResponse(type, 1, "分享指令内容有误，请重试!", "");
        GlSchemeHandler.sendCallback(webView, jsResponse);
        return;
      }
      ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setText(info);
      JsResponse jsResponse = new JsResponse(type, 0, "ok", "");
      GlSchemeHandler.sendCallback(webView, jsResponse);
    } catch (Exception e) {
      e.printStackTrace();
      JsResponse jsResponse = new JsResponse(type, 1, "分享指令内容有误，请重试!", "");
      GlSchemeHandler.sendCallback(webView, jsResponse);
    }
  }

  /**
   * Copies the parsed share JSON into shareBean. With a cover URL, the runnable downloads the
   * cover and the handler later calls share(); without one, share() runs at once. Without WeChat
   * installed, only a toast appears.
   */
  @Override public void shareWx(String shareInfo) {

    ShareJson shareJson = new Gson().fromJson(shareInfo, ShareJson.class);
    shareBean.setTitle(shareJson.getTitle());
    shareBean.setImgUrl(shareJson.getImgUrl());
    shareBean.setDescription(shareJson.getDescription());
    shareBean.setWebpageUrl(shareJson.getWebpageUrl());
    shareBean.setPath(shareJson.getPath());
    shareBean.setUserName(shareJson.getUserName());
    if (wxApi.isWXAppInstalled()) {
      // 有封面图时先在子线程下载压缩，再分享
      if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
        new Thread(runnable).start();
      } else {
        share();
      }
    } else {
      ToastUtils.showShort("请先安装微信");
    }
  }

  /**
   * Thumbnail bytes used by share(). getDefaultImage fills it first; a failed download leaves the
   * previous value in place.
   */
  private byte[] resultArray = null;
  /**
   * Downloads the cover image, scales it and compresses it toward IMAGE_SIZE on a background
   * thread, then signals the handler.
   */
  private Runnable runnable = new Runnable() {
    @Override public void run() {
      try {
        URL url = new URL(shareBean.getImgUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.connect();
        Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
        if (bitmap == null) {
          // An undecodable stream lands in the IOException catch, so the earlier thumbnail stays.
          throw new IOException("thumb decode failed");
        }

        int max = IMAGE_SIZE;

        //2.获取到图片的宽高
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int imgWidth = bitmap.getWidth();
        // Scaling to 0.8 of each side: for example, 1000x600 becomes 800x480.
        int thumbWidth = (int) (imgWidth * 0.8);
        int imgHeight = bitmap.getHeight();
        int thumbHeight = (int) (imgHeight * 0.8);

        //3.按原宽高的0.8缩放，再以JPEG格式 精度为100 压缩
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true);

        thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        //循环压缩出不大于32KB的图片
        int quality = 100;
        // Each pass resets the stream and re-encodes at the current quality, then lowers it by 10,
        // so qualities 100, 100, 90 … 20 are tried. The loop stops once the size fits or quality
        // reaches 10, so the result can still exceed IMAGE_SIZE.
        while (baos.toByteArray().length > max) {
          if (quality == 10) {
            //防止压缩到最后图片还是大于32KB的特殊情况
            break;
          }
          //循环回去 不断减少比例
          baos.reset();
          thumb.compress(Bitmap.CompressFormat.JPEG, quality, baos);
          quality -= 10;
        }

        //4.获取到压缩后的图片
        resultArray = baos.toByteArray();

        //释放内存
        if (thumb != null && !thumb.isRecycled()) {
          thumb.recycle();
        }
        baos.close();

      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // Sent after the catch blocks, so share() also runs after a malformed URL or an I/O failure,
      // using whatever resultArray already held.
      Message msg = new Message();
      handler.sendMessage(msg);
    }
  };

  /**
   * Builds a WeChat mini-program message from shareBean. It uses resultArray as the thumbnail when
   * it is non-empty, otherwise the launcher icon, and sends it to a chat session.
   */
  private void share() {
    WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
    wxMiniProgramObject.webpageUrl = shareBean.getWebpageUrl(); // 兼容低版本的网页链接
    wxMiniProgramObject.userName = shareBean.getUserName();     // 小程序原始id
    wxMiniProgramObject.path = shareBean.getPath();            //小程序页面路径
    WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
    msg.title = shareBean.getTitle(); // 小程序消息title
    msg.description = shareBean.getDescription(); // 小程序消息desc
    if (resultArray != null && resultArray.length > 0) {
      msg.thumbData = resultArray; // 小程序消息封面图片
    } else {
      msg.setThumbImage(getDefaultBitmap());
    }
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("webpage");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    wxApi.sendReq(req);
  }

  /**
   * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so
   * share() runs there rather than on the download thread.
   */
  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      share();

    }
  };

  /**
   * Appends the current milliseconds to type: for example, "webpage" at 1234 ms gives
   * "webpage1234"; a null type gives only the digits.
   */
  private String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  @Override public void shareWWx(String imgUrl, String webUrl, String title, String content) {

  }

  /**
   * The callback name is stored before either path, because both the permission result and
   * startLocation end in the location listener that reads it.
   */
  @Override public void glInitLocationClient(String type) {
    locationCallBack = type;
    if (ContextCompat.checkSelfPermission(getActivity(), PERMISSION_LOCATION[0]) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(getActivity(), PERMISSION_LOCATION[1]) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(PERMISSION_LOCATION, SELECT_LOCATION);
    } else {
      startLocation();
    }
  }

  @Override public void glGetAppCookie() {
    new CookieSyncer(context).sync();
  }

  /**
   * Stops and replaces any earlier client, then asks for a single, latest, high-accuracy fix with
   * the location cache disabled.
   */
  private void startLocation() {
    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //初始化定位
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient = null;
    }
    mLocationClient = new AMapLocationClient(getActivity());
    //设置定位回调监听
    mLocationClient.setLocationListener(mLocationListener);
    //设置定位模式为高精度模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //获取一次定位结果：
    mLocationOption.setOnceLocation(true);

    //获取最近精度最高的一次定位结果：
    mLocationOption.setOnceLocationLatest(true);
    //不开启缓存机制：
    mLocationOption.setLocationCacheEnable(false);
    mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    //设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    mLocationClient.stopLocation();
    // 启动定位
    mLocationClient.startLocation();
  }

  //声明定位回调监听器
  public AMapLocationListener mLocationListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
      // A null location is ignored, and the page then gets no callback.
      if (aMapLocation != null) {
        if (aMapLocation.getErrorCode() == 0) {
          //停止单次定位
          mLocationClient.stopLocation();
          // 设置传递给H5的数据
          Map map = new HashMap(4);
          map.put("latitude", String.valueOf(aMapLocation.getLatitude()));
          map.put("longitude", String.valueOf(aMapLocation.getLongitude()));
          map.put("status", CALL_SUCCESS);
          String jointInfo = new Gson().toJson(map);

          callBackForWebView(locationCallBack, jointInfo);
          LocationHelper.saveLocation(aMapLocation);
        } else {
          // The page gets the failure JSON before the failure is recorded and possibly reported.
          initLocationClientCallBackFail("定位信息获取失败");
          LocationHelper.recordFailure();
          if (LocationHelper.getFailCount() > 0) {
            LogReporter.reportLog("BDTE00006", "error", "",
                "StatisticsFragment", "地图定位失败",
                new LogPayload.LogPayloadBuilder().setDetail((Object) new Gson().toJson(LocationParams.fromLocation(aMapLocation))).setUrl("")
                    .build().toJsonString());
          }
        }
      }
    }
  };

  /**
   * Calls the page function as methodName(jointInfo), with the JSON inserted as the argument; for
   * example, "onLoc" gives javascript:onLoc({...}). The call is posted to the web view's thread.
   * API 19 and above use evaluateJavascript and ignore its result; older versions load a
   * javascript: URL.
   */
  private void callBackForWebView(final String methodName, final String jointInfo) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.post(new Runnable() {
        @Override
        public void run() {
          webView.evaluateJavascript("javascript:" + methodName + "(" + jointInfo + ")", new ValueCallback<String>() {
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
          webView.loadUrl("javascript:" + methodName + "(" + jointInfo + ")");
        }
      });
    }
  }

  /**
   * 点击拨号
   */
  private void startPhone(String phone) {
    if (TextUtils.isEmpty(phone)) {
      Toast.makeText(context, "电话号码获取失败", Toast.LENGTH_SHORT).show();
      return;
    }
    // ACTION_DIAL opens the dialer, but it still waits for CALL_PHONE. Without that permission it
    // asks for it, and onRequestPermissionsResult redials mPhoneNumber.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
      startActivity(intent);
    } else {
      requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, START_PHONE);
    }
  }

  @Override public void glTel(int go, String phone) {
    mPhoneNumber = phone;
    startPhone(mPhoneNumber);
  }

  /**
   * Unlike shareWx, this builds a fresh bean that also carries shareType and passes it to
   * ShareActivity as the "share_data" extra.
   */
  @Override public void glShareWxFriend(String shareInfo) {
    ShareJson shareJson = new Gson().fromJson(shareInfo, ShareJson.class);
    //传递shareBean 并跳转到ShareActivity
    Intent intent2 = new Intent(getActivity(), ShareActivity.class);
    WxShareBean wxShareBean = new WxShareBean();
    wxShareBean.setTitle(shareJson.getTitle());
    wxShareBean.setImgUrl(shareJson.getImgUrl());
    wxShareBean.setDescription(shareJson.getDescription());
    wxShareBean.setWebpageUrl(shareJson.getWebpageUrl());
    wxShareBean.setPath(shareJson.getPath());
    wxShareBean.setUserName(shareJson.getUserName());
    wxShareBean.setShareType(shareJson.getShareType());
    intent2.putExtra("share_data", wxShareBean);
    startActivity(intent2);
  }

  @Override public void setStatusBarColor(String color, String textColor) {

  }

  @Override public void glOpenWebView(String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url", url);
    // NEW_TASK is added because the intent is started through the fragment's context; clear_cookie
    // false is passed to WebViewActivity.
    intent.putExtra("clear_cookie",false);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override public void glStartMine() {

  }

  /**
   * The error view stays visible while any error source holds: for example, showErrorPage(false)
   * after an earlier showErrorPage(true) keeps it visible, because this.isError is still true.
   */
  @Override public void showErrorPage(boolean isError) {
    if (isError || isShowNotNetView || this.isError) {
      this.isError = true;
      errorView.setVisibility(View.VISIBLE);
    } else {
      this.isError = false;
      errorView.setVisibility(View.GONE);
    }
  }

  @Override public void dismissLoadingProgress() {
    dismissProgress();
  }

  /**
   * The flag is stored even before the view is bound, so showErrorPage sees it either way.
   */
  public void setShowNotNetView(boolean showNotNetView) {
    isShowNotNetView = showNotNetView;
    if (mNotNetView != null) {
      mNotNetView.setVisibility(isShowNotNetView ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Has no effect while the sticky error flag is set.
   */
  @Override public void hideErrorPage() {
    if (!isError) {
      errorView.setVisibility(View.GONE);
    }
  }

  @Override public void glOpenOtherMap(double latitude, double longitude, String address) {

  }

  @Override public void glSaveImgByBase64(String base64) {

  }

  @Override public void glPickImage(String gallery, String height, int width) {

  }

  @Override public void glJumpOpenExternalDoc(int go, String url) {
    try {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      // The URL is decoded before parsing. Any failure, such as no activity able to open it, is
      // caught and only printed.
      String decode = URLDecoder.decode(url);
      Uri content_url = Uri.parse(decode);
      intent.setData(content_url);
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void glPickWaterCamera(String time, String color, String location, String watermark, String marketId) {

  }

  /**
   * Upper bound of 32768 bytes for the compressed share thumbnail.
   */
  public static final int IMAGE_SIZE = 1024 * 32;

  /**
   * Fallback thumbnail for share() when resultArray is empty.
   */
  private Bitmap getDefaultBitmap() {
    Resources r = this.getResources();
    BitmapDrawable bitmapDrawable = (BitmapDrawable) r.getDrawable(R.mipmap.ic_launcher);
    return bitmapDrawable.getBitmap();
  }

  /**
   * Preloads resultArray with the default share image as a quality-100 JPEG; this copy is not
   * size-limited.
   */
  private void getDefaultImage() {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      Resources r = this.getResources();
      BitmapDrawable b = (BitmapDrawable) r.getDrawable(R.drawable.share_default_img);
      b.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos);
      resultArray = baos.toByteArray();
      baos.close();
    } catch (IOException e) {
    }
  }

  /**
   * @param msg 错误信息
   */
  private void initLocationClientCallBackFail(String msg) {
    dismissProgress();
    LogUtils.d(msg);
    Map statusMap = new HashMap(4);
    statusMap.put("latitude", "");
    statusMap.put("longitude", "");
    statusMap.put("address", "");
    statusMap.put("status", CALL_ERROR);
    String statusInfo = new Gson().toJson(statusMap);
    callBackForWebView(locationCallBack, statusInfo);
  }

  @Override public void toStatisticsPage(int loginStatus) {
    // Opens the container activity with pageFlag "statistics" in a new task.
    Intent mineIntent = new Intent(getActivity(), FragmentContainerActivity.class);
    mineIntent.putExtra("pageFlag", "statistics");
    mineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(mineIntent);
  }

  @Override public void toInterestedPage(int loginStatus, String enterpriseId, String userId) {
    Intent intent = new Intent(context, InterestedActivity.class);
    intent.putExtra("enterpriseId", enterpriseId);
    intent.putExtra("userId", userId);
    startActivity(intent);
  }

  @Override public void toOftenBuyPage(int loginStatus, String enterpriseId, String userId) {
    Intent intent = new Intent(context, OftenBuyListActivity.class);
    intent.putExtra("enterpriseId", enterpriseId);
    intent.putExtra("userId", userId);
    startActivity(intent);
  }

  @Override public void toCustomerDetailPage(int type, String info, String userId) {
    // The intent is resolved from the host_task_detail string resource rather than from a class.
    Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
    intent.putExtra("TASK_DETAIL_PAGE", info);
    intent.putExtra("USER_ID", userId);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override public void toAfterSalePage(int type, String info, String orderId, String token) {
    Intent intent = new Intent(context, AfterSalesActivity.class);
    // Extras are filled by position: "orderId" gets info, "customerId" gets the orderId parameter
    // and "custId" gets token.
    intent.putExtra("orderId", info);
    intent.putExtra("customerId", orderId);
    intent.putExtra("custId", token);
    startActivity(intent);
  }

  /**
   * Public entry to the base class progress indicator, the same one showLoading uses.
   */
  public void showLoadingProgress() {
    showProgress();
  }
}
