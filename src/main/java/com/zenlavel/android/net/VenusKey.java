package com.zenlavel.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request key as mobile/getkey returns it (ckey: Base64 RSA-encrypted key, stime: server time
 * in ms), plus what the client works out from it: the plain key and the server-minus-local time.
 */
class VenusKey {
    /**
     * One key shared by all requests; it is volatile so a key set on one thread is seen by signing
     * threads.
     */
    private static volatile VenusKey sKey;

    @Expose
    @SerializedName("ckey")
    private String ckey;

    @Expose
    @SerializedName("stime")
    private long stime;

    /**
     * Server time minus local time in ms. For example, stime 1000500 read at local time 1000000
     * gives 500.
     */
    private long deltaTime;

    /**
     * Null until it is set; ParamsEncrypt then signs with an empty key.
     */
    private String plainKey;

    static VenusKey getKey() {
        return sKey;
    }

    static void setKey(VenusKey key) {
        sKey = key;
    }

    String getCkey() {
        return ckey;
    }

    long getStime() {
        return stime;
    }

    long getDeltaTime() {
        return deltaTime;
    }

    void setDeltaTime(long deltaTime) {
        this.deltaTime = deltaTime;
    }

    String getPlainKey() {
        return plainKey;
    }

    void setPlainKey(String plainKey) {
        this.plainKey = plainKey;
    }
}
