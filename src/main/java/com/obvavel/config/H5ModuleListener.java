/*
 * Callbacks that report H5 module setup, download start and end, and failures.
 */
package com.obvavel.config;

public interface H5ModuleListener {
    void onReady();

    void onError(String errorMessage);

    void onDownloadStart();

    void onDownloadDone();
}
