package com.obvavel.web;

import android.net.Uri;

import com.zenlavel.android.common.Strings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * GL 原生能力：拦截 gl:// 后由本类解析并分发
 */
public class GlSchemeHandler {

    public static void sendCallback(WebView webView, JsResponse response) {
        // The response's string form is embedded as a single-quoted JavaScript string literal
        // inside a javascript: URL.
        webView.loadUrl("javascript:callback('" + response.toString() + "')");
    }

    public static boolean handleGlUrl(WebView webView, String url, GlWebActions actions) {
        // With no action sink nothing can be dispatched, so the URL is reported as not handled.
        if (actions == null) return false;
        try {
            Uri uri = Uri.parse(url);
        // Any scheme other than gl returns false without being parsed further.
        if (!"gl".equals(uri.getScheme())) return false;
        String method = uri.getHost();
        String callidStr = uri.getQueryParameter("callid");
        int callId = Strings.isNullOrEmpty(callidStr) ? -2 : Integer.valueOf(callidStr);
        String paramStr = uri.getQueryParameter("param");
        JSONObject param = null;
        // An absent or malformed param falls back to an empty JSONObject, so each case's opt*
        // lookups return their defaults.
        if (Strings.isNullOrEmpty(paramStr)) {
            param = new JSONObject();
        } else {
            try {
                param = new JSONObject(paramStr);
            } catch (Exception e) {
                e.printStackTrace();
                param = new JSONObject();
            }
        }
        // If the URL has no host, method is null and the switch throws NullPointerException, which
        // is caught below.
        switch (method) {
            case "customerDetail":{
                // type is read as a number (default 0) but passed on as text, so {"type":2} gives
                // "2". A missing userId gives "".
                int type=param.optInt("type",0);
                String userId=param.optString("userId");
                actions.toCustomerDetailPage(callId,String.valueOf(type),userId);
                return true;
            }
            case "oftenBuy":{
                actions.toOftenBuyPage(callId,param.optString("enterpriseId",""),param.optString("userId",""));
                return true;
            }
            case "interestGoods":{
                actions.toInterestedPage(callId,param.optString("enterpriseId",""),param.optString("userId",""));
                return true;
            }
            case "statistics":{
                actions.toStatisticsPage(callId);
                return true;
            }
            case "showLoading": {
                actions.showLoading(callId);
                return true;
            }
            case "hideLoading": {
                actions.hideLoading(callId);
                return true;
            }
            case "back":{
                // The three state queries always pass false for the callback flag.
                actions.glBack(callId,false);
                return true;
            }
            case "isLogin":{
                actions.glIsLogin(callId,false);
                return true;
            }
            case "isHome":{
                actions.glIsHome(callId, false);
                return true;
            }
            case "pasteBoard":{
                actions.pasteBoard(callId,param.optString("content",""));
                return true;
            }
            case "jumpWechatApp":{
                actions.jumpWechatApp(callId);
                return true;
            }
            case "afterSale": {
                actions.toAfterSalePage(callId,param.optString("orderId",""),param.optString("customerId",""),param.optString("custId",""));
                return true;
            }
            case "changeStatusBarColor":{
                // The status bar and share cases take no callId.
                actions.setStatusBarColor(param.optString("color",""),param.optString("isLightContent",""));
                return true;
            }
            case "shareWWx":{
                actions.shareWWx(param.optString("title",""),param.optString("summary",""),param.optString("url",""),param.optString("imageUrl",""));
                return true;
            }
            // Unknown method names fall through to return false.
            default:
                break;
        }

        } catch (Exception e) {
            // Any failure while parsing or dispatching, including an exception thrown inside an
            // action, is logged and reported as not handled.
            e.printStackTrace();
        }
        return false;
    }

}
