package com.zenlavel.android.common;

/**
 * 参数检查
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        // The generic return lets callers check and assign in one expression.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
