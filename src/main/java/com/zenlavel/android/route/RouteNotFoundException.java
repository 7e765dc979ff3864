package com.zenlavel.android.route;

public class RouteNotFoundException extends RuntimeException {

    /**
     * Unchecked; the thrower supplies the message.
     */
    public RouteNotFoundException(String message) {
        super(message);
    }
}
