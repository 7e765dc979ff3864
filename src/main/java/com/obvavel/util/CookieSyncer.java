/*
 * Copies the logged-in user's state from UserSession and AppConstants into WebView cookies for one
 * domain so H5 pages can read it, and reads some of them back as JSON. Each instance creates the
 * CookieSyncManager. Writes go through setCookie and reads through getCookie2, both of which call
 * sync before touching CookieManager. The static helpers build a throwaway instance on the default
 * domain for each batch of writes.
 */
package com.obvavel.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cookie同步器
 */
public class CookieSyncer {
    /**
     * H5页面获取用户本地的Cookie域名。
     */
    public static String cookieDomain = ".mall.example";
    /**
     * Created in the constructor from the application context; both cookie methods call sync on
     * it.
     */
    private CookieSyncManager cookieSyncManager;
    /**
     * Domain passed to CookieManager on every read and write; the one-argument constructor uses
     * cookieDomain.
     */
    private String domain = "";
    private Context context;

    public CookieSyncer(Context context) {
        this(context, cookieDomain);
    }

    public CookieSyncer(Context context, String domain) {
        this.domain = domain;
        this.context = context;
        cookieSyncManager = CookieSyncManager.createInstance(context.getApplicationContext());
    }

    /**
     * 登录或切换用户后同步更新Cookie。
     */
    public static void syncLoginCookies(Context context) {
        // Defaults used when encoding fails or the list is empty; nameList then stays the literal
        // "[]".
        String cityName = "";
        String nameList = "[]";
        String username = "";
        String enterpriseName = "";
        try {
            //后台发布的H5接收的参数是要url编码的
            username = Uri.encode(UserSession.username, "UTF-8");
            if (UserSession.nameList != null && UserSession.nameList.size() > 0) {
                // Joins entries as "[a,b]" with no quotes around items, then encodes the whole
                // string. For example, items x and y give "[x,y]", which becomes "%5Bx%2Cy%5D".
                StringBuffer buffer = new StringBuffer();
                buffer.append("[");
                for (int i = 0; i < UserSession.nameList.size(); i++) {
                    buffer.append(UserSession.nameList.get(i));
                    if (i != UserSession.nameList.size() - 1) buffer.append(",");
                }
                buffer.append("]");
                nameList = Uri.encode(buffer.toString(), "UTF-8");
            }
            enterpriseName = Uri.encode(UserSession.enterpriseName, "UTF-8");
            cityName = Uri.encode(UserSession.stationName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CookieSyncer syncer = new CookieSyncer(context);
        // Only the city name, username, avatar URL, enterprise name and name list are encoded. IDs
        // and tokens go in raw, so they must stay within getCookie2's value characters to be read
        // back whole.
        syncer.setCookie("yccity_name", cityName);                          // 所属渠道与站点
        syncer.setCookie("yccity_id", UserSession.cityId);                          // 所属渠道与站点ID
        syncer.setCookie("yctoken", UserSession.token);                             // 用户的Token
        syncer.setCookie("ycycuserId", UserSession.userId);                         // 用户的ID
        syncer.setCookie("ycresult", UserSession.loginResult);                      // 用户的登录状态
        syncer.setCookie("ycusername", username);                   // 用户的名字
        syncer.setCookie("ycavatarUrl", Uri.encode(UserSession.avatarUrl, "UTF-8"));           // 用户的头像
        syncer.setCookie("ycenterpriseName", enterpriseName);    // 用户的企业名称
        syncer.setCookie("ycnameList", nameList);                   // 用户权限列表
        syncer.setCookie("ycgltoken", UserSession.gltoken);                       // 用户的 集采Token
        syncer.setCookie("ycenterpriseId", UserSession.enterpriseId);            //用户企业ID
        syncer.setCookie("deviceId", AppConstants.deviceId);
        syncer.setCookie("version", AppConstants.versionCode);
        syncer.setCookie("isHiddenTab", "true");                                              //隐藏底部导航栏
    }

    /**
     * H5 要求原生端 Cookie 时，重新写入当前用户的登录 Cookie。
     */
    public void sync() {
        // Rewrites every login cookie from the current UserSession. It uses this instance's
        // context but the default domain, because syncLoginCookies makes its own syncer.
        syncLoginCookies(context);
    }

    /**
     * 获取团队销量同步给H5
     *
     * @param context
     * @param isShowTeam 是否查看团队绩效
     * @param salesType  查看销量类型
     */
    public static void saveTeamSalesCookies(Context context, String isShowTeam, String salesType) {
        // Values are written both as cookies and into CacheManager under the same keys. They are
        // not encoded here, so callers must pass values that need no escaping.
        CookieSyncer syncer = new CookieSyncer(context);
        syncer.setCookie("isShowTeamPerformance", isShowTeam);
        syncer.setCookie("salesType", salesType);
        CacheManager cacheManager = CacheManager.getInstance();
        cacheManager.put("isShowTeamPerformance", isShowTeam);
        cacheManager.put("salesType", salesType);
    }


    /**
     * 只获取原生端用户信息，提供给H5使用
     *
     * @return JSON 字符串，失败时为空串
     */
    public String toJson() {
        // Stays empty if a JSONException interrupts the build.
        String result = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // getCookie2 matches names as substrings, so "city_name" finds the value written as
            // "yccity_name" and "ycuserId" finds "ycycuserId". "token" matches whichever of
            // "yctoken" or "ycgltoken" comes first in the cookie string.
            jsonObject.put("city_name", getCookie2("city_name"));
            jsonObject.put("city_id", getCookie2("city_id"));
            jsonObject.put("token", getCookie2("token"));
            jsonObject.put("gltoken", getCookie2("gltoken"));
            jsonObject.put("result", getCookie2("result"));
            jsonObject.put("username", getCookie2("username"));
            jsonObject.put("avatarUrl", getCookie2("avatarUrl"));
            jsonObject.put("enterpriseName", getCookie2("enterpriseName"));
            jsonObject.put("nameList", getCookie2("nameList"));
            jsonObject.put("ycuserId", getCookie2("ycuserId"));
            jsonObject.put("isShowTeamPerformance", getCookie2("isShowTeamPerformance"));
            // deviceId, version and isHiddenTab come straight from fields rather than from
            // cookies.
            jsonObject.put("deviceId", AppConstants.deviceId);
            jsonObject.put("version", AppConstants.versionCode);
            jsonObject.put("isHiddenTab", "true");
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 获取同步到Cookie中的值
     *
     * @param name Cookie 名称
     * @return Cookie 值，找不到时为空串
     */
    public String getCookie2(String name) {
        // Flushes pending writes before reading.
        cookieSyncManager.sync();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(domain);
        String value = "";
        if (!TextUtils.isEmpty(cookie)) {
            // The captured value is the run of word characters and %.~!*'()- after "name="; it
            // stops at the first other character, so an unencoded value containing a space or '='
            // is cut short. The name is inserted unquoted, so regex metacharacters in it change
            // the pattern.
            Pattern p = Pattern.compile(" *" + name + "=([\\w%.~!*'()-]*);*");
            Matcher m = p.matcher(cookie);
            // Only the first match is used; no match leaves the empty string.
            if (m.find()) {
                value = m.group(1);
            }
        }
        return value;
    }

    /**
     * 设置Cookie并同步，cookie的值需要调用方先编码
     *
     * @param name  Cookie 名称
     * @param value Cookie 值
     */
    public void setCookie(String name, String value) {
        // Syncs before and after the write, so earlier writes are flushed first and this one is
        // pushed to storage at once.
        cookieSyncManager.sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Writes a bare "name=value" pair with no path or expiry attributes.
        cookieManager.setCookie(domain, name + "=" + value);
        cookieSyncManager.sync();
    }
}
