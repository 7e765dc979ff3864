package com.zenlavel.android.route;

/**
 * Watches every route: shouldOpen may cancel one, the other methods report its outcome.
 */
public interface Interceptor {
    /**
     * Returning false cancels the route with a RouteCanceledException.
     */
    boolean shouldOpen(String path, RouteContext rc);

    void notFound(String path);

    void openSuccess(String path, RouteContext rc);

    void openFailed(String path, RouteContext rc, Throwable reason);
}
