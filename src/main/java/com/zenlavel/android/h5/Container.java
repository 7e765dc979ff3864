/*
 * Prepares local storage for H5 web apps and starts their first install and update. init must run
 * before anything else here. It sets the static paths and Gson that H5App and getLocalWebUri read,
 * and creates the web root and cache directories. Then, on an IO thread, it installs every zip
 * bundled under the h5app assets folder when the stored version differs from the app's version
 * code. Only after those installs end does it ask H5PackageService to check for updates, and the
 * results arrive on the main thread, where they are only logged.
 */
package com.zenlavel.android.h5;

import android.content.Context;

import timber.log.Timber;

import com.zenlavel.android.common.App;
import com.zenlavel.android.common.Preferences;
import com.zenlavel.android.net.DownloadService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class Container {
    static final  String H5_APP_ASSETS_DIR   = "h5app";
    // WEB应用根目录名称
    private final static String LOCAL_WEB_ROOT  = "h5content";
    // 预置应用缓存目录
    private final static String LOCAL_WEB_CACHE = "h5cache";
    // 内置应用配置文件名称
    private final static String H5_APP_CONFIG_FILE = "cfg.txt";
    // 保存内置应用已安装版本信息的属性名
    private final static String BUILD_IN_APP_INSTALLED_VERSION = "com.zenlavel.android.h5.version";

    /**
     * All four stay null until init sets them; webRoot and webCache end with a separator so H5App
     * can append an app or zip name directly.
     */
    private static Gson gson;
    private static String webCache;
    private static String webConfig;
    private static String webRoot;

    private Container() {

    }

    /**
     * Emits the name of each .zip found under assets/h5app with the extension removed; replace
     * removes every occurrence of .zip, not only the suffix. An IOException from listing the
     * assets arrives as onError.
     */
    private static Observable<String> getBuildInApps(final Context context) {
        return Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                return Arrays.asList(context.getAssets().list(H5_APP_ASSETS_DIR));
            }
        })
        .flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> list) {
                return Observable.from(list);
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return s != null && !s.isEmpty() && s.endsWith(".zip");
            }
        })
        .map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                // 将文件名称 xxxx.zip 变成 xxxx
                return s.replace(".zip", "");
            }
        });
    }

    static Gson getGson() {
        return gson;
    }

    /**
     * 获取本地网站地址
     * @param appName 应用名称
     */
    public static String getLocalWebUri(String appName) {
        return  new StringBuilder()
                .append("file://")
                .append(Container.getWebRoot())
                .append(appName)
                .append(File.separator)
                .append("index.html")
            .toString();
    }

    static String getWebCache() {
        return webCache;
    }

    static String getWebConfig() {
        return webConfig;
    }

    static String getWebRoot() {
        return webRoot;
    }

    public static void  init(final Context context) {
        webRoot = context.getApplicationContext().getFilesDir() + File.separator + LOCAL_WEB_ROOT
                + File.separator;
        webConfig = webRoot  + H5_APP_CONFIG_FILE ;
        webCache = context.getApplicationContext().getCacheDir() + File.separator + LOCAL_WEB_CACHE + File.separator;
        gson = new GsonBuilder().setPrettyPrinting().create();
        Preferences.init(context);

        // Make sure web root directory and web cache directory exist
        File file = new File(webRoot);
        // If the web root cannot be made, init stops here and skips the cache directory, the
        // install and the update check; a failure to make the cache directory below is only
        // logged.
        if(!file.isDirectory()) {
            Timber.d("Create local web root path: %s", file.getPath());
            if (!file.mkdirs()) {
                Timber.w("Create local web root path error: %s", file.getPath());
                return;
            }
        }
        file = new File(webCache);
        if(!file.isDirectory()) {
            Timber.d("Create h5 app cache path: %s", file.getPath());
            if (!file.mkdirs()) {
                Timber.e("Create h5 app cache path error: %s", file.getPath());
            }
        }

        // toList holds back the update check until every built-in install has finished; when
        // nothing needs installing the empty stream still yields an empty list, so the check runs.
        // An install error skips the check and goes to onError.
        installBuildIn(context.getApplicationContext())
            .toList()
            .flatMap(new Func1<List<Void>, Observable<Void>>() {
                @Override
                public Observable<Void> call(List<Void> voids) {
                    return new H5PackageService(
                            new H5DownloadService(
                                    new DownloadService()))
                            .checkAndUpdate();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("H5 App container init completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "H5 App container init error");
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    private static Observable<Void> installBuildIn(final Context context) {
        // The version is stored in doOnCompleted, which runs only after all installs succeed;
        // after an error nothing is stored, so a later init tries the install again.
        if(!isInstalled(context)) {
            return getBuildInApps(context)
                .flatMap(new Func1<String, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(String s) {
                        Timber.d("Install H5 App: %s", s);
                        return new H5App(s).installBuildIn(context);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Preferences.put(
                                BUILD_IN_APP_INSTALLED_VERSION,
                                App.getVersionCode(context)
                        );
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Install H5 App error");
                    }
                });
        }
        return Observable.empty();
    }

    private static boolean isInstalled(Context context) {
        // A missing preference reads as 0: with version code 12 the first launch compares 12 to 0
        // and installs, while a stored 12 skips the install until the version code changes.
        return App.getVersionCode(context) ==
                Preferences.get(
                        BUILD_IN_APP_INSTALLED_VERSION, Integer.valueOf(0)
                ).intValue();
    }
}
