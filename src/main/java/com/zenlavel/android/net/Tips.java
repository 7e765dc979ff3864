package com.zenlavel.android.net;

/**
 * Turns a failed request into the text shown to the user (ApiListener.onError's message).
 */
public interface Tips {
    /**
     * Takes the RequestError itself, so the wording can depend on its kind.
     */
    String tips(RequestError error);
}
