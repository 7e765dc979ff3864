package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;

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
     * The listener is never called, so callers waiting on it get no answer.
     */
    public void reportEvent(Map<String, Object> data, ApiListener<Object> listener) {
        // Intentionally does nothing.
    }
}
