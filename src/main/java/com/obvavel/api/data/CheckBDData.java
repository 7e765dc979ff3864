package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

/**
 * Answer of the login check: status "0" logs in, "1" asks to confirm, "2" forbids; msg is the
 * text the dialog shows.
 */
public class CheckBDData {

    /**
     * status is text, so compare it with "0", "1" or "2" as strings, not numbers.
     */
    @Expose
    private String status;
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
