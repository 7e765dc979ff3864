/*
 * Turns intents forwarded by PushService into callbacks: a register intent calls
 * onReceiveClientId, then onReceiveOnlineState(true), and a message intent calls
 * onReceiveMessageData. This class calls no other callback, and it stops itself after each start.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for the GeTui push SDK's GTIntentService (com.igexin.sdk, not served): turns the
 * intents that the PushService stand-in forwards into the callbacks.
 */
public abstract class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (PushService.ACTION_REGISTER.equals(intent.getAction())) {
                onReceiveClientId(this, intent.getStringExtra(PushService.EXTRA_CLIENT_ID));
                onReceiveOnlineState(this, true);
            } else if (PushService.ACTION_MESSAGE.equals(intent.getAction())) {
                onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(PushService.EXTRA_TASK_ID),
                        intent.getStringExtra(PushService.EXTRA_MESSAGE_ID),
                        intent.getByteArrayExtra(PushService.EXTRA_PAYLOAD)));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
