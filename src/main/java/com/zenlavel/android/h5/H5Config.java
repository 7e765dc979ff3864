/*
 * Keeps a name-to-version map of H5 apps as JSON in the file at Container.getWebConfig(), with a
 * static in-memory copy. readFile loads the file once under the shared read lock and afterwards
 * returns the cached map, and read wraps that call in an Observable. updateOrInsert copies the
 * current map, puts one entry and writes the whole copy back through saveH5AppConfig, which holds
 * the write lock and then makes the written map the cache.
 */
package com.zenlavel.android.h5;

import timber.log.Timber;

import com.zenlavel.android.common.Closer;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okio.BufferedSink;
import okio.Okio;

import rx.Observable;
import rx.functions.Func1;

final class H5Config {
  /**
   * Shared by readFile and saveH5AppConfig so that a read and a write of the config file do not
   * overlap.
   */
  private static ReadWriteLock lock = new ReentrantReadWriteLock();

  /**
   * Null until the first readFile or save; once set, readFile returns it without touching the
   * file.
   */
  private static Map<String, String> cached = null;

  private H5Config() {
  }

  public static Observable<Map<String, String>> read() {
    return Observable.fromCallable(new Callable<Map<String, String>>() {
      @Override
      public Map<String, String> call() throws Exception {
        return readFile();
      }
    });
  }

  public static Map<String, String> readFile() throws IOException {
    if (cached != null) {
      return cached;
    }

    Closer closer = Closer.create();
    try {
      lock.readLock().lock();
      File file = new File(Container.getWebConfig());
      if (file.exists() && !file.isDirectory()) {
        // Gson can return null here, for example for an empty file; the check below turns that
        // into an empty map.
        cached = Container.getGson().fromJson(closer.register(
                new InputStreamReader(closer.register(new FileInputStream(file)))),
            new TypeToken<Map<String, String>>() {
            }.getType());
      }

      if (cached == null) {
        // A missing file also ends here, so callers get a non-null, immutable empty map.
        cached = Collections.emptyMap();
      }

      return cached;
    } finally {
      closer.close();
      lock.readLock().unlock();
    }
  }

  private static Observable<Void>
  saveH5AppConfig(final Map<String, String> content) {

    return Observable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        Closer closer = Closer.create();
        try {
          lock.writeLock().lock();
          File file = new File(Container.getWebConfig());
          if (!file.exists() || file.isDirectory()) {
            if (!file.createNewFile()) {
              throw new IOException("Create 'cfg.txt' file error: " + file.getPath());
            }
          }
          // Okio.sink(file) opens the file without appending, so the old JSON is replaced rather
          // than extended.
          BufferedSink sink = Okio.buffer(closer.register(Okio.sink(file)));
          sink.write(Container.getGson().toJson(content).getBytes());
          sink.flush();

          // The cache takes the new map only after the flush succeeds, so a failed write leaves
          // the previous cache in place.
          cached = content;
          Timber.d("Write to cfg.txt: %s", file);
        } finally {
          closer.close();
          lock.writeLock().unlock();
        }

        return null;
      }
    });
  }

  public static Observable<Void>
  updateOrInsert(final String name, final String version) {
    return read().map(new Func1<Map<String, String>, Map<String, String>>() {
      @Override
      public Map<String, String> call(Map<String, String> map) {
        // A copy is needed because the incoming map may be the cache or the immutable empty map;
        // e.g. {} plus ("news", "2") gives {news=2}.
        Map<String, String> newMap = new HashMap<>(map);
        newMap.put(name, version);
        return newMap;
      }
    }).flatMap(new Func1<Map<String, String>, Observable<Void>>() {
      @Override
      public Observable<Void> call(Map<String, String> map) {
        return saveH5AppConfig(map);
      }
    });
  }
}
