/*
 * Logging out clears the in-memory session first, then the two cached entries, then the web
 * cookies.
 */
package com.obvavel.util;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;

/**
 * 退出登录时清除登录状态：内存中的登录数据、网络请求的用户参数、缓存的登录和用户信息，以及 H5 页面的 Cookie。
 */
public class ContextInitializer {

    public static void clearLoginState(Context context) {
        UserSession.loginData = null;
        UserSession.clearUserParams();
        CacheManager cacheManager = CacheManager.getInstance();
        // The (Object) cast picks the overload that removes the key. Without it, a bare null would
        // pick put(String, String), the more specific overload.
        cacheManager.put("user_data", (Object) null);
        cacheManager.put("user_info", (Object) null);
        CookieManager.getInstance().removeAllCookie();
    }
}
