/*
 * Contract for the native features a page can request: screen navigation, the loading indicator,
 * clipboard, sharing, status bar styling, pickers, maps, and login, home and back queries.
 * GlSchemeHandler calls a subset of these methods. Methods that take an int callId receive the
 * page's callid, or -2 when it is absent, so an implementation can answer that specific request.
 * The interface also inherits the members of LoadingErrorListener.
 */
package com.obvavel.web;

public interface GlWebActions extends LoadingErrorListener {

    void setStatusBarColor(String color,String isLightContent);

    void glShareWxFriend(String jsonStr);

    void glStartMine();


    void glSaveImgByBase64(String base64);

    void glJumpOpenExternalDoc(int callId,String url);

    void glInitLocationClient(String json);

    void glTel(int callId,String telNum);


    void shareWx(String json);

    void shareWWx(String title,String summary,String url,String imageUrl);

    void glGetAppCookie();


    //首页
    void glIsHome(int callId, boolean callback);
    //返回
    void glBack(int callId, boolean callback);
    //判断是否登录
    void glIsLogin(int callId, boolean callback);

    void glPickImage(String cropperType, String imageType, int quality);

    void showLoading(int callId);

    void hideLoading(int callId);

    void pasteBoard(int callId,String content);

    void jumpWechatApp(int callId);

    void glPickWaterCamera(String imgsUrl, String address, String organizeName, String cameraNote, String issueTime);
    //打开webview
    void glOpenWebView(String url);
    //打开其他地图
    void glOpenOtherMap(double addrLongitude, double addrLatitude , String addrName);

    void toAfterSalePage(int callId,String stockOrderId,String customerId,String custId);


    /**
     * When called from GlSchemeHandler, currTabIndex is the decimal string of the param's numeric
     * type, which is "0" when type is missing.
     */
    void toCustomerDetailPage(int callId,String currTabIndex,String customerId);

    void toOftenBuyPage(int callId,String enterpriseId,String userId);

    void toInterestedPage(int callId,String enterpriseId,String userId);

    void toStatisticsPage(int callId);
}
