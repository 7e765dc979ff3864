package com.zenlavel.android.net;

import java.util.Map;

/**
 * Gives headers or params at the time each request is sent.
 */
public interface ParamsProvider {
    /**
     * Called for each request, so values set after startup are picked up.
     */
    Map<String, String> provide();
}
