package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.WWMediaLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeWork (企业微信) open SDK's WWAPIFactory, which is not served. WeWork is
 * another app: this stand-in reports it installed when its package is on the device, and records
 * each link card it is handed instead of passing it to the WeWork app.
 */
public class WWAPIFactory {

    static final String WEWORK_PACKAGE = "com.tencent.wework";

    /** Link cards handed over through sendMessage, oldest first. */
    public static final List<WWMediaLink> sentMessages = new ArrayList<>();

    public static IWWAPI createWWAPI(Context context) {
        final Context appContext = context.getApplicationContext();
        return new IWWAPI() {
            @Override
            public boolean isWWAppInstalled() {
                try {
                    appContext.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(WWMediaLink message) {
                if (message == null || !isWWAppInstalled()) {
                    return false;
                }
                sentMessages.add(message);
                return true;
            }
        };
    }
}
