/*
 * Logs in, opens the home screen through the bridge call "isHome" and taps the personal
 * achievement entry. It then reads the first request the backend recorded at "/" and checks each
 * tracking field against the device values Robolectric reports.
 */
package com.obvavel;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A click the home screen tracks reaches the tracking endpoint, each field in its place. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends AppTest {

    @Test
    public void homeClickIsTrackedWithTheDevicesFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the host starts so the tracker can read it; the operator field must then read
        // ChinaUnicom.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        AppHost host = new AppHost();
        HomeActivity home = (HomeActivity) HomeUi.bridge(host, host.logIn(), "isHome", "{}");
        host.click(home.findViewById(R.id.personal_achievement));

        assertTrue(host.until(() -> !backend.calls("/").isEmpty()));
        Map<String, String> track = backend.calls("/").get(0).params;
        assertEquals("click", track.get("action"));
        assertEquals("I1003", track.get("itemId"));
        assertEquals("10001", track.get("userid"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, track.get("version"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), track.get("os_version"));
        assertEquals(Build.MODEL, track.get("model"));
        assertEquals("ChinaUnicom", track.get("operator"));
        // The uuid must match the one stored under uuid_key in the app's shared preferences.
        assertEquals(SPUtils.getInstance().getString("uuid_key"), track.get("uuid"));
        // channelname must be sent, but empty.
        assertEquals("", track.get("channelname"));
        assertEquals(app.getString(R.string.app_name), track.get("tracker_u"));
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // Screen size is the width, an x, then the height, both in pixels.
        assertEquals(screen.widthPixels + "x" + screen.heightPixels, track.get("screensize"));
    }
}
