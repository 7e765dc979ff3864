/*
 * Runs a watermark camera: the watermark labels take the time, address and caption texts from the
 * launching intent, and initViews maps camera gestures and registers the picture listener. A taken
 * picture is decoded at about the size of the photo frame, turned upright if it is wider than
 * tall, and shown in place of the preview, with save and cancel replacing the take button. Saving
 * snapshots the photo frame layout, writes it through ImageStore and returns the file path as the
 * activity result. The camera opens in onResume, closes in onPause and is destroyed in finish;
 * onClickView receives the clicks wired by the binding class.
 */
package com.obvavel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.obvavel.log.LogException;
import com.obvavel.log.LogReporter;
import com.obvavel.network.callback.UploadPicView;
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.ImageStore;

import java.io.IOException;

public class WatermarkCameraActivity extends BaseActivity implements UploadPicView {
    private String timeText, addressText, characterText;
    CameraView mCameraView;
    View mWaterMarkView;
    TextView mWaterMarkTime;
    TextView mWaterMarkAddress;
    View mWaterMarkLine;
    TextView mWaterMarkCharacter;
    RelativeLayout mWaterMarkCameraSetting;
    ImageView mWaterMarkPhoto;
    /**
     * The frame whose size limits decoding and whose drawn contents become the saved image.
     */
    FrameLayout mWaterMarkPhoneView;
    ImageButton mWaterMarkTakePic;
    ImageButton mWatermarkSavePic;
    TextView mWaterMarkCancelBt;
    ImageView mWaterMarkLampBt;
    View focusIndex;


    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_watermark_camera;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();

        Intent intent = getIntent();
        timeText = intent.getStringExtra("water_mark_time");
        addressText = intent.getStringExtra("water_mark_address");
        characterText = intent.getStringExtra("water_mark_camera_character");

    }

    @Override
    protected void initViews() {
        setupCamera();
        applyWatermarkText();
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The null check lets finish run even when the view fields have not been bound.
        if (mCameraView != null) {
            mCameraView.destroy();
        }
    }

    /**
     * Doubles the factor while both sides stay at or above the requested size, so the result is always a
     * power of two. Example: 4000x3000 into 1080x1920 gives 1 (4000x3000).
     */
    private static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Images already within the request keep factor 1. Example: 4000x3000 into 1000x700 halves
        // to 2000x1500 and then 1000x750, both still fitting, but not to 500x375, so the result is
        // 4.
        if (height > reqHeight || width > reqWidth) {
            while ((height / (inSampleSize * 2)) >= reqHeight && (width / (inSampleSize * 2)) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private Bitmap rotateIfLandscape(Bitmap bitmap) {
        // Only landscape bitmaps are turned; portrait and square ones come back as the same
        // instance.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            return rotateBitmap(bitmap, 90);
        }
        return bitmap;

    }

    private Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight, BitmapFactory.Options options) {
        // A zero or negative request means no limit on that side; a frame that has not been laid
        // out yet reports 0.
        reqWidth = (reqWidth <= 0 ? Integer.MAX_VALUE : reqWidth);
        reqHeight = (reqHeight <= 0 ? Integer.MAX_VALUE : reqHeight);

        Bitmap bitmap = null;

        try {

            // With no limit on either side, the array is decoded at full size in a single pass.
            if ((reqWidth >= Integer.MAX_VALUE) && (reqHeight >= Integer.MAX_VALUE)) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } else {
                // The first pass reads only the dimensions into options, and the second decodes
                // with the power-of-two factor. Example: width 0 and height 1920 make reqWidth
                // unlimited, so the loop never halves and the factor stays 1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            }
        } catch (OutOfMemoryError e) {

        }

        // Running out of memory leaves bitmap null, and the picture listener then shows a toast.
        return bitmap;
    }

    /**
     * 保存照片成功后回传地址
     */
    private void setResultPath(String path) {
        // The path goes back under "water_mark_photo_path" with RESULT_OK; the caller receives it
        // when finish follows, as it does in savePhoto.
        Intent resuIntent = new Intent();
        resuIntent.putExtra("water_mark_photo_path", path);
        setResult(RESULT_OK, resuIntent);
    }

    private void applyWatermarkText() {
        // A null or empty extra leaves that label's layout text unchanged.
        if (!TextUtils.isEmpty(timeText))
            mWaterMarkTime.setText(timeText);

        if (!TextUtils.isEmpty(addressText))
            mWaterMarkAddress.setText(addressText);

        if (!TextUtils.isEmpty(characterText))
            mWaterMarkCharacter.setText(characterText);
    }

    /**
     * 回收已拍的图片
     */
    private void recyclePhoto() {

        try {
            if (mWaterMarkPhoto != null) {
                // The cast assumes the view holds a BitmapDrawable; any exception, a failed cast
                // included, is caught and printed below.
                BitmapDrawable bd = (BitmapDrawable) mWaterMarkPhoto.getDrawable();

                if (bd == null) {
                    return;
                }

                Bitmap photoBmp = bd.getBitmap();

                // A bitmap that is missing or already recycled is skipped, so a repeated cancel
                // does nothing more.
                if (photoBmp == null || photoBmp.isRecycled()) {
                    return;
                }

                //回收图片
                photoBmp.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        mCameraView.takePicture();
    }

    private void setupCamera() {
        // Pinch zooms and tap focuses; a long tap also takes a picture, without the ClickGuard
        // check that onClickView applies to the take button.
        mCameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        mCameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        mCameraView.mapGesture(Gesture.LONG_TAP, GestureAction.TAKE_PICTURE);
        // Register a listener that shows the taken picture.
        mCameraView.addCameraListener(new CameraListener() {

            @Override
            public void onPictureTaken(PictureResult result) {
                byte[] imgfile = result.getData();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes against the frame's current size, so the bitmap is halved only while
                // both sides still stay at least that size; see decodeSampledBitmap for a 0 size.
                Bitmap srcBitmap = decodeSampledBitmap(imgfile, mWaterMarkPhoneView.getWidth(), mWaterMarkPhoneView.getHeight(), options);
                if (srcBitmap != null) {
                    Bitmap newBitmap = rotateIfLandscape(srcBitmap);
                    // Swaps the preview for the still image and the take button for save and
                    // cancel; cancelPhoto reverses these same five visibility changes.
                    mWaterMarkPhoto.setImageBitmap(newBitmap);
                    mWaterMarkPhoto.setVisibility(View.VISIBLE);
                    mCameraView.setVisibility(View.GONE);
                    mWatermarkSavePic.setVisibility(View.VISIBLE);
                    mWaterMarkTakePic.setVisibility(View.GONE);
                    mWaterMarkCancelBt.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(WatermarkCameraActivity.this, "获取图片失败", Toast.LENGTH_LONG).show();
                    LogReporter.ignoreException(new LogException("WatermarkCameraActivity | bitmap == null," + imgfile));
                }
            }
        });
    }

    private void toggleFlash() {
        // Cycles AUTO to ON to OFF and back to AUTO, showing the icon of the mode being set; any
        // other flash mode is left as it is.
        Flash flash = mCameraView.getFlash();
        if (flash == Flash.AUTO) {
            mWaterMarkLampBt.setBackgroundResource(R.drawable.water_mark_flash_open);
            mCameraView.setFlash(Flash.ON);
        } else if (flash == Flash.ON) {
            mWaterMarkLampBt.setBackgroundResource(R.drawable.water_mark_flash_close);
            mCameraView.setFlash(Flash.OFF);
        } else if (flash == Flash.OFF) {
            mWaterMarkLampBt.setBackgroundResource(R.drawable.water_mark_flash_auto);
            mCameraView.setFlash(Flash.AUTO);
        }
    }

    /**
     * 取消拍照，删除图片
     */
    public void cancelPhoto() {

        // Frees the shown photo, then brings back the live preview and the take button.
        recyclePhoto();
        mWaterMarkPhoto.setVisibility(View.GONE);
        mCameraView.setVisibility(View.VISIBLE);
        mWatermarkSavePic.setVisibility(View.GONE);
        mWaterMarkTakePic.setVisibility(View.VISIBLE);
        mWaterMarkCancelBt.setVisibility(View.GONE);
    }

    /**
     * 保存照片
     */
    public void savePhoto() {
        // The snapshot of the whole photo frame as it is drawn now is what gets written, not the
        // decoded camera bitmap.
        Bitmap bit = captureLayout(mWaterMarkPhoneView);
        String fileName = null;
        // On IOException no result is set, and the activity stays open.
        try {
            fileName = ImageStore.saveBitmap(ImageStore.getExternalStoragePath(), true, bit);
            setResultPath(fileName);
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadPicSuccess(UploadPicBean b) {
    }

    @Override
    public void uploadPicFail(String msg) {
    }

    public void onClickView(View view) {

        // Take and save run only when ClickGuard.canClick allows it; lens switch, flash and cancel
        // act on every click.
        switch (view.getId()) {
            case R.id.water_mark_take_pic:
                if (ClickGuard.canClick())
                    takePicture();
                break;
            case R.id.water_mark_camera_lens_switch:
                mCameraView.toggleFacing();
                break;
            case R.id.water_mark_flash_lamp_bt:
                toggleFlash();
                break;
            case R.id.water_mark_save_pic:
                if (ClickGuard.canClick())
                    savePhoto();
                break;
            case R.id.water_mark_cancel:
                cancelPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 水印布局截图
     */
    public Bitmap captureLayout(FrameLayout view) {
        // The drawing cache is built on demand and cropped to the view's width and height with
        // createBitmap before destroyDrawingCache runs.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap screenTshot = Bitmap.createBitmap(view.getDrawingCache(),
                0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        return screenTshot;
    }

    /**
     * 旋转图片
     */
    Bitmap rotateBitmap(Bitmap bitmap, int degress) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix m = new Matrix();
            // Rotating about the centre leaves the turned image shifted by half the difference of
            // the sides; the translation below moves it onto the canvas with swapped sides.
            m.setRotate(degress, (float) w / 2, (float) h / 2);
            //图片竖向显示
            float offX = 0f;
            float offY = 0f;
            // Example: 4000x3000 turned 90 degrees about the centre spans x 500..3500 and y
            // -500..3500; offX -500 and offY 500 move it to 0..3000 by 0..4000, which fills the
            // new 3000x4000 bitmap. Other angles get no offset.
            if (degress == 90 || degress == 270) {
                if (w > h) {
                    offY = w / 2f - h / 2f;
                    offX = 0 - offY;
                } else {
                    offX = h / 2f - w / 2f;
                    offY = 0 - offX;
                }
            }
            m.postTranslate(offX, offY);
            // Width and height are swapped here, which matches only quarter turns.
            Bitmap newBmp = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            Paint paint = new Paint();
            cv.drawBitmap(bitmap, m, paint);
            return newBmp;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null on a memory or other failure; rotateIfLandscape passes that value straight on.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause and opening on resume keep the camera held only while the activity is
        // in the foreground.
        mCameraView.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 200: a grant runs setupCamera again, and a denial only shows a toast.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupCamera();
                } else {
                    Toast.makeText(this, "需要许可拍照权限才能使用相机", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
