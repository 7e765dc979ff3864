package com.zenlavel.android.core;

/**
 * The signed-in user as the network layer sends it: its token and province go into the
 * userToken and provinceId headers of every request.
 */
public final class GlobalUser {
    /**
     * Created eagerly when the class loads, so sharedInstance() always returns the same instance
     * and never null.
     */
    private static final GlobalUser sInstance = new GlobalUser();

    /**
     * Volatile because request threads read these while other threads set them. Both stay null
     * until they are set.
     */
    private volatile String token;
    private volatile String provinceId;

    private GlobalUser() {
    }

    public static GlobalUser sharedInstance() {
        return sInstance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
