/*
 * Retrofit declaration of one GET request whose address comes from each call through @Url,
 * returning the raw body as an Observable.
 */
package com.obvavel.download.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService2 {

    @Streaming // 大文件需要加入这个判断，防止下载过程中写入到内存中
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
