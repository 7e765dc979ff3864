/*
 * Forwards download progress broadcasts to a single static listener. DownloadService sends
 * "download_progress" as 0 to 100 while downloading, -1 on cancel and -2 on failure. A missing
 * extra reads as 0.
 */
package com.obvavel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Static, so it stays set until it is replaced or set to null.
     */
    private static ProgressListener listener;

    public static void setProgressListener(ProgressListener listener) {
        DownloadReceiver.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int intExtra = intent.getIntExtra("download_progress",0);
        if (listener != null) {
            listener.onProgress(intExtra);
        }
    }

    public interface ProgressListener{
        void onProgress(int progress);
    }
}
