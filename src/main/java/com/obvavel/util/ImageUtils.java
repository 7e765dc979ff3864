/*
 * Image helpers for saving pictures to the gallery. downloadImage fetches a URL with
 * downloadBitmap on an RxJava io thread and passes the result, on the main thread, to
 * saveBitmapToGallery. That method writes a JPEG under external storage and asks the media scanner
 * to index it. The Base64 helpers check and decode data-URI style strings.
 */
package com.obvavel.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.obvavel.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ImageUtils {

    public static void saveBitmapToGallery(Context context, Bitmap bmp) {
        // Files go to a "com.obvavel" folder at the external storage root; mkdir creates only that
        // last level.
        String storePath = Environment.getExternalStorageDirectory() + "/" + "com.obvavel";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current time in milliseconds, so two saves within the same millisecond
        // write to one file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the source format is not kept.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            com.blankj.utilcode.util.ToastUtils.showShort("文件错误");
            e.printStackTrace();
            return;
        } catch (IOException e) {
            com.blankj.utilcode.util.ToastUtils.showShort("保存出错了...");
            e.printStackTrace();
            return;
        } catch (Exception e) {
            com.blankj.utilcode.util.ToastUtils.showShort("保存出错了...");
            e.printStackTrace();
            return;
        }
        //发送广播刷新图库
        Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Reached only after a successful write, so a failed save never triggers a scan.
        updateIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(updateIntent);
        com.blankj.utilcode.util.ToastUtils.showShort("图片保存成功,可在相册查看");
    }

    public static void downloadImage(String url) {
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // An empty URL emits nothing, so nothing is saved and no toast appears.
                if (!TextUtils.isEmpty(url))
                    subscriber.onNext(downloadBitmap(url));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        saveBitmapToGallery(MainApplication.getInstance(), bitmap);
                    }
                });
    }

    /**
     * Requires whole 4-character groups with at most two '=' pads at the end. The empty string,
     * and any string containing spaces or line breaks, fails.
     */
    private static String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";

    public static boolean isBase64(String str) {
        // Tests only the part after the last comma, so "data:image/png;base64,AAAA" is checked as
        // "AAAA".
        String base64raw = str.lastIndexOf(",") != -1 ? str.substring(str.lastIndexOf(",") + 1) : str;
        return base64raw.matches(base64Pattern);
    }

    public static Bitmap decodeBase64Bitmap(String base64Data) {
        // Uses the part after the first comma when there is one; otherwise the input is decoded as
        // it is.
        String realData = TextUtils.isEmpty(base64Data) || !base64Data.contains(",") ? base64Data : base64Data.split(",")[1];
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes that are not an image.
        byte[] imageAsBytes = Base64.decode(realData, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        // Blocking network I/O, so it must run off the main thread, as downloadImage arranges. Any
        // failure is logged and null is returned.
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
