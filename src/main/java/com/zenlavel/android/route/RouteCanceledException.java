package com.zenlavel.android.route;

/**
 * The interceptor's shouldOpen refused the route.
 */
public class RouteCanceledException extends RuntimeException {

    /**
     * Unchecked, so it passes through route callers without a throws clause.
     */
    public RouteCanceledException() {
        super("Route canceled by interceptor");
    }
}
