/*
 * Downloads the H5 app packages listed in the update record. download reads UpdateRecord, keeps
 * the entries whose UpdateInfo.needDownload() is true, and fetches each package URL to a ".zip"
 * file named after the app key in the web cache directory. It then checks the file's MD5 and, on a
 * match, marks the record DOWNLOAD_SUCCESS with the saved path. On a mismatch it deletes the file
 * and fails the stream.
 */
package com.zenlavel.android.h5;

import timber.log.Timber;

import com.zenlavel.android.net.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

class H5DownloadService {

  private DownloadService service;

  public H5DownloadService(DownloadService service) {
    this.service = service;
  }

  private String getFilePath(String name) {
    // The cache directory string is joined directly to the name, so it must end with a separator;
    // e.g. "/c/" and "news" give "/c/news.zip".
    return Container.getWebCache() + name + ".zip";
  }

  /**
   * Streams the file through MD5 in 8 KB chunks. A null or blank expected value counts as a match,
   * so packages without an md5 are accepted unchecked.
   */
  private static boolean matchesMd5(String path, String expected) throws IOException {
    if (expected == null || expected.trim().isEmpty()) {
      return true;
    }
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IOException(e);
    }
    InputStream in = new FileInputStream(path);
    try {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        digest.update(buffer, 0, n);
      }
    } finally {
      in.close();
    }
    StringBuilder sb = new StringBuilder();
    // Each byte becomes two lowercase hex digits, high nibble first; e.g. 0x3A gives "3a", so the
    // 16 digest bytes yield 32 characters.
    for (byte b : digest.digest()) {
      sb.append(Character.forDigit((b >> 4) & 0xf, 16));
      sb.append(Character.forDigit(b & 0xf, 16));
    }
    // The comparison trims and ignores case, so "3A..." and " 3a... " both match "3a...".
    return sb.toString().equalsIgnoreCase(expected.trim());
  }

  public Observable<Void> download() {

    return Observable.fromCallable(new Callable<Map<String, UpdateInfo>>() {
      @Override
      public Map<String, UpdateInfo> call() throws Exception {
        return UpdateRecord.readFile();
      }
    }).flatMap(new Func1<Map<String, UpdateInfo>, Observable<Map.Entry<String, UpdateInfo>>>() {
      @Override
      public Observable<Map.Entry<String, UpdateInfo>> call(Map<String, UpdateInfo> map) {
        return Observable.from(map.entrySet());
      }
    }).filter(new Func1<Map.Entry<String, UpdateInfo>, Boolean>() {
      @Override
      public Boolean call(Map.Entry<String, UpdateInfo> entry) {
        return entry.getValue().needDownload();
      }
    }).flatMap(new Func1<Map.Entry<String, UpdateInfo>, Observable<Void>>() {
      @Override
      public Observable<Void> call(final Map.Entry<String, UpdateInfo> entry) {
        final String url = entry.getValue().getPackageInfo().getUrl();

        Timber.d("Download: %s %s %s", entry.getKey(),
            entry.getValue().getPackageInfo().getVersion(), url);

        // flatMap subscribes to every package download without waiting for the earlier ones; each
        // download emits the path where the file was saved.
        return service.download(url, getFilePath(entry.getKey())).flatMap(new Func1<String, Observable<Void>>() {
          @Override
          public Observable<Void> call(String s) {
            try {
              if (!matchesMd5(s, entry.getValue().getPackageInfo().getMd5())) {
                new File(s).delete();
                throw new IOException("Package md5 mismatch: " + entry.getKey());
              }
              // The stored path is what needInstall later checks for an existing file.
              UpdateRecord.update(entry.getKey(), UpdateRecord.DOWNLOAD_SUCCESS, s);
              return Observable.empty();
            } catch (IOException e) {
              // Exceptions.propagate wraps the checked IOException so that it can leave the Func1
              // and reach the subscriber as onError.
              throw Exceptions.propagate(e);
            }
          }
        });
      }
    });
  }
}
