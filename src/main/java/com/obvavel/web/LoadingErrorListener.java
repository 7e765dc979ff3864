/*
 * Callbacks that clear the loading indicator and show or hide an error page.
 */
package com.obvavel.web;

public interface LoadingErrorListener {
    void dismissLoadingProgress();
    void showErrorPage(boolean show);
    void hideErrorPage();
}
