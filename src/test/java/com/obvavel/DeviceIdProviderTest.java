/*
 * Logs in, reads the uuid saved under uuid_key, and queries the app's content provider for it,
 * expecting one row whose name column holds that uuid.
 */
package com.obvavel;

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

/** The device uuid that login saves is shared with other apps by the provider. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest extends AppTest {

    @Test
    public void providerAnswersTheUuidSavedAtLogin() {
        new AppHost().logIn();
        String uuid = SPUtils.getInstance().getString("uuid_key");
        assertFalse(uuid.isEmpty());

        Uri uri = Uri.parse("content://com.obvavel.provider/user");
        // try-with-resources closes the cursor even when an assertion inside fails.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(uuid, cursor.getString(cursor.getColumnIndex("name")));
            // moveToNext must fail, because the provider answers with exactly one row.
            assertFalse(cursor.moveToNext());
        }
    }
}
