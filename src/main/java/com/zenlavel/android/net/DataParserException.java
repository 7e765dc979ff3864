package com.zenlavel.android.net;

/**
 * Wraps a parse failure; getCause() holds the original error.
 */
public class DataParserException extends Exception {

    public DataParserException(Throwable cause) {
        super(cause);
    }
}
