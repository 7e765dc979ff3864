package com.zenlavel.android.net;

import java.io.IOException;

/**
 * An IOException, so it travels the same failure path as other I/O errors.
 */
public class NetworkNotAvailableError extends IOException {

    public NetworkNotAvailableError() {
        super("network not available");
    }
}
