/*
 * Drives a page's picture bridge through the camera, the album and a file input, answering each
 * started activity with receiveResult. The first two tests wait for the javascript callback named
 * in pickImage and compare it with the backend's uploadfile calls: a taken photo is uploaded with
 * tag yc and called back with its server URL and status 1, while an album picture under a zero
 * size limit is still sent once but called back with status -1 and a toast. The third checks the
 * chooser a file input opens and that the picked URI reaches the chooser callback.
 */
package com.obvavel.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.obvavel.AppTest;
import com.obvavel.config2.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picture picked or taken from a page is compressed, uploaded and handed to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTest {

    /**
     * Writes a 64 by 48 JPEG at quality 90 and closes the stream, so callers pass a fresh stream
     * and need not close it.
     */
    static void writePicture(OutputStream out) throws IOException {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @Test
    public void aPhotoTakenForThePageIsUploadedAndItsUrlCalledBack() throws Exception {
        // Registers Gallery so media URIs used by the camera output and album picks resolve to
        // real files.
        Gallery.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Page page = new Page(backend.url() + "h5/page/index.html");
        // With 1 as the last argument the camera intent is started directly; the second test
        // passes 0 and gets a choice dialog first.
        page.browser.pickImage("onPicked", "front", 1);
        page.idle();

        // The camera app writes the photo where it was asked to and answers OK.
        ShadowActivity.IntentForResult camera = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Plays the camera app: writes the photo through the resolver to the EXTRA_OUTPUT URI it
        // was given.
        writePicture(page.activity.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // No data intent: the photo is already at the output URI.
        shadowOf(page.activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // Polls until the callback script appears, since it comes only after the upload.
        assertTrue(page.host.until(() -> page.lastScript() != null && page.lastScript().startsWith("javascript:onPicked(")));
        Map<String, String> upload = backend.calls("uploadfile").get(0).params;
        assertEquals("yc", upload.get("tag"));
        assertTrue(page.lastScript(), page.lastScript().contains("\"key\":\"front\""));
        // The callback URL is AppConfig.imageUrl plus upload/ plus the filename the upload sent;
        // the script is passed as the assertion message so a failure shows it.
        assertTrue(page.lastScript(), page.lastScript().contains("\"url\":\"" + AppConfig.imageUrl + "upload/" + upload.get("filename") + "\""));
        assertTrue(page.lastScript().contains("\"status\":\"1\""));
    }

    @Test
    public void aRefusedUploadCallsBackItsFailure() throws Exception {
        // A zero size limit in the backend's web data makes it refuse the upload.
        backend.data("web").addProperty("uploadLimitKb", 0);
        Gallery gallery = Gallery.install();
        File picture = File.createTempFile("album", ".jpg");
        writePicture(new FileOutputStream(picture));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Page page = new Page(backend.url() + "h5/page/index.html");
        page.browser.pickImage("onPicked", "back", 0);
        page.idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice dialog must be the album entry before it is clicked.
        assertEquals("相册", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice.getListView()).performItemClick(1);
        page.idle();

        ShadowActivity.IntentForResult album = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(page.activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(gallery.add(picture)));

        assertTrue(page.host.until(() -> page.lastScript() != null && page.lastScript().startsWith("javascript:onPicked(")));
        // The picture is still sent exactly once before the failure is called back.
        assertEquals(1, backend.calls("uploadfile").size());
        assertTrue(page.lastScript(), page.lastScript().contains("\"status\":\"-1\"") && page.lastScript().contains("\"key\":\"back\""));
        assertEquals("图片为空或过大", toast());
    }

    @Test
    public void aFileInputGetsThePickedPicture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Page page = new Page(backend.url() + "h5/page/index.html");
        // A one-element array holds the chooser's answer, since the lambda can only write through
        // an effectively final variable.
        final Uri[][] chosen = new Uri[1][];
        // The chooser is opened as a page's file input would open it, with null file chooser
        // params.
        page.shadow().getWebChromeClient().onShowFileChooser(page.view(), value -> chosen[0] = value, null);
        page.idle();
        ShadowActivity.IntentForResult chooser = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The first initial intent is the camera capture, whose output must be a content URI.
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(page.activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked URI is handed to the chooser callback unchanged.
        assertEquals(picked, chosen[0][0]);
    }
}
