/*
 * Covers the login screen's version check and what follows it. launch() optionally adds a newer
 * version to the backend's login data, starts the app and waits for the upgrade request; the tests
 * then act on the update dialog. Confirming downloads the APK, which
 * assertInstallerOpensDownloadedApk checks by the installer intent, the file's size and the
 * completion notification.
 */
package com.obvavel;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvavel.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's version check, the update dialog, the APK download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AppTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    /**
     * Starts the app to its version check; with an update flag the stand-in first names a newer
     * version (2 over the installed 1), "1" forced.
     */
    private Activity launch(String updateFag) {
        // Null adds nothing, so the backend names no newer version and launch stays on login.
        if (updateFag != null) {
            JsonObject version = new JsonObject();
            version.addProperty("versionCode", "2");
            version.addProperty("updateFag", updateFag);
            version.addProperty("upgradeInfo", "1. 新增任务提醒\n2. 修复已知问题");
            version.addProperty("path", "/download/obvavel.apk");
            version.addProperty("apkSize", 65536);
            // The entry must be in the login data before launch so that the first upgrade request
            // sees it.
            backend.data("login").getAsJsonArray("versions").add(version);
        }
        AppHost.grantStartPermissions();
        host.launch();
        // Returns the settled top screen, which is the update dialog when a newer version was
        // added.
        assertTrue(host.until(() -> !backend.calls("bdapp/upgrade").isEmpty()));
        return host.settle();
    }

    /** The installer is handed the downloaded APK through the app's FileProvider. */
    private void assertInstallerOpensDownloadedApk() throws Exception {
        assertTrue(host.until(() -> !host.outside.isEmpty()));
        Intent install = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.obvavel.fileprovider/external/obvavel/download/obvavel.apk", install.getData().toString());
        // The downloaded file must match apkSize, 65536 bytes, so a short download fails here.
        assertEquals(65536, new File(AppConfig.downloadDir, "obvavel.apk").length());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.NOTIFICATION_SERVICE);
        assertEquals("下载完成", shadowOf(notifications).getNotification(R.mipmap.ic_launcher).extras.getString("android.title"));
    }

    @Test
    public void optionalUpdateDownloadsAndOpensTheInstaller() throws Exception {
        Activity dialog = launch("0");
        assertEquals(UpdateDialogActivity.class, dialog.getClass());
        assertEquals("1. 新增任务提醒\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_btn).getVisibility());
        host.click(dialog.findViewById(R.id.confirm_btn));
        // An optional update closes its dialog on confirm.
        assertTrue(dialog.isFinishing());
        assertInstallerOpensDownloadedApk();
    }

    @Test
    public void optionalUpdateCancelGoesBackToLogin() {
        Activity dialog = launch("0");
        host.click(dialog.findViewById(R.id.cancel_btn));
        assertEquals(LoginActivity.class, host.settle().getClass());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndShowsProgress() throws Exception {
        Activity dialog = launch("1");
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_view).getVisibility());
        // True means the back key was consumed, so a forced dialog can't be left that way.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        host.click(dialog.findViewById(R.id.confirm_btn));
        assertInstallerOpensDownloadedApk();
        // A forced dialog stays open through the download, showing progress and leaving confirm
        // enabled.
        assertFalse(dialog.isFinishing());
        assertTrue(((ProgressBar) dialog.findViewById(R.id.progressView)).getProgress() > 0);
        assertTrue(dialog.findViewById(R.id.confirm_btn).isEnabled());
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        assertEquals(LoginActivity.class, launch(null).getClass());
    }
}
