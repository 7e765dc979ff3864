package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

/**
 * Answer of joining a store to the visit plan; statusCode 0 means joined.
 */
public class JoinVisitData {

    /**
     * If statusCode is missing from the JSON it keeps the default 0, the same value as joined.
     */
    @Expose
    private int statusCode;
    @Expose
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
