/*
 * Builds event maps and sends them through SingletonApi.reportEvent, logging the outcome in both
 * cases. reportLog puts in the caller's fields, then fillCommonParams adds time, user, network,
 * device and app values before the request goes out. report and reportError only run the
 * letters-and-digits check on the code and send nothing.
 */
package com.obvavel.log;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenlavel.android.common.Strings;
import com.zenlavel.android.core.ClientInfo;
import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.obvavel.api.aftersale.SingletonApi;
import com.obvavel.util.AppConstants;
import com.obvavel.util.LocationHelper;
import com.obvavel.util.LogUtil;
import com.obvavel.util.UserSession;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class LogReporter {

    /**
     * 只校验日志code，不上报
     */
    public static void report(String logCode, String pageInfo) {
        // logCode must be non-null, because Pattern.matcher throws on null. reportError guards
        // against this by checking isNullOrEmpty first.
        isAlphaNumeric(logCode);
    }

    public static void reportLog(String logCode, String logType, final String requestUrl, String pageInfo, String reportTitle, String reportInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("logCode", logCode);
        map.put("logType", logType);
        // requestUrl is added only when non-empty, so the key is absent rather than empty. The
        // other five values go in as given, null included.
        if (!Strings.isNullOrEmpty(requestUrl)) {
            map.put("requestUrl", requestUrl);
        }
        map.put("pageInfo", pageInfo);
        map.put("reportTitle", reportTitle);
        map.put("reportInfo", reportInfo);
        // Runs after the caller's values, so the request also carries the shared device and app
        // fields. It catches its own exceptions, so the report still goes out with whatever it
        // added before the failure.
        fillCommonParams(map);
        SingletonApi.getInstance().reportEvent(map, new ApiListener<Object>() {
            @Override
            public void onSuccess(Object param) {
                LogUtil.log("日志上报成功:" + new Gson().toJson(param));

            }
            @Override
            public void onError(String errorCode, String tips, Throwable e) {
                // The failure text includes requestUrl captured from the enclosing call, which is
                // why that parameter is final.
                LogUtil.log("日志上报失败:{errorCode:" + errorCode + ",requestUrl:" + requestUrl + ",tips:" + tips + "," + e.getMessage() + "}");
            }
        });

    }

    public static void reportError(String logCode, String pageInfo, Throwable throwable) {
        if (!Strings.isNullOrEmpty(logCode)) {
            report(logCode, pageInfo);
        }
    }

    public static void ignoreException(Throwable throwable) {

    }


    private static void fillCommonParams(Map map) {
        try {
            map.put("reportTime", TimeUtils.date2String(new Date()));
            // A missing user id is sent as "-1" and a null carrier as "w", so both keys are
            // present once this point is reached.
            map.put("userId", Strings.isNullOrEmpty(UserSession.userId) ? "-1" : UserSession.userId);
            map.put("nettype", ClientInfo.getInstance().getNettype());
            map.put("operator", AppConstants.carrier == null ? "w" : AppConstants.carrier);
            if (!Strings.isNullOrEmpty(LocationHelper.provinceName)) {
                map.put("provinceName", LocationHelper.provinceName);
            }

            if (!Strings.isNullOrEmpty(AppConstants.deviceId)) {
                map.put("deviceCode", AppConstants.deviceId);
            }

            map.put("phoneType", "android");
            map.put("clientAppVersion", AppUtils.getAppVersionName());
            map.put("clientAppVersionCode", "" + AppUtils.getAppVersionCode());
            map.put("clientSystem", "android " + AppConstants.sdkVersion);
            map.put("clientVersion", Build.VERSION.RELEASE);
            map.put("traderName", "yaoex_app");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAlphaNumeric(String text) {
        // [a-zA-Z[0-9]] is a Java class union matching one ASCII letter or digit. matches()
        // requires the whole string to consist of these, so "Ab12" passes, while "a-1" and ""
        // fail.
        return matches2("[a-zA-Z[0-9]]+", text);
    }

    private static boolean matches2(String patternStr, String handleStr) {
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(handleStr);
        boolean isMatch = matcher.matches();
        return isMatch;
    }
}
