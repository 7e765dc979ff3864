package com.obvavel;

import backend.Backend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app: a backend stand-in per test class, with the app's host
 * settings pointed at it before the application starts, and its data as shipped for each test.
 */
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        System.setProperty("obvavel.baseUrl", backend.url());
        System.setProperty("obvavel.uploadUrl", backend.url());
        System.setProperty("obvavel.statisticsUrl", backend.url());
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
