/*
 * Filters rapid repeat clicks. handleClick remembers up to ten recent view IDs and drops a click
 * on a remembered view if it comes within 700 ms of the last click that reached a listener on any
 * view.
 */
package com.obvavel.util;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ClickHelper {
    public static interface ClickListener {
        void onClick(View view);
    }

    private static long clickIntervalMs = 700L;
    private static long lastClickTime;
    private static List<Integer> recentViewIds;
    private static List<String> recentTags;

    public static void handleClick(View view, ClickHelper.ClickListener listener) {
        long now = System.currentTimeMillis();
        int viewId = view.getId();
        if (recentViewIds == null) {
            recentViewIds = new ArrayList(10);
        }

        // Example: view A tapped at 0 ms fires, at 500 ms is dropped, and at 800 ms fires. A first
        // tap on a view not in the list always fires.
        if (recentViewIds.contains(viewId)) {
            long elapsed = now - lastClickTime;
            if (elapsed <= clickIntervalMs) {
                return;
            }
        } else {
            // Evicts the oldest ID so the list never grows past ten entries.
            if (recentViewIds.size() >= 10) {
                recentViewIds.remove(0);
            }

            recentViewIds.add(viewId);
        }
        listener.onClick(view);
        lastClickTime = now;
    }


}
