/*
 * Downloads a queue of URLs one after another in an IntentService. The queue is a static list
 * shared under the class lock with the static download method. Each file goes to DCIM/Camera for
 * .png and .jpg names, and to the public Downloads directory otherwise. Progress goes out as a
 * local "message_progress" broadcast carrying a Download. For .apk URLs it also updates a
 * notification, and on success it opens the package installer. onDownloadFinished advances the
 * queue and starts the next file until the list is exhausted, then resets the shared state.
 */
package com.obvavel.download.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.obvavel.R;
import com.obvavel.download.api.DownloadApi;
import com.obvavel.download.api.progress.ProgressListener;
import com.obvavel.download.utils.DownloadUtils;
import com.obvavel.download.bean.Download;
import com.obvavel.util.ListUtils;
import com.obvavel.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Description: DownloadService 下载
 */
public class DownloadService extends IntentService {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private File file;
    /**
     * Percent threshold read by the progress listener.
     */
    int lastPercent = 0;
    /**
     * Target directory and lowercased file name of the current download. They are also read after
     * the queue ends, to register the last file with the media store.
     */
    private String savePath = null;
    private String fileName = null;

    /**
     * Pending URLs, indexed by urlIndex. They are static so download() can add to them without a
     * service instance. The list is set to null when the queue finishes.
     */
    private static List<String> urls;
    /**
     * True while a chain of downloads is active. onHandleIntent uses it to only enqueue when a
     * download is already running.
     */
    private static boolean downloading;
    private int urlIndex;
    private String currentUrl;
    private Download currentDownload;

    public DownloadService() {
        super("DownloadApiService");
    }

    private void publishProgress(Download download) {
        //广播通知下载进度
        broadcastProgress(download);

        if (isApkDownload()) {
            // The notification bar is fixed at a maximum of 100, so the percent from the listener
            // maps to it directly. The text shows formatted downloaded/total bytes.
            notificationBuilder.setProgress(100, download.getPercent(), false);
            notificationBuilder.setContentText(DownloadUtils.formatSize(download.getDownloaded()) + "/" + DownloadUtils.formatSize(download.getTotal()));
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Adds a URL to the shared queue under the class lock and skips duplicates. It does not start
     * the service itself.
     */
    public static void download(String downloadUrl) {
        synchronized (DownloadService.class) {
            if (urls == null) {
                urls = new ArrayList<>();
            }
            if (!urls.contains(downloadUrl)) {
                urls.add(downloadUrl);
            }
        }
    }

    public static boolean isRunning() {
        return downloading;
    }

    /**
     * 广播下载进度
     * @param currentDownload
     */
    private void broadcastProgress(Download currentDownload) {
        final Intent intent = new Intent("message_progress");
        intent.putExtra("download", currentDownload);
        // Restricting the intent to this package keeps the progress broadcast inside the app.
        intent.setPackage(getPackageName());
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
    }

    private boolean isNotApk(String url) {
        return !url.endsWith(".apk");
    }

    private void startDownload() {
        downloading = true;
        currentUrl = urls.get(urlIndex);

        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long downloaded, long total, boolean done) {
                // Integer percent of bytes received. For example, 512 of 2048 bytes gives
                // 100*512/2048 = 25. An unknown total (0 or less) gives 0 instead of a division by
                // zero.
                final int percent = total > 0 ? (int) (100 * downloaded / total) : 0;
                if (lastPercent == 0 || percent > lastPercent) {
                    currentDownload = new Download();
                    currentDownload.setTotal(total);
                    currentDownload.setDownloaded(downloaded);
                    currentDownload.setPercent(percent);
                    currentDownload.setIndex(urlIndex);
                    currentDownload.setCount(ListUtils.size(urls));
                    //广播
                    publishProgress(currentDownload);
                }
            }
        };
        try {
            // The file name is the last path segment, lowercased. For example, ".../a/B.JPG"
            // becomes "b.jpg" and is saved under DCIM/Camera.
            String[] strings = currentUrl.split("/");
            fileName = strings[strings.length - 1];
            fileName = fileName.toLowerCase();
            if (fileName.endsWith(".png") || fileName.endsWith(".jpg")) {
                savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
            } else {
                savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
            file = new File(savePath, fileName);
            // Any existing file with the same name is deleted first, so the download writes a
            // fresh file.
            if (file.exists()) {
                file.delete();
            }
            String baseUrl = DownloadUtils.getBaseUrl(currentUrl);
            DownloadApi downloadApi = new DownloadApi(baseUrl, progressListener);
            downloadApi.download(currentUrl, file, new Subscriber() {
                @Override
                public void onCompleted() {
                    onDownloadFinished(true);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    onDownloadFinished(false);
                }

                @Override
                public void onNext(Object o) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDownloadFinished(boolean saved) {
        currentDownload = new Download();
        currentDownload.setPercent(100);
        currentDownload.setIndex(urlIndex);
        currentDownload.setCount(ListUtils.size(urls));
        // The URL is attached only on success, so receivers can tell a failed file by its null URL
        // even though percent is 100.
        currentDownload.setUrl(saved ? currentUrl : null);
        broadcastProgress(currentDownload);
        //apk下载完成
        if (saved && isApkDownload()) {
            notificationManager.cancel(0);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("File Downloaded");
            notificationManager.notify(0, notificationBuilder.build());
            //安装
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. The
            // package-archive MIME type routes the file to the installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            startActivity(intent);
        }

        //下载其他文件
        urlIndex++;
        boolean more;
        // Checking for more URLs and resetting the shared state happen under the same lock as
        // enqueueing. An entry added by download() or onHandleIntent is then either seen here or
        // lands in a fresh list.
        synchronized (DownloadService.class) {
            more = ListUtils.size(urls) > urlIndex;
            if (!more) {
                downloading = false;
                urls.clear();
                urls = null;
                urlIndex = 0;
            }
        }
        if (more) {
            startDownload();
        } else {
            // Once the queue is done, only the last file's name is checked. If it is not an .apk,
            // it is inserted into the media store as an image, and a scan is requested for its
            // directory.
            if (isNotApk(fileName)) {
                //通知系统保存到相册
                if (StringUtils.isNotEmpty(savePath) && StringUtils.isNotEmpty(fileName)) {
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
                }
            }
        }
    }

    private boolean isApkDownload() {
        if (TextUtils.isEmpty(urls.get(urlIndex))) {
            return false;
        }
        return urls.get(urlIndex).endsWith(".apk");
    }

    public void initNotificationChannel() {
        // On API 26 and above, this creates the notification channel with no importance. It
        // briefly moves the service to the foreground with an empty notification (id 11) and
        // removes that notification at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("download_service", "下载内容",
                    NotificationManager.IMPORTANCE_NONE);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(11, new Notification.Builder(getApplicationContext(), notificationChannel.getId()).build());
            stopForeground(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotificationChannel();
    }

    /**
     * 子线程执行下载
     *
     * @param intent Intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // The URL comes from the "down_url" extra. Unlike download(), this add does not skip
        // duplicates.
        String url = intent.getStringExtra("down_url");
        synchronized (DownloadService.class) {
            if (urls == null) {
                urls = new ArrayList<>();
            }
            urls.add(url);
            // If a chain is already running, the URL is only queued; that chain's
            // onDownloadFinished will reach it.
            if (downloading) {
                return;
            }
            downloading = true;
        }
        // The notification manager and builder are only created for an .apk at the head of the
        // queue. publishProgress and onDownloadFinished touch them only in the same .apk case.
        if (isApkDownload()) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.dcso_icon)
                    .setContentTitle("Download")
                    .setContentText("Downloading File")
                    .setAutoCancel(true);
            notificationManager.notify(0, notificationBuilder.build());
        }
        startDownload();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // 当task被移出最近列表时调用
        if (notificationManager != null) {
            // Removes the download notification, which uses id 0, when the app's task is swiped
            // away.
            notificationManager.cancel(0);
        }
    }

}
