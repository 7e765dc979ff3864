package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.obvavel.bean.LogApi;

import java.util.Map;

/**
 * Lazy holder singleton: the instance is made when getInstance is first called, and the JVM makes
 * class setup thread-safe.
 */
public class SingletonApi {

    private SingletonApi() {
        // Exists only to defeat instantiation.
    }

    public static SingletonApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final SingletonApi instance = new SingletonApi();
    }

    /**
     * Sends the report to the log service: its logCode as the biz code, the whole report as JSON
     * in the remark.
     */
    public void reportEvent(Map<String, Object> data, ApiListener<Object> listener) {
        new LogApi().addLog(String.valueOf(data.get("logCode")), new Gson().toJson(data), listener);
    }
}
