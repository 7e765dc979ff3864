/*
 * Runs the app's start twice with AppHost and reads the bookkeeping files beside the modules
 * directory. The first start installs the bundled modules at version 4, downloads dataStatistics
 * version 5 once and records the outcome in update.json. Only after the first host's top activity
 * finishes does a second start move install.json to 5 and make rewriteUrl point at the local file.
 * With a wrong md5 the download still happens once, but update.json records status 0 and the
 * second start keeps version 4.
 */
package com.obvavel.web;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.obvavel.AppHost;
import com.obvavel.AppTest;
import com.obvavel.config.H5ModuleManager;
import com.obvavel.config.UrlConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The H5 offline modules and the URL config, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class H5ModuleTest extends AppTest {
    private static final String PAGE = "https://m.shop.example/web/h5/dataStatistics/index.html#/menu";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The parent of the modules directory, where install.json and update.json sit next to
     * modules/.
     */
    private File root() {
        return new File(H5ModuleManager.getInstance(app).getModulesDirPath()).getParentFile();
    }

    /**
     * A missing file reads as an empty string so until() polls keep retrying until the file
     * appears; an IOException fails the test.
     */
    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void modulesInstallFromAssetsUpdateFromTheServerAndServePages() {
        AppHost first = new AppHost();
        first.launch();
        assertTrue(first.until(() -> read(new File(root(), "update.json")).contains("\"status\":1")));
        assertTrue(new File(root(), "modules/dcsoSignin/index.html").exists());
        // Exactly one download of the version 5 archive by the end of the first start.
        assertEquals(1, backend.calls("h5/modules/dataStatistics_5.zip").size());
        // The download is not applied yet: both modules are still at their bundled version 4.
        assertEquals("{\"dataStatistics\":4,\"dcsoSignin\":4}", read(new File(root(), "install.json")));
        assertTrue(first.until(() -> "1".equals(SPUtils.getInstance("h5sdk").getString("h5Switch"))));
        assertTrue(UrlConfigManager.getInstance(app).getPackageList().contains("dataStatistics"));

        // The downloaded module is applied at the next start, once the user has left the app.
        first.top().finish();
        first.settle();
        AppHost second = new AppHost();
        second.launch();
        assertTrue(second.until(() -> read(new File(root(), "install.json")).contains("\"dataStatistics\":5")));
        assertTrue(read(new File(root(), "modules/dataStatistics/index.html")).contains("数据统计 5"));
        // A page of an installed module maps to its index.html under modules/, keeping the #/menu
        // fragment; a module that is not installed, like groundProm below, maps to an empty
        // string.
        assertEquals("file://" + root() + "/modules/dataStatistics/index.html#/menu", H5ModuleManager.rewriteUrl(app, PAGE));
        assertEquals("", H5ModuleManager.rewriteUrl(app, "https://m.shop.example/web/h5/groundProm/index.html#/homeIndex"));
        assertTrue(second.until(() -> H5ModuleManager.h5Ready));
    }

    @Test
    public void aModuleWithTheWrongMd5IsNotApplied() {
        // Overwrites the md5 of the first module entry in the backend's core data, so the
        // downloaded archive fails its check.
        backend.data("core").getAsJsonArray("h5Modules").get(0).getAsJsonObject().addProperty("md5", "00000000000000000000000000000000");
        AppHost first = new AppHost();
        first.launch();
        // Waits for both the single download and update.json's failure status, so the first start
        // has finished checking the archive before it is closed.
        assertTrue(first.until(() -> backend.calls("h5/modules/dataStatistics_5.zip").size() == 1
                && read(new File(root(), "update.json")).contains("\"status\":0")));
        first.top().finish();
        first.settle();
        AppHost second = new AppHost();
        second.launch();
        assertTrue(second.until(() -> H5ModuleManager.h5Ready));
        // The rejected version is not installed: install.json stays at 4 and the bundled
        // index.html is still served.
        assertTrue(read(new File(root(), "install.json")).contains("\"dataStatistics\":4"));
        assertTrue(read(new File(root(), "modules/dataStatistics/index.html")).contains("数据统计"));
    }
}
