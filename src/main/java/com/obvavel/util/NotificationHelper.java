package com.obvavel.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obvavel.R;
import com.obvavel.RouterActivity;
import com.obvavel.bean.MessageEvent;

/**
 * Shows a push message as a notification; tapping it opens RouterActivity with jumpType "push"
 * and the message, which routes to the message's page.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "push_message";

    private Context context;
    private String taskId;
    private String messageId;

    public NotificationHelper(Context context, String taskId, String messageId) {
        this.context = context;
        this.taskId = taskId;
        this.messageId = messageId;
    }

    public void handleMessageEvent(MessageEvent event) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O every notification must name a channel, so the channel is created
            // before notify.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        // Each message gets its own id, so a new message does not replace an unread one.
        int id = (taskId + "_" + messageId).hashCode();
        Intent intent = new Intent(context, RouterActivity.class);
        // A PendingIntent for an activity needs NEW_TASK, because it starts outside any existing
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jumpType", "push");
        intent.putExtra("messageEvent", event);
        // Using id as the request code keeps each message's PendingIntent apart. With one shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier messages.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.dcso_icon)
                .setContentTitle(event.getTitle())
                .setContentText(event.getContent())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The same id goes to notify, so the notification and its intent stay paired.
        manager.notify(id, builder.build());
    }
}
