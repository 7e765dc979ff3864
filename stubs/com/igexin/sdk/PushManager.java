package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk, not served): starts the app's
 * push service and tells it which GTIntentService receives client id and messages.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushServiceClass = PushService.class;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        pushServiceClass = userServiceClass;
        context.startService(new Intent(context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        context.startService(new Intent(context, pushServiceClass)
                .setAction(PushService.ACTION_REGISTER)
                .putExtra(PushService.EXTRA_INTENT_SERVICE, intentServiceClass.getName()));
    }
}
