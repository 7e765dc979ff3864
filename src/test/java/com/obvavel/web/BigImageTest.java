/*
 * Opens the two full-screen image viewers with intent extras and checks paging, saving to the
 * gallery, deleting, the result handed back, surviving a recreate, and loading from a URL or a
 * base64 string. BigImageActivity takes a list of images, a start index and a delete flag, and
 * returns the list that remains. BigImgActivity takes a single image and closes on tap.
 */
package com.obvavel.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvavel.AppHost;
import com.obvavel.AppTest;
import com.obvavel.BigImageActivity;
import com.obvavel.BigImgActivity;
import com.obvavel.R;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The big image viewers. */
@RunWith(RobolectricTestRunner.class)
public class BigImageTest extends AppTest {

    @Test
    public void imagesPageSaveToTheGalleryDeleteAndReturnTheList() {
        Gallery.install();
        // Saving writes to shared storage, so the write permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<ShopCertificatesBean> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new ShopCertificatesBean("", backend.url() + "h5/img/photo.png"));
        }
        // As the after-sales photo rows open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class);
        intent.putExtra("image_url", images);
        intent.putExtra("is_delete", true);
        intent.putExtra("index", 0);
        // index_position comes back unchanged in the result: 5 in, 5 out.
        intent.putExtra("index_position", 5);
        AppHost host = new AppHost();
        Activity big = host.start(intent);
        TextView index = big.findViewById(R.id.index_page);
        // The indicator shows page 1 of 3.
        assertEquals("1/3", index.getText().toString());

        big.findViewById(R.id.save_txt).performClick();
        // Saving starts a download service with the current page's URL, and the file then lands in
        // DCIM/Camera under the name taken from the URL.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(backend.url() + "h5/img/photo.png", download.getStringExtra("down_url"));
        assertTrue(host.until(() -> "已保存到系统相册".equals(toast())));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/photo.png").length() > 0);

        host.settle();
        big.findViewById(R.id.delete_img).performClick();
        // Deleting the current page leaves two pages, shown as 1/2.
        assertEquals("1/2", index.getText().toString());
        big.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(big.isFinishing());
        // Back finishes the viewer with result code 4884 and the list left after the delete.
        assertEquals(4884, shadowOf(big).getResultCode());
        Intent result = shadowOf(big).getResultIntent();
        assertEquals(2, ((List<?>) result.getSerializableExtra("image_url")).size());
        assertEquals(5, result.getIntExtra("index_position", 0));
    }

    @Test
    public void theImageStaysWhenTheScreenIsMadeAgain() {
        ArrayList<ShopCertificatesBean> images = new ArrayList<>();
        images.add(new ShopCertificatesBean("", backend.url() + "h5/img/photo.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class);
        intent.putExtra("image_url", images);
        AppHost host = new AppHost();
        host.start(intent);
        // The image reloads in the recreated screen, so the view is taken from the new activity.
        ImageView photo = host.recreate().findViewById(R.id.photo_view);
        assertTrue(host.until(() -> photo.getDrawable() != null));
    }

    @Test
    public void oneImageShowsFromAUrlOrBase64AndClosesOnTap() {
        AppHost host = new AppHost();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImgActivity.class);
        intent.putExtra("img_url", backend.url() + "h5/img/photo.png");
        Activity big = host.start(intent);
        ImageView photo = big.findViewById(R.id.photo_view);
        assertTrue(host.until(() -> photo.getDrawable() != null));
        // The URL image is fetched once from the backend.
        assertEquals(1, backend.calls("h5/img/photo.png").size());

        intent.putExtra("img_url", BridgeTest.PNG);
        Activity fromPage = new AppHost().start(intent);
        ImageView decoded = fromPage.findViewById(R.id.photo_view);
        // A base64 value is ready as soon as the screen starts, without waiting.
        assertNotNull(decoded.getDrawable());
        // A tap on the image closes the viewer.
        decoded.performClick();
        assertTrue(fromPage.isFinishing());
    }
}
