/*
 * Wraps the library's default disk cache behind a lazily created singleton, so every caller shares
 * one cache. Strings and serializable objects share one key space. getUserId reads the object
 * stored under user_data.
 */
package com.obvavel.util;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.obvavel.api.data.LoginData;

import java.io.Serializable;

/**
 * 本地持久缓存：登录信息、用户信息和少量字符串，保存在应用缓存目录，重启后仍可读取。
 */
public class CacheManager {
    private static CacheManager instance;
    private CacheDiskUtils diskCache;

    private CacheManager() {
        diskCache = CacheDiskUtils.getInstance();
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 缓存的登录数据中的用户ID，未登录过时为 null。
     */
    public static String getUserId() {
        Object data = getInstance().getObject("user_data");
        // Returns null both when nothing is stored and when the stored object is not a LoginData.
        return data instanceof LoginData ? ((LoginData) data).getYcuserId() : null;
    }

    public void put(String key, String value) {
        diskCache.put(key, value);
    }

    /**
     * 保存可序列化对象；null 会删除该键。
     */
    public void put(String key, Object value) {
        if (value == null) {
            diskCache.remove(key);
        } else {
            // Any non-null value must be Serializable. Anything else fails with ClassCastException
            // at this cast.
            diskCache.put(key, (Serializable) value);
        }
    }

    public String getString(String key) {
        return diskCache.getString(key);
    }

    public Object getObject(String key) {
        return diskCache.getSerializable(key);
    }
}
