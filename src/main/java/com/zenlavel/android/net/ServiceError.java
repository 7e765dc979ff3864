package com.zenlavel.android.net;

import java.io.IOException;

/**
 * The server answered 200 with an envelope whose rtn_code is not success.
 */
public class ServiceError extends IOException {
    private final VenusResponse response;

    public ServiceError(VenusResponse response) {
        // The message is the response's toString(); a null response gives the text "null".
        super(String.valueOf(response));
        this.response = response;
    }

    public VenusResponse getResponse() {
        return response;
    }
}
