/*
 * Asks the page bridge for a watermark photo, checks that WatermarkCameraActivity shows the passed
 * time, address and person name, then presses save. The saved path comes back in the result intent
 * under external storage, and once the host returns to the page, one upload has happened and the
 * named javascript callback reports key visit with status 1.
 */
package com.obvavel.web;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.obvavel.AppTest;
import com.obvavel.R;
import com.obvavel.WatermarkCameraActivity;
import com.obvavel.WebViewActivity;
import com.obvavel.util.ImageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A watermark photo for a page, saved with its watermark and uploaded. The camera
 * is a device: its preview can't run here, the saving of the watermark frame can.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest extends AppTest {

    /**
     * Reads a TextView's text by id; a view of another type fails with ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWatermarkFrameIsSavedUploadedAndCalledBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Page page = new Page(backend.url() + "h5/page/index.html");
        page.browser.pickWaterCamera("onWater", "visit", "张三", "武汉市洪山区", "2024-05-01 10:00");
        // settle returns the activity now on top, the watermark camera.
        Activity camera = page.host.settle();
        assertEquals(WatermarkCameraActivity.class, camera.getClass());
        assertEquals("2024-05-01 10:00", text(camera, R.id.water_mark_time));
        assertEquals("武汉市洪山区", text(camera, R.id.water_mark_address));
        assertEquals("张三", text(camera, R.id.water_mark_camera_character));

        camera.findViewById(R.id.water_mark_save_pic).performClick();
        // The saved file's path is returned under water_mark_photo_path in the camera's result
        // intent.
        String saved = shadowOf(camera).getResultIntent().getStringExtra("water_mark_photo_path");
        assertTrue(saved.startsWith(ImageStore.getExternalStoragePath()));
        // A non-empty file shows the frame itself was written, not just a path.
        assertTrue(new File(saved).length() > 0);

        // Settling again brings back the page's WebViewActivity, after which the saved file is
        // uploaded and called back.
        assertEquals(WebViewActivity.class, page.host.settle().getClass());
        assertTrue(page.host.until(() -> page.lastScript() != null && page.lastScript().startsWith("javascript:onWater(")));
        assertEquals(1, backend.calls("uploadfile").size());
        assertTrue(page.lastScript(), page.lastScript().contains("\"key\":\"visit\"") && page.lastScript().contains("\"status\":\"1\""));
    }
}
