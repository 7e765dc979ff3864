/*
 * Downloads a URL and streams the body into a local file. The result comes back either as an
 * Observable of the saved absolute path or through a Listener. download(url, saveTo) makes a
 * streaming Retrofit request and maps each body through saveTo. The listener overload subscribes
 * on the io scheduler and delivers on the Android main thread. Absolute URLs given through @Url
 * replace the fixed base URL; relative ones resolve against it.
 */
package com.zenlavel.android.net;

import timber.log.Timber;

import com.zenlavel.android.common.Closer;
import com.zenlavel.android.common.MoreObjects;
import com.zenlavel.android.common.Preconditions;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadService {

  interface Api {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
  }

  public interface Listener {
    void onFailed(Throwable error);
    void onSuccess(String filePath);
  }

  private Retrofit retrofit;

  public DownloadService() {
    this.retrofit = new Retrofit.Builder()
      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
      .baseUrl("http://www.downloads.example")
      .build();
  }

  private String saveTo(ResponseBody body, String filePath) throws IOException {
    File file = new File(filePath);
    // An existing file is not an error: it is logged, then its content is replaced by the new
    // body.
    if (!file.createNewFile()) {
      Timber.w("File content will be covered: %s", file.getPath());
    }

    // The file sink, its buffer and the body source are all registered with the closer, which is
    // closed in finally whether or not the write succeeds.
    Closer closer = Closer.create();
    try {
      BufferedSink sink = closer.register(
          Okio.buffer(closer.register(Okio.sink(file))));
      sink.writeAll(closer.register(body.source()));
      sink.flush();
    } finally {
      closer.close();
    }
    Timber.i("Saved to file: %s", filePath);
    return file.getAbsolutePath();
  }

  public Observable<String> download(final String url, final String saveTo) {
    // The mapping runs on the subscribing thread. IOExceptions from saveTo are rethrown unchecked
    // through Exceptions.propagate, so subscribers receive them in onError.
    return retrofit.create(Api.class).download(MoreObjects.firstNonNull(url, "")).map(new Func1<ResponseBody, String>() {
      @Override
      public String call(ResponseBody body) {
        try {
          return saveTo(body, saveTo);
        } catch (Exception e) {
          throw Exceptions.propagate(e);
        }
      }
    });
  }

  public void download(String url, final String saveTo, final Listener listener) {
    // The listener is required; onCompleted does nothing because onNext already carries the saved
    // path.
    Preconditions.checkNotNull(listener);

    download(url, saveTo).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<String>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable error) {
            listener.onFailed(error);
          }

          @Override
          public void onNext(String filePath) {
            listener.onSuccess(filePath);
          }
        });
  }
}
