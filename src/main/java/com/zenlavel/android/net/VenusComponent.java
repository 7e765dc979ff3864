package com.zenlavel.android.net;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The networking graph (built by DaggerVenusComponent).
 */
public interface VenusComponent {
    /**
     * Fills the injected fields of Venus; call it before Venus uses them.
     */
    void inject(Venus venus);

    Context appContext();

    Gson gson();
}
