package com.zenlavel.android.common;

public final class MoreObjects {

    private MoreObjects() {
    }

    /**
     * Returns first when it is not null, else second; both null throws NullPointerException.
     */
    public static <T> T firstNonNull(T first, T second) {
        // second is checked only when first is null.
        return first != null ? first : Preconditions.checkNotNull(second);
    }
}
