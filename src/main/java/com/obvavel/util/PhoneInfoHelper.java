/*
 * Reads the device's line-1 phone number through TelephonyManager, using the Context given at
 * construction.
 */
package com.obvavel.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 读取本机号码；没有权限或读不到时为空串。
 */
public class PhoneInfoHelper {
    private Context context;

    public PhoneInfoHelper(Context context) {
        this.context = context;
    }

    public String getPhoneNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            e.printStackTrace();
            return "";
        }
    }
}
