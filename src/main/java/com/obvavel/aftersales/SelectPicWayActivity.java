/*
 * Runs a camera or gallery request for the calling screen and turns whatever comes back into local
 * file paths. A camera shot goes to a cache file whose path photoFile holds until the result
 * arrives. Gallery items, one or many, are copied from their content URIs into the cache, up to
 * selectPicNum of them. onActivityResult always finishes the screen, so each launch yields at most
 * one pick.
 */
package com.obvavel.aftersales;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.download.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片方式: take a photo or pick up to "select_pic_num" images from the gallery. The picked
 * files come back with RESULT_OK as an ArrayList of PhotoInfo under "select_pic"; the blank area
 * and cancel close the sheet with no result.
 */
public class SelectPicWayActivity extends BaseActivity {
    TextView takePic;
    TextView selectPic;
    TextView canceBtn;
    RelativeLayout contentLayout;

    /**
     * Request codes that tell onActivityResult which branch to take.
     */
    private static final int TAKE_PIC = 1;
    private static final int SELECT_PIC = 2;
    /**
     * Defaults to 1 when the extra is absent, which also turns off multi-select in the gallery.
     */
    private int selectPicNum;
    /**
     * Holds the camera target between launch and result; null until the camera is chosen.
     */
    private File photoFile;

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_select_pic_way;
    }

    @Override
    protected void initIntentData() {
        selectPicNum = getIntent().getIntExtra("select_pic_num", 1);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * Dispatches on the clicked view's id. Any id other than the two picker buttons closes the
     * sheet.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.take_pic:
                // The camera writes into a cache file shared through the app's FileProvider.
                photoFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The authority string must match the FileProvider declaration, or getUriForFile
                // throws. Its content URI lets the camera app write the file.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.obvavel.fileprovider", photoFile));
                // Grants the camera app write access to that one URI.
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startPicker(camera, TAKE_PIC);
                break;
            case R.id.select_pic:
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                gallery.setType("image/*");
                // EXTRA_ALLOW_MULTIPLE is only a request, and a picker may return more items than
                // selectPicNum. The copy loop below caps the count.
                gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectPicNum > 1);
                startPicker(gallery, SELECT_PIC);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * A launch failure leaves the sheet open with a toast instead of crashing.
     */
    private void startPicker(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            // No camera or gallery app, or the camera permission the app declares is not granted.
            ToastUtils.showLong("无法打开相机或相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        // length() is 0 both for a missing file and an empty one, so a shot that wrote nothing
        // adds no photo.
        if (resultCode == RESULT_OK && requestCode == TAKE_PIC && photoFile != null && photoFile.length() > 0) {
            photos.add(new PhotoInfo(photoFile.getAbsolutePath()));
        } else if (resultCode == RESULT_OK && requestCode == SELECT_PIC && data != null) {
            List<Uri> uris = new ArrayList<>();
            // Multi-select pickers return items in ClipData, while a single pick may come only
            // through getData. Both are checked, ClipData first.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // At most select_pic_num images are kept, each copied to a local file.
            for (int i = 0; i < uris.size() && photos.size() < selectPicNum; i++) {
                // Passing i keeps names distinct among files made in the same millisecond. Three
                // URIs at time t give PIC_t_0.jpg, PIC_t_1.jpg and PIC_t_2.jpg.
                File file = copyToCache(uris.get(i), i);
                // An unreadable URI is skipped, and a later one can take its place within the
                // limit.
                if (file != null) {
                    photos.add(new PhotoInfo(file.getAbsolutePath()));
                }
            }
        }
        // With no photos no result is set, so the caller receives RESULT_CANCELED.
        if (!photos.isEmpty()) {
            Intent result = new Intent();
            result.putExtra("select_pic", photos);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Returns the copied file. Returns null when the resolver gives no stream or when opening,
     * reading or writing throws an IOException, which includes FileNotFoundException.
     */
    private File copyToCache(Uri uri, int index) {
        File file = new File(getCacheDir(), "PIC_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            FileUtils.writeFile(in, file);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
