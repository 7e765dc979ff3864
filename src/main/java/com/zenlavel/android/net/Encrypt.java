package com.zenlavel.android.net;

import java.io.IOException;

/**
 * Transforms outgoing request data; a failure is thrown as an IOException.
 */
public interface Encrypt<I, O> {
    O encrypt(I input) throws IOException;
}
