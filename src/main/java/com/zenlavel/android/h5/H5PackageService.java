/*
 * Runs one update pass for H5 apps as three steps chained with concatWith: updateRecode, then the
 * download service, then install. updateRecode asks the server for the package list. It records as
 * waiting for download each app that H5Config already lists with a different version, unless
 * UpdateRecord already holds that same version. The download step then fetches the waiting
 * packages. install hands each downloaded file to H5App.install and deletes the record of each app
 * that reports success. Errors from the first two steps are logged and swallowed so that later
 * steps still run, while an error from install reaches the subscriber.
 */
package com.zenlavel.android.h5;

import timber.log.Timber;

import com.zenlavel.android.net.Venus;

import java.io.IOException;
import java.util.Map;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

class H5PackageService {
  private H5PackageApi api;

  private H5DownloadService downloadService;

  public H5PackageService(H5DownloadService downloadService) {
    this.downloadService = downloadService;
    api = Venus.create(H5PackageApi.class);
  }

  private Observable<Void> install() {
    return UpdateRecord.read().flatMap(new Func1<Map<String, UpdateInfo>, Observable<Map.Entry<String, UpdateInfo>>>() {
      @Override
      public Observable<Map.Entry<String, UpdateInfo>> call(Map<String, UpdateInfo> map) {
        return Observable.from(map.entrySet());
      }
    }).filter(new Func1<Map.Entry<String, UpdateInfo>, Boolean>() {
      @Override
      public Boolean call(Map.Entry<String, UpdateInfo> entry) {
        return entry.getValue().needInstall();
      }
    }).flatMap(new Func1<Map.Entry<String, UpdateInfo>, Observable<String>>() {
      @Override
      public Observable<String> call(final Map.Entry<String, UpdateInfo> entry) {
        Timber.d("Install H5 App: %s %s", entry.getKey(), entry.getValue()
            .getPackageInfo().getVersion());

        // The app key is passed on once for each item that install emits, and the record is
        // cleared for each key passed on.
        return new H5App(entry.getKey()).install(entry.getValue().getFilePath())
            .map(new Func1<Void, String>() {
              @Override
              public String call(Void aVoid) {
                return entry.getKey();
              }
            });
      }
    }).flatMap(new Func1<String, Observable<Void>>() {
      @Override
      public Observable<Void> call(String s) {
        try {
          // INSTALL_SUCCESS removes the entry instead of storing a status, so the app is not
          // picked up for install again.
          UpdateRecord.update(s, UpdateRecord.INSTALL_SUCCESS, "");
        } catch (IOException e) {
          throw Exceptions.propagate(e);
        }
        return Observable.empty();
      }
    });
  }

  private Observable<Void> updateRecode() {
    return api.queryH5Packages().flatMap(new Func1<Map<String, H5PackageInfo>, Observable<Map.Entry<String, H5PackageInfo>>>() {
      @Override
      public Observable<Map.Entry<String, H5PackageInfo>> call(Map<String, H5PackageInfo> map) {
        return Observable.from(map.entrySet());
      }
    }).filter(new Func1<Map.Entry<String, H5PackageInfo>, Boolean>() {
      @Override
      public Boolean call(Map.Entry<String, H5PackageInfo> entry) {
        try {
          // Keeps only apps that H5Config already lists and whose server version is non-null and
          // different; e.g. local {news=1} keeps server news ver 2 and drops news ver 1 and an
          // unlisted app "mall".
          Map<String, String> map = H5Config.readFile();

          H5PackageInfo packageInfo = entry.getValue();
          return map != null && map.containsKey(entry.getKey())
              && packageInfo.getVersion() != null
              && !packageInfo.getVersion().equals(map.get(entry.getKey()));
        } catch (IOException e) {
          throw Exceptions.propagate(e);
        }
      }
    }).filter(new Func1<Map.Entry<String, H5PackageInfo>, Boolean>() {
      @Override
      public Boolean call(Map.Entry<String, H5PackageInfo> entry) {
        try {
          // Drops an app whose record already holds the same version, so a pending or finished
          // download is not reset to WAITING_FOR_DOWNLOAD; an app with no record, or a record with
          // no version, passes.
          Map<String, UpdateInfo> map = UpdateRecord.readFile();

          UpdateInfo updateInfo = map.get(entry.getKey());

          if (updateInfo == null || updateInfo.getPackageInfo() == null) {
            return true;
          }

          String version = updateInfo.getPackageInfo().getVersion();

          return version == null || !version.equals(entry.getValue().getVersion());

        } catch (IOException e) {
          throw Exceptions.propagate(e);
        }
      }
    }).map(new Func1<Map.Entry<String, H5PackageInfo>, Void>() {
      @Override
      public Void call(Map.Entry<String, H5PackageInfo> entry) {
        try {
          Timber.d("H5 App has update: %s %s %s", entry.getKey(),
              entry.getValue().getVersion(), entry.getValue().getUrl());
          // Replaces any existing entry with a fresh UpdateInfo in WAITING_FOR_DOWNLOAD with an
          // empty path.
          UpdateRecord.insertOrUpdate(entry.getKey(), entry.getValue());
          return null;
        } catch (IOException e) {
          throw Exceptions.propagate(e);
        }
      }
    });
  }

  public Observable<Void> checkAndUpdate() {
    // A failed server query or a record-file error ends this step without items, and the download
    // still runs.
    return updateRecode().onErrorResumeNext(new Func1<Throwable, Observable<Void>>() {
      @Override
      public Observable<Void> call(Throwable throwable) {
        Timber.d(throwable);
        return Observable.empty();
      }
    }).concatWith(downloadService.download()).onErrorResumeNext(new Func1<Throwable, Observable<Void>>() {
      @Override
      public Observable<Void> call(Throwable throwable) {
        Timber.d(throwable);
        return Observable.empty();
      }
    }).concatWith(install());
  }
}
