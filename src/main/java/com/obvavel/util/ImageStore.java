/*
 * Resolves a pictures folder and writes bitmaps there as full-quality JPEG files named by the
 * current millisecond time. Path resolution and saving are separate, so callers pass the folder
 * from getExternalStoragePath, or any other path, to saveBitmap.
 */
package com.obvavel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.obvavel.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件存储：拍好的图片写到应用自己的图片目录，返回文件路径。
 */
public class ImageStore {

    /**
     * 应用在外部存储上的图片目录（不需要存储权限），没有外部存储时用内部目录。
     */
    public static String getExternalStoragePath() {
        Context context = MainApplication.getInstance();
        // getExternalFilesDir returns null when external storage isn't available. The fallback
        // folder under internal files is not created here; saveBitmap creates it when it first
        // writes.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把图片存成 dir 下的 jpg 文件并返回它的路径；recycle 为 true 时存完回收图片。
     */
    public static String saveBitmap(String dir, boolean recycle, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap is null");
        }
        File folder = new File(dir);
        // Missing parent folders are created. If that fails, the error is reported as an
        // IOException here rather than when the stream opens.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        // The stream is closed even if compress or flush throws. In that case the bitmap is not
        // recycled and a partial file may remain.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // The isRecycled check keeps a bitmap that is already recycled from being recycled twice.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
