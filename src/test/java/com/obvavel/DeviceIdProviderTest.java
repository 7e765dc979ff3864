package com.obvavel;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: the device uuid the app settles on at start is shared with other apps by the provider. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest extends AppTest {

    @Test
    public void providerStoresAndAnswersTheDeviceUuid() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.until(() -> !SPUtils.getInstance().getString("uuid_key").isEmpty()));
        String uuid = SPUtils.getInstance().getString("uuid_key");

        Uri uri = Uri.parse("content://com.obvavel.provider/user");
        ContentValues values = new ContentValues();
        values.put("name", uuid);
        app.getContentResolver().insert(uri, values);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(uuid, cursor.getString(cursor.getColumnIndex("name")));
            assertFalse(cursor.moveToNext());
        }
    }
}
