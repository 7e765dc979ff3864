package com.obvavel.config;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.PathUtils;
import com.zenlavel.android.common.Strings;
import com.zenlavel.android.net.DownloadService;
import com.google.gson.Gson;
import com.obvavel.api.data.UpdateModuleInfo;
import com.obvavel.config2.H5UrlConfig;
import com.obvavel.network.json.BaseParams;
import com.obvavel.network.json.OrderParams;
import com.obvavel.log.LogReporter;
import com.obvavel.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.internal.schedulers.ImmediateScheduler;

public class H5ModuleManager {

    /**
     * Set to true only inside the runnable that notifyReady posts, after the broadcast is sent;
     * nothing in this class resets it.
     */
    public static boolean h5Ready = false;

    /**
     * Built from the context of the first getInstance call; contexts passed in later calls are
     * ignored.
     */
    private static H5ModuleManager instance;

    private Context context;
    private H5ModuleListener listener;
    private File filesDir;
    /**
     * Root for install.json, update.json, the copied asset zip and the download cache.
     */
    private File h5Root;
    private File modulesDir;
    /**
     * Together with dcsoSigninIndex, isInstalled requires this file to exist before it treats the
     * bundle as extracted.
     */
    private File dataStatisticsIndex;
    private File dcsoSigninIndex;

    /**
     * Set by notifyReady's posted runnable; the forced-update timeout reads it together with
     * updating to decide whether to fall back to a normal start.
     */
    private boolean started = false;
    /**
     * True only while applyLocalUpdates is replacing module directories.
     */
    private boolean updating = false;

    /**
     * Keyed by module identifier, with one entry per module that still needs or has received an
     * update; mirrored to update.json. It stays null until mergeUpdateState runs, so
     * isAllModulesReady and downloadUpdates depend on that call.
     */
    private Map<String, ModuleState> moduleStates;
    /**
     * Module identifier mapped to its installed version, loaded from install.json and rewritten
     * after each local install.
     */
    private Map<String, Integer> installedVersions;
    /**
     * Held around each applyUpdates call made from initModules.
     */
    public static final Object syncLock = new Object();
    /**
     * 0 means a normal update. Any other value makes applyUpdates wait up to 6 seconds before
     * notifying. Only the value 1 lets downloadUpdates install immediately once every download is
     * verified.
     */
    private int updateMode;

    private List<UpdateModuleInfo> updateModules;
    /**
     * Bound to the main looper, so every listener callback and the 6 second timeout run on the UI
     * thread.
     */
    private Handler handler;

    /**
     * status is 0 while the zip still has to be downloaded and 1 once the file at filePath has
     * passed the MD5 check.
     */
    public class ModuleState {
        public int version;
        public String url;
        public String md5;
        public int status;
        public String filePath;
    }

    /**
     * Only computes paths; nothing is created on disk until initModules runs.
     */
    private H5ModuleManager(final Context context) {
        this.context = context;
        filesDir = context.getFilesDir();
        h5Root = new File(filesDir, "h5root");
        modulesDir = new File(h5Root, "modules");
        handler = new Handler(this.context.getMainLooper());
        dataStatisticsIndex = new File(modulesDir, "dataStatistics/index.html");
        dcsoSigninIndex = new File(modulesDir, "dcsoSignin/index.html");
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized H5ModuleManager getInstance(Context context) {
        if (instance == null) {
            instance = new H5ModuleManager(context);
        }

        return instance;
    }

    /**
     * Each call starts a new thread. Because initModules is synchronized on this instance,
     * repeated calls run one after another rather than in parallel.
     */
    public void init(H5ModuleListener listener) {
        this.listener = listener;
        new Thread(new Runnable() {
            public void run() {
                initModules();
            }
        }).start();
    }

    public String getModulesDirPath() {
        return modulesDir.toString();
    }

    /**
     * Resolves fileName against h5Root and joins the lines without separators, which is enough for
     * the single-object JSON files stored here. A missing file throws rather than returning empty.
     */
    public String readH5File(String fileName) throws IOException {
        File decodeFile = new File(h5Root, fileName);
        BufferedReader br = new BufferedReader(new FileReader(decodeFile));
        String line = "";
        StringBuilder datas = new StringBuilder();
        while ((line = br.readLine()) != null) {
            datas.append(line);
        }
        br.close();
        return datas.toString();
    }

    /**
     * Creates missing parent directories and overwrites any existing file. The bytes use the
     * platform default charset.
     */
    public void writeFile(String content, String fileName) throws IOException {
        File outStatesFile = new File(h5Root, fileName);
        outStatesFile.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(outStatesFile);
        fos.write(content.getBytes());
        fos.flush();
        fos.close();
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. Failed deletes
     * are ignored.
     */
    private void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Compares canonical paths so that entry names such as "../install.json", which would resolve
     * to h5root/install.json outside modules, throw instead of being written. An entry that
     * resolves to outputPath itself is allowed.
     */
    private File entryFile(File outputPath, String name) throws IOException {
        File file = new File(outputPath, name);
        String base = outputPath.getCanonicalPath();
        String target = file.getCanonicalPath();
        if (!target.equals(base) && !target.startsWith(base + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + name);
        }
        return file;
    }

    /**
     * Each read returns -1 at the end of the current entry, so the inner loop copies exactly one
     * entry's bytes before getNextEntry moves on.
     */
    private void unzip(File zipFile, File outputPath) throws IOException {
        byte[] buffer = new byte[1024];
        int count;
        ZipInputStream zipin = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry entry;
        while ((entry = zipin.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                entryFile(outputPath, entry.getName()).mkdir();
            } else {
                File newFile = entryFile(outputPath, entry.getName());
                newFile.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(newFile);
                while ((count = zipin.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
            }
        }
    }

    /**
     * Rebuilds both maps from the JSON strings, then handles each server module in turn. Example:
     * install.json holds dataStatistics=4 and the server offers version 5 with md5 "abc". An
     * existing entry with status 1, version 5 and md5 "abc" is kept as downloaded; otherwise it is
     * replaced by a pending entry with status 0. A server version of 4 or lower, or a module
     * missing from install.json, removes the entry. Entries in update.json for modules the server
     * does not list stay as they are.
     */
    private void mergeUpdateState(String installStateData,
                                  String statesData,
                                  List<UpdateModuleInfo> updateModules) {
        installedVersions = parseVersions(installStateData);
        moduleStates = parseModuleStates(statesData);

        for (UpdateModuleInfo moduleInfo : updateModules) {
            String moduleName = moduleInfo.identifier;
            if (installedVersions.get(moduleName) == null || installedVersions.get(moduleName) >= moduleInfo.version) {
                moduleStates.remove(moduleName);
                continue;
            } else {
                // Skipping here keeps a zip that was already downloaded and verified, so it is
                // neither fetched again nor reset to pending.
                if (moduleStates.get(moduleName) != null && moduleStates.get(moduleName).status == 1
                        && moduleStates.get(moduleName).version == moduleInfo.version && moduleStates.get(moduleName).md5.equals(moduleInfo.md5)) {
                    continue;
                }
                ModuleState moduleState = new ModuleState();
                moduleState.version = moduleInfo.version;
                moduleState.md5 = moduleInfo.md5;
                moduleState.status = 0;
                moduleState.url = moduleInfo.updateUrl;
                moduleStates.put(moduleName, moduleState);
            }
        }

        // A failed write is only logged; the in-memory map still drives the rest of this run.
        try {
            writeFile(toStateJson(moduleStates), "update.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty update list goes straight to ready. If a JSON file cannot be read its string
     * stays null: parseModuleStates turns null into an empty map, and parseVersions returns
     * whatever it parsed before failing.
     */
    private void applyUpdates(List<UpdateModuleInfo> updateModules) {
        if (updateModules == null || updateModules.size() == 0) {
            notifyReady();
            return;
        }
        String installstateData = null;
        try {
            installstateData = readH5File("install.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String statesData = null;
        try {
            statesData = readH5File("update.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        //合并更新文件和安装文件

        mergeUpdateState(installstateData, statesData, updateModules);

        // While any entry is pending, the download runs on its own thread. In forced mode this
        // method returns without notifying. Trace: if the download takes longer than 6 seconds,
        // the timer sees started and updating both false, sets updateMode to 0 and notifies, and
        // downloadUpdates then skips its immediate install. In normal mode, ready is sent at once
        // and the verified zips are installed through the else branch on a later run.
        if (!isAllModulesReady()) {

            new Thread(new Runnable() {
                public void run() {
                    LogUtils.a("内置包", "开始下载--download--->");
                    downloadUpdates();
                }
            }).start();

            if (updateMode != 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.a("内置包", "强更,6s后start----->");
                        // Either flag being true means downloadUpdates is already installing or
                        // has already notified, so the timer does nothing.
                        if (!started && !updating) {
                            LogUtils.a("内置包", "强更,6s后未下载更新完成----->走正常启动");
                            updateMode = 0;
                            notifyReady();
                            return;
                        }
                        LogUtils.a("内置包", "强更,6s后正在更新文件或已经更新完成----->started:" + started + ",updating:" + updating);
                    }
                }, 6 * 1000);
                return;
            }else{

                LogUtils.a("内置包", "非强制更新--->mUpdateMode:" + updateMode);
            }

        } else {
            LogUtils.a("内置包", "存在更新 文件：shouldUpdate():" + isAllModulesReady());
            // Reached when every entry has status 1, including when the map is empty, so zips
            // verified in an earlier run are installed before ready.
            applyLocalUpdates();
        }

        notifyReady();

    }

    /**
     * Android's JSONObject.put removes a key when the value is null. A pending state with no
     * filePath is therefore written without that field, and parseModuleStates later reads it back
     * as "".
     */
    private String toStateJson(Map<String, ModuleState> states) {
        JSONObject root = new JSONObject();
        for (String key : states.keySet()) {

            ModuleState obj = new ModuleState();
            obj = states.get(key);
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("status", obj.status);
                jobj.put("version", obj.version);
                jobj.put("filePath", obj.filePath);
                jobj.put("md5", obj.md5);
                jobj.put("url", obj.url);
                root.put(key, jobj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return root.toString();
    }

    /**
     * Produces a flat object mapping each module identifier to its version, the same shape that
     * parseVersions reads.
     */
    private String toVersionJson(Map<String, Integer> states) {
        JSONObject root = new JSONObject();

        for (String key : states.keySet()) {
            try {
                root.put(key, states.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return root.toString();
    }

    /**
     * Missing fields fall back to 0 or "". A value that is not an object makes optJSONObject
     * return null, and the exception is caught by the outer handler. The map then keeps only the
     * entries parsed before that key.
     */
    private Map<String, ModuleState> parseModuleStates(String data) {
        Map<String, ModuleState> states = new HashMap<String, ModuleState>();

        try {

            if (Strings.isNullOrEmpty(data)) {
                return states;
            }
            JSONObject dataJson = new JSONObject(data);
            Iterator<String> keys = dataJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                ModuleState state = new ModuleState();
                JSONObject obj = dataJson.optJSONObject(key);
                state.status = obj.optInt("status");
                state.filePath = obj.optString("filePath");
                state.version = obj.optInt("version", 0);
                state.url = obj.optString("url");
                state.md5 = obj.optString("md5");
                states.put(key, state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return states;
    }

    /**
     * Non-numeric values become 0. Any parse failure, including null input, ends the loop and
     * returns the entries collected so far.
     */
    private Map<String, Integer> parseVersions(String data) {
        Map<String, Integer> versions = new HashMap<String, Integer>();
        try {
            JSONObject dataJson = new JSONObject(data);
            Iterator<String> keys = dataJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                versions.put(key, dataJson.optInt(key, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versions;
    }

    /**
     * Every entry is installed whatever its status. Callers only reach this when isAllModulesReady
     * holds. The module directory is deleted before unzipping so that files dropped from the new
     * zip do not remain. install.json is rewritten after each module, so modules that succeed stay
     * recorded even if a later one throws. Failures are logged and the loop moves to the next
     * entry. update.json is left in place, and the next mergeUpdateState drops entries whose
     * installed version now reaches the server version.
     */
    private void applyLocalUpdates() {
        updating = true;
        for (Map.Entry<String, ModuleState> e : moduleStates.entrySet()) {
            try {
                LogUtils.a("内置包", "正在本地更新...");
                ModuleState state = e.getValue();
                LogUtils.a("内置包", "删除模块[" + e.getKey() + "]......");
                deleteRecursively(new File(modulesDir, e.getKey()));
                LogUtils.a("内置包", "更新模块[" + e.getKey() + "]......");
                unzip(new File(state.filePath), modulesDir);
                // The previous version is read before the put only so that the log can show the
                // change, for example 4 to 5.
                int installedVersion = (installedVersions.get(e.getKey()) == null) ? 0 : installedVersions.get(e.getKey());
                installedVersions.put(e.getKey(), state.version);
                writeFile(toVersionJson(installedVersions), "install.json");

                LogUtils.a("内置包", "已更新模块["
                        + e.getKey() + "]," + installedVersion + "-->" + state.version);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        updating = false;
    }

    /**
     * Posted to the main thread; skipped when init was given no listener.
     */
    private void notifyDownloadStarted() {
        if (listener != null) {
            handler.post(new Runnable() {
                public void run() {
                    listener.onDownloadStart();
                }
            });
        }
    }

    private void notifyDownloadDone() {
        if (listener != null) {
            handler.post(new Runnable() {
                public void run() {
                    listener.onDownloadDone();
                }
            });
        }
    }

    /**
     * Returns null when install.json cannot be read; otherwise returns the parsed map, which may
     * be partial.
     */
    public Map<String, Integer> readInstalledVersions() {
        try {
            String data = readH5File("install.json");
            return parseVersions(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stored for initModules to use when it reaches applyUpdates; without it applyUpdates receives
     * null and only notifies ready.
     */
    public void setUpdateInfo(List<UpdateModuleInfo> updateModules ,int updatemode) {
        this.updateModules = updateModules;
        this.updateMode = updatemode;
    }

    /**
     * Each zip is saved as identifier_md5.zip in the cache directory, which onDownloaded later
     * splits back apart. Both schedulers are ImmediateScheduler, so subscription and callbacks run
     * on this calling thread rather than being moved to another one. notifyDownloadDone fires
     * after the loop whether or not any download failed.
     */
    public void downloadUpdates() {
        DownloadService updater = new DownloadService();
        File cacheDir = new File(h5Root, "cache/downloaded/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        notifyDownloadStarted();

        for (Map.Entry<String, ModuleState> e : moduleStates.entrySet()) {
            LogUtils.a("内置包", "正在下载更新资源[" + e.getKey() + "]......");
            final String url = e.getValue().url;
            updater.download(e.getValue().url, h5Root.toString() + "/cache/downloaded/" + e.getKey() + "_" + e.getValue().md5 + ".zip")
                    .subscribeOn(ImmediateScheduler.INSTANCE)
                    .observeOn(ImmediateScheduler.INSTANCE)
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.a("内置包", "更新包下载失败：" + e.getMessage());
                            // Clearing the cache and update.json means the next run merges from
                            // scratch with every module pending again. Other downloads in this
                            // loop still proceed.
                            deleteRecursively(new File(h5Root.toString() + "/cache/downloaded"));
                            deleteRecursively(new File(h5Root, "update.json"));
                            LogReporter.reportLog("BDTE00003",
                                    "error", "", getClass().getName(), "更新包下载失败",
                                    new Gson().toJson(BaseParams.withName(url + "_更新包下载失败：" + e.getMessage())));
                        }

                        // Not part of the Observer interface; onNext calls it with the saved file
                        // path.
                        public void onDownloadSuccess(final String path) {
                            LogUtils.a("内置包", "更新包下载成功：" + path);
                            onDownloaded(path);
                        }

                        @Override
                        public void onNext(String s) {
                            onDownloadSuccess(s);
                        }
                    });
        }

        notifyDownloadDone();

        // Only mode 1 installs in this run, and only if every entry was verified. If the 6 second
        // timer has already reset updateMode to 0, this block is skipped.
        if (updateMode == 1  && isAllModulesReady()) {
            LogUtils.a("内置包", "6s 内下载成功");
            SPUtils.getInstance("h5sdk").put("forceUpdateStatus", "1");
            applyLocalUpdates();
            notifyReady();
        }
    }

    /**
     * 更新完成回调
     */
    public void notifyReady() {
        // started and h5Ready change only when the posted runnable runs, so a reader on another
        // thread can see them false briefly after this call. With no listener, nothing is posted
        // and neither flag is set.
        if (listener != null) {
            handler.post(new Runnable() {
                public void run() {
                    LogUtils.a("内置包", "h5模块初始化完成----发送广播");
                    started = true;
                    listener.onReady();
                    Intent intent = new Intent();
                    intent.setAction("com.obvavel.H5READY");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    h5Ready = true;
                }
            });
        }
    }

    /**
     * Synchronized on the instance, the same monitor that initModules uses. Example:
     * "dataStatistics_abc123.zip" is split on "." to give "dataStatistics_abc123", then on "_" to
     * give the name and the md5. An identifier containing "_" or "." does not produce exactly two
     * parts, so the method returns without marking the module.
     */
    private void onDownloaded(final String path) {
        synchronized (H5ModuleManager.this) {
            File downLoadedFile = new File(path);
            String fileName = downLoadedFile.getName().split("\\.")[0];
            String fileNameSplit[] = fileName.split("_");

            if (fileNameSplit == null || fileNameSplit.length != 2) {
                return;
            }

            String moduleName = fileNameSplit[0];
            LogUtils.a("内置包", "模块[" + moduleName + "]下载完成！正在验证md5:" + fileNameSplit[1] + "......");

            ModuleState state = moduleStates.get(moduleName);
            try {
                String md5Str = fileMd5(downLoadedFile);
                // The file's hash is checked against the md5 stored in the state, not the one
                // taken from the file name.
                if (md5Str.equals(state.md5)) {
                    state.status = 1;
                    state.filePath = path;
                    // Persisting status 1 here lets a verified download survive a restart and be
                    // installed by applyLocalUpdates later.
                    writeFile(toStateJson(moduleStates), "update.json");
                    LogUtils.a("内置包", "模块[" + moduleName + "]验证成功,已更新update文件。");
                } else {
                    LogUtils.a("内置包", "模块[" + moduleName + "]MD5不匹配，验证失败。{文件md5Str:" + md5Str + "}");
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Memory-maps the whole file read-only and digests it in one pass. Each byte becomes two
     * lowercase hex digits: for example 0x0a gives "0a", because values below 16 get a leading
     * zero. Returns null if mapping or hashing throws; only a failure to open the file propagates.
     */
    public static String fileMd5(File file) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            byte[] md5Bytes = md5.digest();
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                int val = (md5Bytes[i]) & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when no entry has status 0, which is also the result for an empty map. It
     * requires mergeUpdateState to have filled moduleStates first.
     */
    public boolean isAllModulesReady() {
        boolean isAllModulesReady = true;
        for (ModuleState state : moduleStates.values()) {
            if (state.status == 0) {
                isAllModulesReady = false;
            }
        }
        return isAllModulesReady;
    }

    /**
     * All of these must hold: both directories, both index files, and the h5_inited preference.
     * Extracted files without the flag still count as not installed.
     */
    public boolean isInstalled() {
        boolean isInstalled = false;
        if (h5Root != null && h5Root.exists()
                && modulesDir.exists()
                && dataStatisticsIndex.exists() && dcsoSigninIndex.exists()
                && SPUtils.getInstance("h5sdk").getBoolean("h5_inited", false)) {
            isInstalled = true;
        }
        return isInstalled;
    }

    /**
     * A stored h5_version below 3181 wipes any existing tree and clears h5_inited, so the bundled
     * zip is extracted again on this run.
     */
    private synchronized void initModules() {
        int version = SPUtils.getInstance("h5sdk").getInt("h5_version", 0);
        if (3181 > version) {
            if (isInstalled()) {
                deleteRecursively(h5Root);
            }
            LogUtils.a("内置包", "版本升级，已删除旧包：" + version + "-|-3181");
            SPUtils.getInstance("h5sdk").put("h5_version", 3181);
            SPUtils.getInstance("h5sdk").put("h5_inited", false);
        }
        if (!isInstalled()) {

            // mkdirs returns false when the directories already exist, so an error is reported
            // only if they are still absent.
            if (!modulesDir.mkdirs() && !modulesDir.exists()) {
                if (listener != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            listener.onError("create dic error");
                        }
                    });
                }
                return;
            }
            try {
                LogUtils.a("内置包", "拷贝内置zip包......start");
                // The asset is copied to h5root/h5sdk.zip first, and extraction then reads that
                // copy.
                FileOutputStream fo = new FileOutputStream(new File(h5Root, "h5sdk.zip"));
                byte[] buffer = new byte[1024];
                InputStream in = context.getAssets().open("h5/h5sdk.zip");
                int count = 0;
                while ((count = in.read(buffer)) != -1) {
                    fo.write(buffer, 0, count);
                }
                in.close();
                fo.close();
                LogUtils.a("内置包", "拷贝内置zip包完成......end");
                //用zip 包方式解压zip包
                LogUtils.a("内置包", "内置zip包开始解压......start");
                ZipInputStream zin = new ZipInputStream(new FileInputStream(new File(h5Root, "h5sdk.zip")));
                ZipEntry entry;
                while ((entry = zin.getNextEntry()) != null) {
                    // Any entry whose name contains "MACOSX" is skipped, along with its data.
                    if (entry.getName().contains("MACOSX")) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        entryFile(modulesDir, entry.getName()).mkdir();
                    } else {
                        File newFile = entryFile(modulesDir, entry.getName());
                        // Only one missing directory level is created here, so deeper parents must
                        // come from earlier directory entries in the zip.
                        newFile.getParentFile().mkdir();
                        FileOutputStream fos = new FileOutputStream(newFile);
                        while ((count = zin.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                        }
                        fos.close();
                    }
                }
                zin.close();
                // The flag is written only after every entry has been extracted, so an interrupted
                // extraction fails isInstalled and is redone on the next run.
                SPUtils.getInstance("h5sdk").put("h5_inited", true);
                // Seeds install.json so that mergeUpdateState can compare server versions against
                // the bundled modules.
                writeInstallDefaults();
                LogUtils.a("内置包", "内置zip包解压完成......end");
                synchronized (syncLock) {
                    LogUtils.a("内置包", "内置zip包更新持有...syncLock锁...--------->" + new Gson().toJson(updateModules));
                    applyUpdates(updateModules);
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
                final String errorMessage = e.getMessage();
                if (listener != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            listener.onError(errorMessage);
                        }
                    });
                }
            }
        } else {
            synchronized (syncLock) {
                LogUtils.a("内置包", "找到h5主目录，跳过初始化!--------->" + new Gson().toJson(updateModules));
                applyUpdates(updateModules);
            }
        }
    }

    /**
     * Overwrites install.json with version 4 for each of the two bundled modules and returns the
     * same JSON.
     */
    public String writeInstallDefaults() throws JSONException, IOException {
        JSONObject root = new JSONObject();
        root.put("dataStatistics", 4);
        root.put("dcsoSignin", 4);
        writeFile(root.toString(), "install.json");
        return root.toString();
    }

    public static String rewriteUrl(Context context, String url) {
        try {
            if (context == null || url.contains("forceRemote=1") || Strings.isNullOrEmpty(url)) {
                return "";

            }

            boolean h5InitStatus = SPUtils.getInstance("h5sdk").getBoolean("h5_inited");

            if (!h5InitStatus || !isSwitchOn()) {
                LogUtils.a("内置包", "内置包初始化失败 or 开关关闭:----> h5InitStatus:" + h5InitStatus + ",switchIsOpen:" + isSwitchOn());
                return "";
            }

            Set<String> packageList = UrlConfigManager.getInstance(context).getPackageList();
            if (packageList == null || packageList.size() == 0) {
                return "";
            }
            Iterator<String> it = packageList.iterator();
            while (it.hasNext()) {
                String urlVal = it.next();
                if (url.contains(urlVal)) {

                    if (isBuiltinUrl(urlVal)) {
                        if (url.startsWith("https://")) {
                            return url.replace(H5UrlConfig.h5HttpsUrl, "file://" + getInstance(context).getModulesDirPath() + "/");
                        }

                        return url.replace(H5UrlConfig.h5HttpUrl, "file://" + getInstance(context).getModulesDirPath() + "/");

                    } else {
                        return "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Builds the modules path from PathUtils on its own rather than from the instance. The result
     * is true when the argument contains the name of any module directory. It is false when none
     * matches, when the directory is empty or missing, or when listing throws.
     */
    public static boolean isBuiltinUrl(String url) {
        boolean builtIn = true;
        int i = 0;
        try {
            List<String> moduleDirs = listModuleDirs(PathUtils.getInternalAppFilesPath() + "/h5root/modules/");
            for (i = 0; i < moduleDirs.size(); i++) {
                if (url.contains(moduleDirs.get(i))) {
                    builtIn = true;
                    try {
                        LogUtil.log("走内置包:" + url + " 包含--->" + moduleDirs.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return builtIn;
                }
            }
            builtIn = false;
        } catch (Exception e) {
            e.printStackTrace();
            builtIn = false;
        }
        if (!builtIn) {
            LogUtil.log("不走内置包:" + url + "不包含在内置模块");
        }
        return builtIn;
    }

    /**
     * Returns only the names of subdirectories; a missing directory gives an empty list.
     */
    public static List<String> listModuleDirs(String rootDir) {
        try {
            File dir = FileUtils.getFileByPath(rootDir);
            File[] files = dir.listFiles();
            if (files == null) {
                return new ArrayList<String>();
            }
            List<String> dirNames = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirNames.add(files[i].getName());
                }
            }
            return dirNames;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Only the exact value "0" turns local loading off. Any other value, including an unset
     * preference, counts as on.
     */
    public static boolean isSwitchOn() {
        return !"0".equals(SPUtils.getInstance("h5sdk").getString("h5Switch"));
    }

    public static void reportLoadError(Context context, int type, String pageName, String url) {
        try {
            boolean builtIn = url.startsWith("file://" + H5ModuleManager.getInstance(context).getModulesDirPath());
            LogReporter.reportLog("BDTE00005", "error", url,
                    context.getClass().getName(), "容器加载失败_"+pageName,
                    new Gson().toJson(OrderParams.create(type, pageName, url,builtIn?1:0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
