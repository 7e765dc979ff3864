/*
 * Keeps one static timestamp shared by every caller, so an allowed click anywhere blocks all
 * clicks for 700 ms. Refused clicks don't move it. For example, allowed at 1000 ms, then 1500 is
 * refused and 1700 is allowed.
 */
package com.obvavel.util;

/**
 * 防止快速重复点击：距上一次放行的点击不足 700 毫秒时返回 false。
 */
public class ClickGuard {
    private static final long CLICK_INTERVAL_MS = 700L;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
