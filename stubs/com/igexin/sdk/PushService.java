package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

/**
 * Stand-in for the GeTui push SDK's PushService (com.igexin.sdk, not served). No push server is
 * reached: on registration it hands a client id kept on the device to the registered
 * GTIntentService, and an ACTION_MESSAGE intent (extras taskid, messageid, payload) is forwarded
 * to that service as a transmitted message, the way a pushed message arrives.
 */
public class PushService extends Service {

    public static final String ACTION_REGISTER = "com.igexin.sdk.action.REGISTER";
    public static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    public static final String EXTRA_INTENT_SERVICE = "intent_service";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";

    private static final String PREFS = "igexin_push";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (ACTION_REGISTER.equals(intent.getAction())) {
            String clientId = prefs.getString(EXTRA_CLIENT_ID, null);
            if (clientId == null) {
                // Unlike the SDK, whose client id comes from the GeTui server, this id is a random
                // UUID made and kept on the device.
                clientId = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString(EXTRA_CLIENT_ID, clientId)
                    .putString(EXTRA_INTENT_SERVICE, intent.getStringExtra(EXTRA_INTENT_SERVICE)).commit();
            forward(prefs, new Intent(ACTION_REGISTER).putExtra(EXTRA_CLIENT_ID, clientId));
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            forward(prefs, new Intent(ACTION_MESSAGE).putExtras(intent));
        }
        return START_STICKY;
    }

    private void forward(SharedPreferences prefs, Intent intent) {
        String target = prefs.getString(EXTRA_INTENT_SERVICE, null);
        if (target != null) {
            startService(intent.setClassName(getPackageName(), target));
        }
    }
}
