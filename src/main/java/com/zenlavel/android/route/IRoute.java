package com.zenlavel.android.route;

interface IRoute {
    /**
     * Decides whether this route handles the path; open then runs it.
     */
    boolean canOpen(String path);

    void open(String path, RouteContext rc);
}
