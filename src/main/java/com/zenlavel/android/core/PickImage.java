/*
 * Activity that gets an image URI from the camera or the gallery, can crop it with a system crop
 * activity, and then finishes. onCreate reads the options from the intent extras and starts one
 * source. onActivityResult sends each returned request code either to cropping or to
 * finishWithData. finishWithData is the only exit: it sets the activity result, shows any error as
 * a toast, posts a PickImageEvent when an event ID was given, and finishes. Callers that use the
 * static startActivity methods learn the outcome only through that event.
 */
package com.zenlavel.android.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.zenlavel.android.R;

import java.io.File;

public class PickImage  extends AppCompatActivity {
/**
 * 拍照请求码
 */
private static final int TAKE_PICTURE_CODE = 222;
/**
 * 从图库中选取请求码
 */
private static final int PICK_IMAGE_FROM_GALLERY_CODE = 111;
/**
 * The three request codes only need to be distinct so that onActivityResult can tell the steps
 * apart.
 */
private static final int CROP_PICTURE_CODE = 333;

/**
 * Set to the camera output file before capture starts, or taken from the returned intent for
 * gallery and crop results.
 */
private Uri imageUri;
private boolean allowEdit = false;
private int outPutX = 0;//图片输出宽度
private int outPutY = 0;//图片输出高度
private boolean keepRatio;//图片宽高比
private String title = null;
private String eventId = null;

public static final int IMAGE_SOURCE_TYPE_DEFAULT = 0;
public static final int TAKE_PICTURE = 1;
public static final int FROM_GALLERY = 2;
public static final int USER_CHOOSE = IMAGE_SOURCE_TYPE_DEFAULT;

public static final String KEEP_RATIO = "KEEP_RATIO_KEY";
public static final String OUT_PUT_Y = "OUT_PUT_Y";
public static final String OUT_PUT_X = "OUT_PUT_X";
public static final String IMAGE_SOURCE_TYPE = "SOURCE_TYPE";
public static final String ALLOW_EDIT = "ALLOW_EDIT";
public static final String TITLE = "TITLE";
public static final String EVENT_ID = "EVENT_ID";

public static final boolean ALLOW_EDIT_DEFAULT = true;
public static final int OUT_PUT_X_DEFAULT = 200;
public static final int OUT_PUT_Y_DEFAULT = 200;
public static final boolean KEEP_RATIO_DEFAULT = true;

/**
 * Carries no event ID, so a caller that uses it with startActivityForResult gets the URI only as
 * the activity result.
 */
public static Intent createIntent(Context context, int source, boolean allowEdit, int outputX, int outputY, boolean keepRatio) {
    Intent intent = new Intent(context, PickImage.class);
    intent.putExtra(IMAGE_SOURCE_TYPE, source);
    intent.putExtra(ALLOW_EDIT, allowEdit);
    intent.putExtra(OUT_PUT_X, outputX);
    intent.putExtra(OUT_PUT_Y, outputY);
    intent.putExtra(KEEP_RATIO, keepRatio);
    return intent;
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pick_image_activity_layout);
    // Editing defaults to false when the extra is absent, and output sizes of zero or less fall
    // back to 200.
    allowEdit = getIntent().getBooleanExtra(ALLOW_EDIT, false);
    outPutX = getIntent().getIntExtra(OUT_PUT_X, OUT_PUT_X_DEFAULT);
    outPutX = outPutX > 0 ? outPutX : OUT_PUT_X_DEFAULT;
    outPutY = getIntent().getIntExtra(OUT_PUT_Y, OUT_PUT_Y_DEFAULT);
    outPutY = outPutY > 0 ? outPutY : OUT_PUT_Y_DEFAULT;
    keepRatio = getIntent().getBooleanExtra(KEEP_RATIO, KEEP_RATIO_DEFAULT);
    String tmp = getIntent().getStringExtra(TITLE);
    // Used only as the title of the gallery chooser.
    title = TextUtils.isEmpty(tmp) ? "选择照片" : tmp;
    eventId = getIntent().getStringExtra(EVENT_ID);

    int source = getIntent().getIntExtra(IMAGE_SOURCE_TYPE, IMAGE_SOURCE_TYPE_DEFAULT);
    // USER_CHOOSE equals the default of 0 and shares the default branch, so a missing or unknown
    // source opens the chooser.
    switch (source) {
        case FROM_GALLERY:
            fromGallery();
            break;
        case TAKE_PICTURE:
            takePicture();
            break;
        case USER_CHOOSE:
        default:
            chooseImage();
            break;
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result that is not OK, from any step, ends the activity with no image.
    if (RESULT_OK == resultCode) {
        if (PICK_IMAGE_FROM_GALLERY_CODE == requestCode || TAKE_PICTURE_CODE == requestCode) {
            // For camera results imageUri is not read from data; it still holds the file URI that
            // takePicture passed as EXTRA_OUTPUT.
            if (PICK_IMAGE_FROM_GALLERY_CODE == requestCode) {
                imageUri = data.getData();
            }
            if (allowEdit) {
                cropImage(imageUri);
            } else {
                finishWithData(imageUri, null);
            }
        } else if (CROP_PICTURE_CODE == requestCode) {
            imageUri = data.getData();
            finishWithData(imageUri, null);
        }
    } else {
        finishWithData(null, null);
    }
}

/**
 * 给用户选择, 提供拍照或从图库中选择
 */
public void chooseImage() {
    // Position 1 is the album entry and any other position takes a photo; cancelling the dialog
    // finishes with no image.
    DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
            .setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{"拍照", "相册"}))
            .setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    dialog.dismiss();
                    if (1 == position) {
                        fromGallery();
                    } else {
                        takePicture();
                    }
                }
            }).setOnCancelListener(new OnCancelListener() {
        @Override
        public void onCancel(DialogPlus dialog) {
            setResult(RESULT_CANCELED);
            finishWithData(null, null);
        }
    }).create().show();
}

/**
 * 从图库中选择
 */
public void fromGallery() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    Intent chooser = Intent.createChooser(intent, title);
    // If no activity can handle the chooser, the activity finishes with an error toast.
    if (null != chooser.resolveActivity(getPackageManager())) {
        startActivityForResult(chooser, PICK_IMAGE_FROM_GALLERY_CODE);
    } else {
        finishWithData(null, "无法读取照片");
    }
}

/**
 * 拍照
 */
public void takePicture() {
    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    String errorMessage = null;
    // Capture is tried only when external storage is reported as emulated; the photo goes to
    // tmp_<current millis>.jpg in the public Pictures directory.
    if (Environment.isExternalStorageEmulated()) {
        File file = new File(path, "tmp_" + System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (null != imageUri) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        if (null != intent.resolveActivity((getPackageManager()))) {
            startActivityForResult(intent, TAKE_PICTURE_CODE);
            // Returning here keeps the failure path below from finishing the activity while the
            // camera is running.
            return;
        } else {
            errorMessage = "无法拍摄照片";
        }
    } else {
        errorMessage = "存储不可用, 无法拍摄照片";
    }

    finishWithData(null, errorMessage);
}

public void cropImage(Uri imgUri) {
    // Resolves a handler for the generic CROP action and, if one exists, targets it explicitly by
    // package and class name.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setType("image/*");
    ComponentName cpName = intent.resolveActivity(getPackageManager());
    if (null != cpName) {
        intent.setData(imgUri);
        intent.setClassName(cpName.getPackageName(), cpName.getClassName());
        // 设置裁剪区域的宽度和高度
        intent.putExtra("outputX", outPutX);
        intent.putExtra("outputY", outPutY);
        // The aspect ratio equals the output size, e.g. 200 by 200 gives 1:1; without keepRatio no
        // aspect ratio is requested.
        if (keepRatio) {
            intent.putExtra("aspectX", outPutX);
            intent.putExtra("aspectY", outPutY);
        }
        try {
            startActivityForResult(intent, CROP_PICTURE_CODE);
            return;
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    // Returns the uncropped URI, so the caller gets RESULT_OK and the image along with the error
    // toast.
    finishWithData(imgUri, "无法编辑图片");
}

/**
 * A non-null result gives RESULT_OK with the URI as data, and null gives RESULT_CANCELED. The
 * event carries eventId so that a subscriber can match it to its own request.
 */
private void finishWithData(Uri result, String errorMsg) {
    if (null != result) {
        Intent data = new Intent();
        data.setData(result);
        setResult(RESULT_OK, data);
    } else {
        setResult(RESULT_CANCELED);
    }
    if (!TextUtils.isEmpty(errorMsg)) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }
    if (!TextUtils.isEmpty(eventId)) {
        EventBus.post(new PickImageEvent(eventId, result, errorMsg));
    }
    finish();
}

public static void startActivity(Context context, int source, boolean allowEdit, int outputX, int outputY, boolean keepRatio, String eventId) {
    Intent intent = createIntent(context, source, allowEdit, outputX, outputY, keepRatio);
    intent.putExtra(EVENT_ID, eventId);
    context.startActivity(intent);
}

public static void startActivity(Context context, boolean allowEdit, String eventId) {
    // Shortcut that uses the chooser source, a 200 by 200 output and a kept aspect ratio.
    startActivity(context, USER_CHOOSE, allowEdit, OUT_PUT_X_DEFAULT, OUT_PUT_Y_DEFAULT, KEEP_RATIO_DEFAULT, eventId);
}

/**
 * 图片选取, 从相册或照像完毕后触发
 */
public static class PickImageEvent {
    private String eventId;// 请求事件ID
    private Uri imageUri;// 图片地址
    private String errorMessage;// 选取错误信息

    public PickImageEvent(String eventId, Uri imageUri, String errorMessage) {
        this.eventId = eventId;
        this.imageUri = imageUri;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEventId() {
        return eventId;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
}
