package com.zenlavel.android.h5;

import android.content.Context;

import timber.log.Timber;

import com.zenlavel.android.common.Closer;
import com.zenlavel.android.common.Files;
import com.zenlavel.android.common.Preconditions;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Installs one named H5 app into the shared web root. installBuildIn copies the bundled asset zip
 * into the web cache and hands its path to install. install removes the app's previous directory,
 * unpacks every zip entry under the web root, reads the app's h5cfg.txt as a JSON string map and
 * passes each pair to H5Config.updateOrInsert. Any error removes the app directory again, and the
 * zip is deleted whether the install succeeds or fails. Container.init must have run first, since
 * this code reads its paths and Gson.
 */
class H5App {
    // 应用配置文件名称
    private static final String APP_CONFIG_FILE_NAME = "h5cfg.txt";

    private String name;
    private String appHome;
    private String appConfig;

    /**
     * Example: name news gives appHome <webRoot>news/ and appConfig <webRoot>news/h5cfg.txt, both
     * fixed at construction.
     */
    H5App(String name) {
        Preconditions.checkNotNull(name);
        this.name = name;
        this.appHome = Container.getWebRoot() + this.name + File.separator;
        this.appConfig = this.appHome + APP_CONFIG_FILE_NAME;
    }

    private void clean(String fileName) {
        File file = new File(fileName);
        if(file.exists() && !file.delete()) {
            Timber.e("Delete failed：%s", file.getPath());
        }
    }

    /**
     * Reads assets/h5app/<name>.zip and writes it to <webCache><name>.zip, replacing an older
     * copy. If that copy cannot be deleted or the new file cannot be created, the source is closed
     * and an IOException is thrown. The returned absolute path is what install later deletes.
     */
    private String copyToCache(Context context) throws IOException{
        // 从应用读入初装包
        BufferedSource source = Okio.buffer(
                Okio.source(
                        context.getAssets().open(
                                Container.H5_APP_ASSETS_DIR + File.separator + this.name + ".zip")));

        // 初装包写入应用缓存
        Closer closer = Closer.create();
        closer.register(source);
        File file = new File(Container.getWebCache() + this.name + ".zip");
        if(file.exists()) {
            Timber.d("Delete: %s", file.getPath());
            if (!file.delete()) {
                closer.close();
                throw new IOException("Delete error: " + file.getPath());
            }
        }

        if(!file.createNewFile()) {
            closer.close();
            throw new IOException("Create new file error: " + file.getPath());
        }
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        closer.register(sink);
        try {
            sink.writeAll(source);
            sink.flush();
        } catch (IOException e) {
            throw e;
        } finally {
            // close runs in finally, so the registered source and sink are released whether
            // writeAll succeeds or throws.
            closer.close();
        }

        // 返回应用缓存目录中的初装包文件名
        return file.getAbsolutePath();
    }

    /**
     * 应用配置文件：h5cfg.txt
     */
    private Observable<File> getAppConfig() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File file = new File(appConfig);
                // A missing file, or a directory with that name, ends the config read with
                // FileNotFoundException and so fails the whole install.
                if(!file.exists() || file.isDirectory()) {
                    throw new FileNotFoundException(APP_CONFIG_FILE_NAME + " not found");
                }
                return file;
            }
        });
    }

    private Observable<File> getInstallFile(final String filePath) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                File file = new File(filePath);
                if(!file.exists() || file.isDirectory()) {
                    throw new IOException("File not found: " + filePath);
                }
                return file;
            }
        });
    }

    private Observable<Map<String, String>> readAppConfig() {
        // One closer is made per readAppConfig call and closed when the stream terminates, after
        // Gson has read the file. Checked exceptions from opening or parsing are rethrown
        // unchecked by Exceptions.propagate so they reach onError. The file is expected to be a
        // JSON object with string values, such as {"k":"v"}.
        final Closer closer = Closer.create();
        return getAppConfig()
        .map(new Func1<File, Map<String, String>>() {
            @Override
            public Map<String, String> call(File configFile) {
                try {
                    Reader cfgInput = closer.register(
                            new InputStreamReader(
                                    closer.register(
                                            new FileInputStream(configFile))));
                    Map<String, String> map = Container.getGson()
                            .fromJson(cfgInput,
                                    new TypeToken<HashMap<String, String>>() {}.getType());
                    return map;
                } catch (Exception e) {
                    throw Exceptions.propagate(e);
                }
            }
        })
        .doOnTerminate(new Action0() {
            @Override
            public void call() {
                closer.close();
            }
        });
    }

    private void uninstall() {
        Files.deleteContentsAndDir(new File(appHome));
    }

    /**
     * 解压：即将H5包zip文件解压，安装到本地目录中。这个步骤也就是H5包安装的后半边。
     */
    private Observable<Void> unzip(final File zipFile) {
        // Although doOnTerminate sits before flatMap, the streams close only after unpacking. The
        // inner unzip runs synchronously inside flatMap's onNext, before fromCallable's completion
        // reaches doOnTerminate. An asynchronous inner step would close the stream while entries
        // are still being read.
        final Closer closer = Closer.create();
        return Observable.fromCallable(new Callable<ZipInputStream>() {
            @Override
            public ZipInputStream call() throws Exception {
                return closer.register(
                        new ZipInputStream(
                            closer.register(
                                new BufferedInputStream(
                                    closer.register(
                                        new FileInputStream(zipFile))))));
            }
        })
        .doOnTerminate(new Action0() {
            @Override
            public void call() {
                closer.close();
            }
        })
        .flatMap(new Func1<ZipInputStream, Observable<Void>>() {
            @Override
            public Observable<Void> call(ZipInputStream zipInputStream) {
                return unzip(zipInputStream);
            }
        });
    }

    private Observable<Void> unzip(final ZipInputStream zin) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ZipEntry entry;
                // Entries are written under the web root, not appHome, so the zip must keep its
                // files in a top-level folder named after the app; e.g. entry news/index.html
                // lands at <webRoot>news/index.html, where getLocalWebUri and appConfig look.
                while((entry = zin.getNextEntry()) != null) {
                    unzipEntry(zin, entry, Container.getWebRoot());
                }
                return null;
            }
        });
    }

    private void unzipEntry(ZipInputStream zipInputStream,
                            ZipEntry entry,
                            String outputDirectory) throws IOException {
        byte [] b = new byte[1024];    // 缓冲区
        int len = 0;

        // Example: entry ../other/x resolves outside the web root and is rejected. The separator
        // added to the root also rejects a sibling such as ../h5content2/x and an entry that
        // resolves to the root itself.
        File entryFile = new File(outputDirectory + entry.getName());
        // 条目路径不得超出输出目录
        if(!entryFile.getCanonicalPath().startsWith(
                new File(outputDirectory).getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid entry path for H5 App: " + entry.getName());
        }
        // Parent directories of a file entry are made here because a zip need not list a directory
        // entry before the files inside it.
        if(!entry.isDirectory() && !entryFile.getParentFile().isDirectory()) {
            entryFile.getParentFile().mkdirs();
        }
        // For a file entry, createNewFile returns false when the file already exists, e.g. for a
        // repeated entry, and that entry's bytes are then skipped rather than overwritten.
        if(entry.isDirectory()) {
            if(!entryFile.mkdirs()) {
                throw new IOException("Make directories for H5 App failed: " + entryFile.getPath());
            }
        } else if(entryFile.createNewFile()) {
            // 处理结束时释放输出流
            Closer closer = Closer.create();
            try {
                BufferedOutputStream output = closer.register(
                        new BufferedOutputStream(
                                closer.register(
                                        new FileOutputStream(entryFile))));
                // read returns -1 at the end of the current entry, not of the whole zip, so this
                // loop copies exactly one entry in 1024-byte chunks.
                while ((len = zipInputStream.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                output.flush();
            } finally {
                closer.close();
            }
        }
    }

    private Observable<Void> updateCfg() {
        return readAppConfig()
        .flatMap(new Func1<Map<String, String>,  Observable<Map.Entry<String, String>>>() {
            @Override
            public Observable<Map.Entry<String, String>> call(Map<String, String> stringStringMap) {
                return Observable.from(stringStringMap.entrySet());
            }
        })
        .flatMap(new Func1<Map.Entry<String, String>, Observable<Void>>() {
            @Override
            public Observable<Void> call(Map.Entry<String, String> stringEntry) {
                return H5Config.updateOrInsert(
                        stringEntry.getKey(),
                        stringEntry.getValue());
            }
        });
    }

    public String getName() {
        return name;
    }

    public Observable<Void> install(final String zip) {
        return getInstallFile(zip)
        .map(new Func1<File, File>() {
            @Override
            public File call(File file) {
                // Clearing appHome before unpacking keeps files from an earlier version out of the
                // new install.
                uninstall();
                return file;
            }
        })
        .flatMap(new Func1<File, Observable<Void>>() {
            @Override
            public Observable<Void> call(File file) {
                return unzip(file);
            }
        })
        .flatMap(new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return updateCfg();
            }
        })
        .doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 安装失败：清除已安装的所有文件
                uninstall();
            }
        })
        .doOnTerminate(new Action0() {
            // doOnTerminate runs on both completion and error, so the cached zip is removed in
            // either case; clean only logs a failed delete.
            @Override
            public void call() {
                // 清除缓存中的zip文件
                clean(zip);
            }
        });
    }

    public Observable<Void> installBuildIn(final Context context) {
        // Copy errors reach onError before install is subscribed, so install's uninstall and zip
        // cleanup do not run for them.
        return Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return copyToCache(context);
                }
            })
            .flatMap(new Func1<String, Observable<Void>>() {
                @Override
                public Observable<Void> call(String fileName) {
                    return install(fileName);
                }
            });
    }
}
