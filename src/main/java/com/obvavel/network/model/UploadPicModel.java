/*
 * Uploads a JPEG file as a multipart request to the configured upload url. The parsed reply or the
 * error is delivered to the callback on the Android main thread. UploadPicPresenter constructs it
 * with itself as the callback and keeps the returned Subscription.
 */
package com.obvavel.network.model;

import com.obvavel.config2.AppConfig;
import com.obvavel.network.ApiClient;
import com.obvavel.network.listener.ApiCallback.UploadPicCallback;
import com.obvavel.network.data.UploadPicBean;

import java.io.File;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 上传图片的接口
 */
public class UploadPicModel extends BasePresenter<UploadPicCallback> {

    public UploadPicModel(UploadPicCallback view) {
        this.view = view;
    }

    /**
     * Joins a random UUID, the current time in milliseconds and a number from 0 to 99, then adds
     * ".jpg". Two names could match only if their UUIDs were equal.
     */
    public static String generateFileName() {
        Random random = new Random();
        String uniqueKey = UUID.randomUUID().toString();
        String currentTime = String.valueOf(System.currentTimeMillis());
        return uniqueKey + currentTime + random.nextInt(100) + ".jpg";
    }

    /**
     * 上传图片
     */
    public Subscription uploadFile(File file) {
        // The file goes under the form field "file" with an empty filename. The generated name is
        // sent as its own part instead.
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("image/jpeg"), file));
        String company="yc";
        String fileName= generateFileName();
        // The request runs on the io scheduler and the results arrive on the main thread. The
        // returned Subscription lets the owner cancel it.
        return ApiClient
                .create(AppConfig.uploadUrl)
                .uploadImage(RequestBody.create(MediaType.parse("multipart/form-data"), company),
                        RequestBody.create(MediaType.parse("multipart/form-data"), fileName),
                        part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UploadPicBean>() {
                    @Override
                    public void call(UploadPicBean data) {
                        // view becomes null after detachView, so a reply that arrives after
                        // release is dropped.
                        if (view != null) {
                            view.onUploadPicLoaded(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are dropped the same way once the callback has been detached.
                        if (view != null)
                            view.onError(throwable);

                    }
                });
    }
}
