/*
 * Device and display helpers built around a persistent device ID. uuid is loaded from SPUtils when
 * the class loads. ensureDeviceId either reuses it or runs DeviceIdLoader on a thread and waits.
 * Both paths end in persistDeviceId, which sets AppConstants.deviceId, saves the ID and hands it
 * to ClientInfo. The other methods convert dp, name the SIM carrier, check permissions and report
 * screen size.
 */
package com.obvavel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenlavel.android.core.ClientInfo;

public class DensityUtils {
    /**
     * Read once at class load; empty if never saved, and updated by persistDeviceId.
     */
    public static String uuid = com.blankj.utilcode.util.SPUtils.getInstance().getString("uuid_key");//保存的设备唯一码
    /**
     * Callback given to OaidHelper; DeviceIdLoader implements it.
     */
    interface DeviceIdCallback {
        void onIdResolved(String oaid, String vaid);
        void onIdMissing();
    }


        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px（像素）
         */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which
        // truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /*
     * 返回运营商的名称 MCC+MNC mobile country code + mobile network code
     */
    public static String getCarrierName(Context context){
        // getSimOperator gives the SIM's MCC+MNC; any code not listed below, or null, yields
        // "UNKNOWN".
        String iNumeric = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        String str = "UNKNOWN";
        if (iNumeric != null){
            if (iNumeric.equals("46000") || iNumeric.equals("46002") || iNumeric.equals("46007"))  // 中国移动
            {
                str = "ChinaMobile";
            } else if (iNumeric.equals("46001")) // 中国联通
            {
                str = "ChinaUnicom";
            } else if (iNumeric.equals("46003")) // 中国电信
            {
                str = "ChinaTelecom";
            }
        }
        return str;
    }

    public static void persistDeviceId(String deviceId) {
        // Acts only while AppConstants.deviceId is still empty, so the first non-empty ID wins and
        // later calls are ignored.
        if (TextUtils.isEmpty(AppConstants.deviceId) && !TextUtils.isEmpty(deviceId)) {
            AppConstants.deviceId = deviceId.toUpperCase();
            uuid = AppConstants.deviceId;
            // 过长的设备码以MD5形式保存
            String storedId = uuid;
            // IDs longer than 50 characters are stored and given to ClientInfo as their MD5, while
            // AppConstants.deviceId and uuid keep the full uppercased value. A 36-character random
            // UUID is stored unchanged.
            if (uuid.length() > 50) {
                storedId = Md5Util.md5(uuid);
            }
            com.blankj.utilcode.util.SPUtils.getInstance().put("uuid_key", storedId);
            ClientInfo.getInstance().setDeviceCode(storedId);
            ClientInfo.getInstance().setTraderName(ClientInfo.getInstance().getTraderName());
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        int targetSdkVersion = 0;

        try {
            // If the app's own package info can't be read, the permission is reported as granted.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (targetSdkVersion < Build.VERSION_CODES.M) {
            // Apps targeting below M go through the support-library PermissionChecker instead of
            // Context.checkSelfPermission.
            return android.support.v4.content.PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static void ensureDeviceId(Context context) {
        if (isInvalidId(uuid)) {
            DeviceIdLoader deviceIdLoader = new DeviceIdLoader(context);
            Thread thread = new Thread(deviceIdLoader);
            thread.start();
            // join blocks the caller until DeviceIdLoader.run returns; an interrupt is only
            // logged, and the method then returns.
            try {
                thread.join();
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
        } else {
            // 已保存过设备码：同样交给 AppConstants 和 ClientInfo
            persistDeviceId(uuid);
        }
    }

    public static boolean isInvalidId(String id) {
        // An empty ID, the literal "unknown" and one fixed ID string all count as invalid and
        // trigger a new lookup.
        return TextUtils.isEmpty(id) || "unknown".equals(id) ||
                "9774d56d682e549c".equals(id);
    }

    /*
     * 获取当前分辨率
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//获取手机屏幕宽高，竖屏
            // Portrait values are reported in both orientations: a 1080x2340 screen gives
            // "1080x2340" whether held upright or turned sideways.
            return dm.widthPixels + "x" + dm.heightPixels;
        }
        return dm.heightPixels + "x" + dm.widthPixels; //手机横屏获取屏幕宽高
    }
}
