/*
 * Persists a map from app key to UpdateInfo as JSON in up.txt under the web root, with a static
 * cache. readFile parses the file once, creating an empty file when none exists, and returns the
 * cache after that. writeFile serializes a whole map under the write lock and then makes it the
 * cache. insertOrUpdate and update are synchronized on the class; each copies the current map,
 * changes one entry and writes the copy back, so those two cannot overwrite each other's change.
 */
package com.zenlavel.android.h5;

import timber.log.Timber;

import com.zenlavel.android.common.Closer;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import rx.Observable;

/**
 * Store H5 packages update info.
 */
final class UpdateRecord {
  public static final int WAITING_FOR_DOWNLOAD = 0;
  public static final int DOWNLOAD_SUCCESS = 1;
  public static final int INSTALL_SUCCESS = 2;
  private static final String RECORD_FILE = "up.txt";
  /**
   * Null until the first readFile or writeFile; after that, readFile returns it without reading
   * the file.
   */
  private static Map<String, UpdateInfo> cached = null;
  /**
   * Built once at class load by plain concatenation, so the web root string must end with a
   * separator.
   */
  private static String recordFilePath = Container.getWebRoot() + RECORD_FILE;
  private static ReadWriteLock lock = new ReentrantReadWriteLock();

  private UpdateRecord() {
  }

  public static synchronized void insertOrUpdate(String id, H5PackageInfo info)
      throws IOException {
    // The copy leaves the cached map untouched until writeFile replaces it.
    Map<String, UpdateInfo> map = new HashMap<>(readFile());

    map.put(id, new UpdateInfo(info));

    writeFile(map);
  }

  public static Observable<Map<String, UpdateInfo>> read() {
    return Observable.fromCallable(new Callable<Map<String, UpdateInfo>>() {
      @Override
      public Map<String, UpdateInfo> call() throws Exception {
        return readFile();
      }
    });
  }

  public static Map<String, UpdateInfo> readFile() throws IOException {
    if (cached != null) {
      return cached;
    }

    File file = new File(recordFilePath);
    Closer closer = Closer.create();
    try {
      lock.readLock().lock();
      // Gson returns null for an empty file, such as the one created below, and that becomes an
      // empty mutable map.
      cached = Container.getGson().fromJson(closer.register(new InputStreamReader(closer.register(new FileInputStream(file)))),
          new TypeToken<Map<String, UpdateInfo>>() {
          }.getType());
      if (cached == null) {
        cached = new HashMap<>();
      }

      return cached;
    } catch (FileNotFoundException e) {
      Timber.d(e, "No up.txt file, create");
      if (file.createNewFile()) {
        cached = new HashMap<>();
      } else {
        throw new IOException("Create up.txt error");
      }
      return cached;
    } finally {
      closer.close();
      lock.readLock().unlock();
    }
  }

  public static synchronized void update(String id, @Status int status, String filePath)
      throws IOException {
    Map<String, UpdateInfo> map = new HashMap<>(readFile());

    // An unknown id changes nothing but is still written. INSTALL_SUCCESS removes the entry, and
    // any other status sets status and path on the existing UpdateInfo object, which the cached
    // map also holds.
    if (map.get(id) != null) {
      if (status == INSTALL_SUCCESS) {
        map.remove(id);
      } else {
        map.get(id).setStatus(status);
        map.get(id).setFilePath(filePath);
      }
    }

    writeFile(map);
  }

  private static void writeFile(Map<String, UpdateInfo> updateInfoMap) throws IOException {
    File file = new File(recordFilePath);

    if (!file.exists() || file.isDirectory()) {
      if (!file.createNewFile()) {
        throw new IOException("Create 'up.txt' error: " + file.getPath());
      }
    }

    Closer closer = Closer.create();
    try {
      lock.writeLock().lock();
      // Opened without append, so the file ends up holding only the new JSON.
      FileOutputStream outputStream = closer.register(new FileOutputStream(file));
      outputStream.write(Container.getGson().toJson(updateInfoMap,
          new TypeToken<Map<String, UpdateInfo>>() {
          }.getType()).getBytes());
      outputStream.flush();
      // The cache takes the map only after a successful write and flush.
      cached = updateInfoMap;
    } finally {
      closer.close();
      lock.writeLock().unlock();
    }
  }

  /**
   * Source-only marker for int values that hold one of the three status constants above.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Status {
  }
}
