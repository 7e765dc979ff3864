/*
 * Unchecked wrapper that lets file-write failures be thrown from RxJava callbacks.
 */
package com.obvavel.download.api.exception;

public class DownloadException extends RuntimeException {
    public DownloadException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
