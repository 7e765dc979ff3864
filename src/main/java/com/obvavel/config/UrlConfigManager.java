/*
 * Keeps a URL configuration in the "url_json" shared-preferences store, taken from the bundled
 * asset url.json or from a remote H5 SDK switch response. Only the "packageList" array is kept, as
 * a string set, together with a saved flag and the app version code. checkUpdate reloads the asset
 * when needsUpdate reports nothing saved or a newer app version. It then queries the remote
 * service on a new thread, writing "h5Switch" to the "h5sdk" store and saving the remote
 * properties through the same path. getPackageList reads the stored set back.
 */
package com.obvavel.config;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenlavel.android.net.Venus;
import com.google.gson.Gson;
import com.obvavel.api.aftersale.AppConfigService;
import com.obvavel.api.data.H5SdkInfoData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

public class UrlConfigManager {
    private Context context;
    /**
     * The shared instance; it is created on the first getInstance call and kept from then on.
     */
    private static UrlConfigManager instance;

    private UrlConfigManager() {
    }

    /**
     * This constructor is public, so an instance built here is separate from the one getInstance
     * holds.
     */
    public UrlConfigManager(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept in the shared instance, and later calls ignore their
     * argument.
     */
    public static synchronized UrlConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new UrlConfigManager(context);
        }
        return instance;
    }

    /**
     * Each readLine result is appended without its line terminator, so the returned JSON has no
     * line breaks. It returns null when context is null or when opening or reading the asset
     * throws IOException.
     */
    public String readUrlJson() {
        String jsonStr = null;
        if (context == null) {
            return null;
        }
        try {
            InputStream is = context.getAssets().open("url.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            jsonStr = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }


    /**
     * The store is cleared only after urlJson parses as a JSON object. Unparseable input therefore
     * leaves the earlier entries in place and does not set the saved flag.
     */
    public void saveUrlJson(String urlJson) {
        JSONObject packageObject = null;
        try {
            packageObject = new JSONObject(urlJson);
            SPUtils.getInstance("url_json").clear(true);
            JSONArray packageArray = null;
            // A missing or non-array packageList only skips writing the set; the store stays
            // cleared and the saved flag is still set.
            try {
                packageArray = packageObject.getJSONArray("packageList");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (packageArray != null) {
                Set<String> packageSet = new HashSet<>();
                for (int k = 0; k < packageArray.length(); k++) {
                    // optString turns each element into a string, with "" as the fallback.
                    // Duplicate entries collapse into one in the set.
                    packageSet.add(packageArray.optString(k, ""));
                }
                SPUtils.getInstance("url_json").put("package_list", packageSet);
            }

            SPUtils.getInstance("url_json").put("url_info_save_status", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the version is recorded even when parsing failed. In that
        // case the saved flag is unset, and needsUpdate still returns true next time.
        SPUtils.getInstance("url_json").put("appVersionCode", AppUtils.getAppVersionCode());
    }

    public void checkUpdate() {
        // The asset is reloaded on the caller's thread before the network check starts.
        if (needsUpdate()) {
            saveUrlJson(readUrlJson());
        }

        // ImmediateScheduler on both sides makes the request and all three callbacks run on this
        // new thread, not on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Venus.create(AppConfigService.class).getH5SdkSwitch("111")
                        .subscribeOn(rx.internal.schedulers.ImmediateScheduler.INSTANCE)
                        .observeOn(rx.internal.schedulers.ImmediateScheduler.INSTANCE)
                        .subscribe(new Observer<H5SdkInfoData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.d("检查更新接口调用失败！" + e.getMessage());
                                // When the request fails, the switch is stored as "1".
                                SPUtils.getInstance("h5sdk").put("h5Switch", "1");
                            }

                            @Override
                            public void onNext(H5SdkInfoData h5SdkInfoData) {
                                LogUtils.d("检查更新完成" + new Gson().toJson(h5SdkInfoData));
                                if (h5SdkInfoData != null) {
                                    SPUtils.getInstance("h5sdk").put("h5Switch", h5SdkInfoData.h5Switch);
                                    if (h5SdkInfoData.h5VersionProperties != null) {
                                        // The remote properties are turned back into JSON and sent
                                        // through saveUrlJson. When that JSON parses, the
                                        // asset-derived entries are cleared and replaced.
                                        saveUrlJson(new Gson().toJson(h5SdkInfoData.h5VersionProperties));
                                    }
                                }
                            }
                        });
            }
        }).start();
    }

    /**
     * An update is needed when nothing was saved yet or the running app version is newer than the
     * one saveUrlJson stored in "url_json".
     */
    public boolean needsUpdate() {
        // getInt falls back to 0, so a missing stored version counts as older. For example, app
        // version 5 against stored 3 returns true.
        return !SPUtils.getInstance("url_json").getBoolean("url_info_save_status") || AppUtils.getAppVersionCode() > SPUtils.getInstance("url_json").getInt("appVersionCode", 0);
    }

    public Set<String> getPackageList() {
        // Returns an empty set when no package list was saved.
        return SPUtils.getInstance("url_json").getStringSet("package_list", new HashSet<>());
    }

}
