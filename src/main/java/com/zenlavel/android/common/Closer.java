package com.zenlavel.android.common;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import timber.log.Timber;

/**
 * Collects Closeables and closes them all at once, the last registered first. A failure to close
 * one is logged and the rest are still closed, so close() never throws.
 */
public final class Closer {
    private final Deque<Closeable> stack = new ArrayDeque<>();

    private Closer() {
    }

    public static Closer create() {
        return new Closer();
    }

    /**
     * Null is returned without being registered, so a failed open can be wrapped inline.
     */
    public <C extends Closeable> C register(C closeable) {
        if (closeable != null) {
            synchronized (stack) {
                // addFirst together with pollFirst makes a stack: the last one registered is
                // closed first.
                stack.addFirst(closeable);
            }
        }
        return closeable;
    }

    public void close() {
        while (true) {
            Closeable closeable;
            synchronized (stack) {
                // The lock is held only to take one element; each close runs outside it.
                closeable = stack.pollFirst();
            }
            if (closeable == null) {
                return;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.w(e, "Close error: %s", closeable);
            }
        }
    }
}
