package com.obvavel;

import backend.Backend;

import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.obvavel.config.H5ModuleManager;
import com.obvavel.config.UrlConfigManager;
import com.obvavel.web.WebViewCache;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Base of the tests that run the app: a backend stand-in per test class, with the app's host
 * settings pointed at it before the application starts, and its data as shipped for each test.
 */
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        // Set before the application starts, so every host the app reads points at the backend.
        System.setProperty("obvavel.baseUrl", backend.url());
        System.setProperty("obvavel.uploadUrl", backend.url());
        System.setProperty("obvavel.imageUrl", backend.url());
        System.setProperty("obvavel.statisticsUrl", backend.url());
    }

    @Before
    public void resetBackend() {
        // Runs before each test, so data changed by one test never reaches the next.
        backend.reset();
    }

    /**
     * Each test is a fresh start of the app's process: the singletons that an earlier test's
     * Application filled (its files and preferences live in that test's own folders) are dropped.
     */
    @Before
    public void freshProcess() throws Exception {
        set(H5ModuleManager.class, "instance", null);
        // A static flag reset together with the instance; otherwise a fresh start would find its
        // H5 modules already marked ready.
        H5ModuleManager.h5Ready = false;
        set(UrlConfigManager.class, "instance", null);
        WebViewCache.releaseWebViews();
        // SPUtils keeps its instances in a static map. Clearing it makes the next getInstance read
        // this test's preferences.
        Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        preferences.setAccessible(true);
        ((Map<?, ?>) preferences.get(null)).clear();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null target works only because these fields are static.
        field.set(null, value);
    }

    /** The last request the backend received on this path. */
    protected static Backend.Call last(String path) {
        List<Backend.Call> calls = backend.calls(path);
        // Throws when the path was never called, since a size of 0 gives index -1.
        return calls.get(calls.size() - 1);
    }

    /** The text of the latest toast (blankj ToastUtils shows it in its own view), or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast whose view has no android.R.id.message falls back to the shadow's recorded text.
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
