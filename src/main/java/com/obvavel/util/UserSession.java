/*
 * Holds the logged-in user's session in static fields. saveLogin stores the LoginData, caches it
 * with the credentials, and copies its values into the fields through applyLoginData. It then
 * pushes the token, site and IDs into GlobalUser and Venus with applyToGlobalUser. Other code,
 * such as CookieSyncer, reads the fields directly, so they are current only after saveLogin.
 */
package com.obvavel.util;

import android.text.TextUtils;

import com.zenlavel.android.core.GlobalUser;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.LoginData;
import com.obvavel.api.data.UserInfoData;

import java.util.List;

/**
 * 用户会话管理类
 * 统一管理登录状态和用户数据的获取
 */
public class UserSession {
    //用户类型
    public static String userType;
    //token
    public static String token;
    //用户名
    public static String username;
    //用户城市ID
    public static String cityId;
    //用户权限列表
    public static List<String> nameList;
    //用户头像地址
    public static String avatarUrl;
    //是否是集采用户
    public static int jiCai;
    //集采单独使用的token
    public static String gltoken;
    //企业名称
    public static String enterpriseName;
    //渠道名称
    public static String stationName;
    //企业ID
    public static String enterpriseId;
    //角色ID
    public static String roleId;
    //登录状态
    public static String loginResult;
    //返回地址
    public static String backUrl;
    //用户ID
    public static String userId;
    //角色类型
    public static String roleType;
    //所属渠道
    public static String station;
    //手机号
    public static String mobile;
    //用户登录信息
    public static LoginData loginData;


    /**
     * 应用登录数据到UserSession
     */
    public static void applyLoginData(LoginData data) {
        // data must be non-null; each value is copied without checks.
        userType = data.getYcuserType();
        token = data.getYctoken();
        username = data.getYcusername();
        cityId = data.getYccity_id();
        nameList = data.getYcnameList();
        avatarUrl = data.getYcavatarUrl();
        // parseInt throws NumberFormatException when the jicai value is null or not numeric. The
        // fields after it then keep their values from the previous login.
        jiCai = Integer.parseInt(data.getJicai());
        gltoken = data.getYcgltoken();
        enterpriseName = data.getYcenterpriseName();
        stationName = data.getYcstationName();
        enterpriseId = data.getYcenterpriseId();
        roleId = data.getYcroleId();
        loginResult = data.getYcresult();
        backUrl = data.getBackUrl();
        userId = data.getYcuserId();
        roleType = data.getYcroleType();
        station = data.getYcstation();
        mobile = data.getMobile();
    }

    /**
     * 保存登录信息
     */
    public static void saveLogin(LoginData data, String loginName, String password) {
        // Set first, even when null, because isLoggedIn tests only this field.
        loginData = data;
        //保存到缓存
        CacheManager cacheManager = CacheManager.getInstance();
        // The data is cached even when it is null.
        cacheManager.put("user_data", data);
        // With null data, the static fields keep any values from an earlier login; only GlobalUser
        // and Venus are cleared below.
        if (data != null) {
            applyLoginData(data);
            cacheManager.put("user_name", loginName);// 保存用户名
            cacheManager.put("user_pwd", password);// 保存密码
        }
        // Runs after applyLoginData so it pushes the new token and station.
        applyToGlobalUser();
    }

    //保存用户信息
    public static void saveUserInfo(UserInfoData info) {
        CacheManager cacheManager = CacheManager.getInstance();
        // Only cached; no static field or global state changes.
        cacheManager.put("user_info", info);
    }

    /**
     * 获取登录状态
     */
    public static boolean isLoggedIn() {
        // Logged in means only that loginData is set; the token itself is not checked.
        return loginData != null;
    }

    /**
     * 将登录信息应用到全局
     */
    public static void applyToGlobalUser() {
        if (isLoggedIn()) {
            GlobalUser.sharedInstance().setToken(UserSession.token);
            // An empty station falls back to "000000" for both the province ID and siteCode.
            GlobalUser.sharedInstance().setProvinceId(TextUtils.isEmpty(station) ? "000000" : station);

            Venus.setUserParam("userid", UserSession.userId);
            Venus.setUserParam("enterpriseId", UserSession.enterpriseId);
            Venus.setUserParam("siteCode", !TextUtils.isEmpty(station) ? station : "000000");
            Venus.setUserParam("source", "bd");
        } else {
            clearUserParams();
        }
    }

    /**
     * 清空用户参数
     */
    public static void clearUserParams() {
        // Resets the GlobalUser and Venus values only; UserSession's own fields keep their values.
        GlobalUser.sharedInstance().setToken("");
        GlobalUser.sharedInstance().setProvinceId("");

        Venus.setUserParam("userid", "");
        Venus.setUserParam("enterpriseId", "");
        // siteCode gets the same "000000" default as a logged-in user with no station, and source
        // is "bd" in both states.
        Venus.setUserParam("siteCode", "000000");
        Venus.setUserParam("source", "bd");
    }

    /**
     * 获取登录数据
     */
    public static LoginData getLoginData() {
        return loginData;
    }
}
