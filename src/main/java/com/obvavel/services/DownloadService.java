/*
 * Downloads an APK from the url in the start intent, shows progress in an ongoing notification,
 * broadcasts progress to this package, and opens the installer once the file is complete.
 * onStartCommand shows the start notification and spawns a thread that starts the download thread.
 * That thread reads the stream in 1 KB chunks and posts messages to a handler on the service's
 * main thread: 0 finished, 1 progress, 2 cancelled, 3 failed. The handler updates the
 * notification, sends a "com.obvavel.download" broadcast, and stops the service after a progress
 * of 100 or a failure.
 */
package com.obvavel.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.obvavel.HomeActivity;
import com.obvavel.R;
import com.obvavel.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

    /**
     * Both paths come from AppConfig once, at class load. The file path is the directory string
     * with the APK name appended directly, so the directory must end with a separator.
     */
    private static final String DOWNLOAD_DIR = AppConfig.downloadDir;
    private static final String DOWNLOAD_FILE = (DOWNLOAD_DIR + AppConfig.getApkFileName());
    /**
     * Built in showStartNotification and reused by the handler, so it must exist before any
     * progress message arrives.
     */
    Notification notification;
    /**
     * Set by the download thread when the stream ends and read by that same thread to leave its
     * loop. startDownload resets it.
     */
    boolean downloadFinished;
    private NotificationManager notificationManager;
    private Thread downloadThread;
    private String notificationTitle = "示例应用 正在下载...";
    /**
     * The service itself, used for the notification builders, the FileProvider uri and starting
     * the installer.
     */
    private Context context = this;
    private String downloadUrl;
    private int progress;
    /**
     * Created while the service is constructed, so notification updates and broadcasts run on the
     * main thread, not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Cancels the progress notification, broadcasts 100 and opens the installer, then
                // returns without calling stopSelf.
                case 0:
                    //下载完成
                    notificationManager.cancel(0);
                    Intent finishIntent = new Intent("com.obvavel.download");
                    finishIntent.putExtra("download_progress", 100);
                    finishIntent.setPackage(getPackageName());
                    sendBroadcast(finishIntent);
                    installApk();
                    return;
                case 1:
                    //正在下载
                    int progress = msg.arg1;

                    Intent intent = new Intent("com.obvavel.download");
                    intent.putExtra("download_progress", progress);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    // Below 100 only the custom view is refreshed. At 100 the code posts a plain
                    // completion notice and falls through to stopSelf.
                    if (progress < 100) {
                        RemoteViews contentView = notification.contentView;
						contentView.setTextViewText(R.id.tv_progress, progress + "%");
						contentView.setProgressBar(R.id.progressbar, 100, progress, false);
						//point to the null intent..
						PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
						notification.contentIntent = pIntent;
						// Reposting with id 0 replaces the start notification rather than adding
						// another.
						notificationManager.notify(0, notification);
						return;
                    } else {
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        // This object is changed but not reposted. The notice below is a separate
                        // notification keyed by the launcher icon id.
                        notification.contentView = null;
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                        Notification.Builder builder = new Notification.Builder(context);
                        builder.setContentTitle("下载完成");
                        builder.setContentText("文件已下载完毕");
                        builder.setSmallIcon(R.mipmap.ic_launcher);;
                        // getNotification is the older name for build. Because the id is not 0,
                        // cancel(0) in case 0 leaves this notice showing.
                        mNotificationManager.notify(R.mipmap.ic_launcher, builder.getNotification());



                    }
                    break;
                case 2:
                    //取消下载
                    notificationManager.cancel(0);
                    Intent cancelIntent = new Intent("com.obvavel.download");
                    // -1 tells receivers the download was cancelled. This case returns before
                    // stopSelf.
                    cancelIntent.putExtra("download_progress", -1);
                    cancelIntent.setPackage(getPackageName());
                    sendBroadcast(cancelIntent);
                    return;
                case 3:
                    //下载失败
                    Intent failIntent = new Intent("com.obvavel.download");
                    // -2 marks failure. The notification is then swapped to the failure layout,
                    // whose tap opens HomeActivity, and the service stops.
                    failIntent.putExtra("download_progress", -2);
                    failIntent.setPackage(getPackageName());
                    sendBroadcast(failIntent);

                    // Assigning FLAG_AUTO_CANCEL replaces the ongoing flags, so the failure notice
                    // can be dismissed.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.update_download_notification_layout);
                    remoteView.setTextViewText(R.id.name, "下载失败");
                    notification.contentView =remoteView;
                    Intent failedIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    PendingIntent intentFailed = PendingIntent.getActivity(getApplicationContext(), 0, failedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notification.contentIntent = intentFailed;
                    notificationManager.notify(0,notification);
                    break;
                // Unknown codes are ignored and do not stop the service.
                default:
                    return;
            }

            //Stop service
            DownloadService.this.stopSelf();
        }
    };
    /**
     * Progress messages are posted only when the percentage rises by at least 1, so about 100 are
     * posted per download at most.
     */
    private int lastProgress = 0;
    /**
     * Fields, so the finally block can close whatever was opened before an exception.
     */
    private InputStream inputStream = null;
    private FileOutputStream outputStream = null;
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                // downloadUrl comes from the start intent. A null or malformed url throws here and
                // takes the failure path.
                HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                connection.connect();
                // HttpURLConnection reports -1 when the server sends no length.
                int fileLength = connection.getContentLength();
                inputStream = connection.getInputStream();
                //判断文件目录是否存在
                File dir = new File(DOWNLOAD_DIR);
                File file;
                if (!dir.exists()) {
                    // If the directory cannot be made, the FileOutputStream below throws and the
                    // failure path runs.
                    dir.mkdirs();
                }
                file = new File(DOWNLOAD_FILE);
                // Opening the stream truncates any earlier download at the same path.
                outputStream = new FileOutputStream(file);

                byte[] data = new byte[1024];
                int total = 0;
                int count;
                while (true) {
                    count = inputStream.read(data);
                    // read returns -1 at the end of the stream, and Math.max keeps total from
                    // dropping.
                    total += Math.max(count, 0);
                    // Example: 51200 of 102400 bytes gives 50. Float division avoids truncating to
                    // 0 before the multiply. With a length of -1 the value is negative, never
                    // passes the +1 check, and no progress message is sent.
                    progress = (int) ((total / (float) fileLength) * 100);
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progress;
                    if (progress >= lastProgress + 1) {
                        handler.sendMessage(msg);
                        lastProgress = progress;
                    }
                    // A read of 0 or -1 counts as the end: message 0 is posted and nothing more is
                    // written.
                    if (count <= 0) {
                        handler.sendEmptyMessage(0);
                        downloadFinished = true;
                    } else {
                        outputStream.write(data, 0, count);
                    }
                    // The streams are closed here and again in finally.
                    if (downloadFinished) {
                        outputStream.close();
                        inputStream.close();
                        break;
                    }
                }
                //下载完成

            } catch (Exception e) {
                // Any exception, whether from the url, the file or the network, posts message 3.
                Message msg = handler.obtainMessage();
                msg.what = 3;
                handler.sendMessage(msg);
                e.printStackTrace();
            } finally {

                try {
                    if (outputStream != null)
                        outputStream.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as a cancel: the notification is cleared and the service stops.
        if (intent != null) {
            Log.i("DownloadApiService", "intent=" + intent.toString() + " ; " +
                    "          flags= " + flags + " ;    startId" + startId);
            // Without a "url" extra, downloadUrl keeps the value from an earlier start, or null.
            if (intent.hasExtra("url")) {
                String url = (String) intent.getExtras().get("url");
                this.downloadUrl = url;
            }
            progress = 0;
            // Shown first because the handler needs the notification before the first progress
            // message.
            showStartNotification();

            // This thread only starts the download thread and then ends.
            new Thread() {
                @Override
                public void run() {
                    startDownload();
                }
            }.start();
        } else {
            //取消下载
            notificationManager.cancel(0);
            stopSelf();
        }
        return startId;
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Reset so that a new start loops until its own end of stream.
        downloadFinished = false;
        startDownloadThread();
    }

    /**
     * 安装app
     */
    private void installApk() {
        File file = new File(DOWNLOAD_FILE);
        // Returns without action if the file is missing.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //7.0及以上
            uri = FileProvider.getUriForFile(context, "com.obvavel.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            //7.0以下
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The context is a service, not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // launch the installer.
        context.startActivity(intent);
    }

    //下载线程
    private void startDownloadThread() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * 开始notification
     */
    private void showStartNotification() {
        long when = System.currentTimeMillis();
        NotificationCompat.Builder builder;
        // From Android 8.0 notifications need a channel. The "static" channel is created on each
        // start, and creating one with an existing id is accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("static", "com.obvavel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, "static")
                    .setOnlyAlertOnce(true);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        builder.setSmallIcon(R.mipmap.dcso_icon)
                .setTicker("开始下载");
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.update_download_notification_layout);
        remoteViews.setTextViewText(R.id.name, notificationTitle);
        builder.setContent(remoteViews);
        notification = builder.build();
        // Ongoing keeps the user from swiping the notification away during the download.
        // Only-alert-once stops repeated alerts on each progress update.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pIntent;
        // Posted with id 0, the same id the handler updates and cancels.
        notificationManager.notify(0, notification);
    }

}
