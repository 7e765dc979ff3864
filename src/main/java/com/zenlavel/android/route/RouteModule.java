package com.zenlavel.android.route;

/**
 * What a path opens; RouteMap runs it with the route's context.
 */
public interface RouteModule {
    /**
     * Receives the RouteContext of the route being opened.
     */
    void run(RouteContext rc);
}
