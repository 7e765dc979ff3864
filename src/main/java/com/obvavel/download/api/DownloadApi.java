/*
 * Downloads a file over HTTP into a local file while reporting progress. The constructor builds an
 * OkHttp client carrying a progress interceptor made from the listener, with a Retrofit instance
 * on top of it. download fetches a URL through DownloadService2 and writes the body stream to the
 * file on a computation thread. The result or failure then goes to the caller's subscriber on the
 * main thread.
 */
package com.obvavel.download.api;

import com.obvavel.download.api.exception.DownloadException;
import com.obvavel.download.api.progress.ProgressInterceptor;
import com.obvavel.download.api.progress.ProgressListener;
import com.obvavel.download.utils.FileUtils;
import com.obvavel.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadApi {

    public Retrofit retrofit;

    public DownloadApi(String url, ProgressListener listener) {
        //创建拦截器
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        //Okhttp,设置拦截器，超时时长，自动连接
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        // No converter factory is added, because the service returns a raw ResponseBody, which
        // Retrofit handles by itself.
        retrofit = new Retrofit.Builder().baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The subscriber's onNext receives the stream only after it has been fully written to the
     * file; a write failure becomes a DownloadException, which RxJava routes to onError.
     */
    public void download(String url, final File file, Subscriber subscriber) {

        LogUtil.d("downloadAPK: " + url);
        DownloadService2 retrofitService = retrofit.create(DownloadService2.class);
        retrofitService.downloadFile(url)
                .subscribeOn(Schedulers.io())//请求网络操作在Io线程
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();//字节流
                    }
                })
                .observeOn(Schedulers.computation())//线程转换，写入sdk卡不能在主线程操作，所以这里在计算线程处理
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {//此方法中写入SDK卡
                        try {
                            FileUtils.writeFile(inputStream, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // IOException is checked and Action1.call cannot declare it, so it is
                            // wrapped in an unchecked exception.
                            throw new DownloadException(e.getMessage(), e);
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//线程转换，回调到android主线程
                .subscribe(subscriber);

    }
}
