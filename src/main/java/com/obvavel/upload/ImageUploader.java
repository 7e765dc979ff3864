/*
 * Uploads an image file to AppConfig.uploadUrl, optionally compressing it with Luban first, and
 * reports the outcome through UploadCallback. upload stores its type as compressType. A value
 * above -1 routes the file through compressAndUpload, which uses it as the compression threshold
 * and then hands the result to uploadFile. Any lower value sends the original file straight to
 * uploadFile. uploadFile posts a multipart request on an IO thread and calls back on the main
 * thread, judging success by isUploadSuccess.
 */
package com.obvavel.upload;

import android.content.Context;
import android.text.TextUtils;

import com.obvavel.config2.AppConfig;
import com.obvavel.network.ApiClient;
import com.obvavel.network.data.UploadPicBean;

import java.io.File;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUploader {

    /**
     * Written by each upload call and read again in compressAndUpload; -1 or below means no
     * compression.
     */
    private int compressType = -1;

    private Context context;

    public ImageUploader(Context context) {
        this.context = context;
    }


    public interface UploadCallback {
        void onUploadSuccess(UploadPicBean picBean);

        void onUploadFailure(String error);
    }

    public void upload(int type, File filePath, UploadCallback callback) {
        this.compressType = type;
        // For example, type 100 compresses first, while type -1 uploads the file as it is.
        if (compressType > -1) {
            compressAndUpload(filePath, callback);
        } else {
            uploadFile(filePath, callback);
        }
    }


    private void compressAndUpload(File filePath, UploadCallback callback) {
        if (context == null) {
            callback.onUploadFailure("上传图片接口出错");
            return;
        }

        if (compressType <= -1) {
            callback.onUploadFailure("type错误图片无法压缩为指定尺寸");
            return;
        }

        Luban.with(context)
                .load(filePath)
                .ignoreBy(compressType)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        // Compression is skipped for empty paths and for .gif files in any letter
                        // case, such as "A.GIF".
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The file from Luban goes on to the same upload path used for uncompressed files.
                uploadFile(file, callback);
            }

            @Override
            public void onError(Throwable e) {
                callback.onUploadFailure("上传图片接口出错");
            }
        }).launch();

    }

    private void uploadFile(File file, UploadCallback callback) {
        // The part is labelled image/jpeg whatever the file format is. It uses the form field
        // "file" with an empty filename.
        RequestBody imagePart = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "", imagePart);
        // The first two parts are the fixed text "yc" and a fresh random name from
        // generateFileName.
        ApiClient.create(AppConfig.uploadUrl).uploadImage(RequestBody.create(MediaType.parse("multipart/form-data"), "yc"),
                RequestBody.create(MediaType.parse("multipart/form-data"), generateFileName()),
                filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<UploadPicBean>() {
                               @Override
                               public void call(UploadPicBean picBean) {
                                   if (picBean != null) {
                                       if (isUploadSuccess(picBean)) {
                                           callback.onUploadSuccess(picBean);
                                       } else {
                                           // A response that fails the success check passes the
                                           // server's own message to the callback.
                                           callback.onUploadFailure(picBean.getMsg());
                                       }
                                   } else {
                                       callback.onUploadFailure("上传图片接口出错");
                                   }
                               }
                           },

                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network and parsing errors all produce the same fixed failure
                                // message.
                                callback.onUploadFailure("上传图片接口出错");
                            }
                        }
                );
    }


    private boolean isUploadSuccess(UploadPicBean bean) {
        // Success needs a non-empty URL and a result that equals "true" ignoring case. For
        // example, "True" passes and "1" fails.
        if (!TextUtils.isEmpty(bean.getUrl()) && Boolean.parseBoolean(bean.getResult())) {
            return true;
        }
        return false;
    }

    /**
     * 生成文件名
     */
    public static String generateFileName() {
        Random random = new Random();
        // The name joins a random UUID, the current epoch milliseconds, a number from 0 to 99 and
        // ".jpg".
        return UUID.randomUUID().toString() + System.currentTimeMillis() + random.nextInt(100) + ".jpg";
    }

}
