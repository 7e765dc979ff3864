package com.obvavel;

import backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app: a fresh backend stand-in per test class, with the app's
 * base-URL setting pointed at it before the application starts.
 */
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        System.setProperty(Backend.BASE_URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
