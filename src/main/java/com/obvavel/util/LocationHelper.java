/*
 * Holds one AMap client, set up once for high-accuracy single fixes that include an address.
 * startLocation replaces the client's listener on each call, so only the latest callback receives
 * results. A null location is dropped with no callback at all. The callbacks don't touch the
 * static state, so callers record outcomes through saveLocation, recordFailure or clearLocation,
 * which share the province and the failure count.
 */
package com.obvavel.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.obvavel.MainApplication;

/**
 * 高德单次定位。成功的定位保存省份（日志上报用）并清零失败次数；失败由调用方计数。
 */
public class LocationHelper {
    /** 最近一次成功定位的省份 */
    public static String provinceName;
    /**
     * Counts failures since the last saveLocation, which sets it back to 0.
     */
    private static int failCount;
    private static LocationHelper instance;

    private AMapLocationClient locationClient;

    public interface LocationCallback {
        void onLocationSuccess(AMapLocation aMapLocation);

        void onLocationFailure(AMapLocation aMapLocation);
    }

    private LocationHelper() {
        // Built on the application context, so the client is not tied to any screen.
        locationClient = new AMapLocationClient(MainApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single-fix mode: the client stops after delivering one result, so each startLocation
        // leads to at most one callback.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Creates the client ahead of the first request without returning it.
     */
    public static void ensureInitialized() {
        getInstance();
    }

    /**
     * 开始一次定位，结果（错误码为 0 为成功）回调给 callback。
     */
    public void startLocation(final LocationCallback callback) {
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    return;
                }
                // Error code 0 means success. Any other code goes to onLocationFailure with the
                // same object, so the caller can read the code and its details.
                if (aMapLocation.getErrorCode() == 0) {
                    callback.onLocationSuccess(aMapLocation);
                } else {
                    callback.onLocationFailure(aMapLocation);
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Does nothing if no instance exists, so stopping never creates a client.
     */
    public static void stopLocation() {
        if (instance != null) {
            instance.locationClient.stopLocation();
        }
    }

    /**
     * For example, after two failures the count is 2. A success here stores the province and sets
     * the count back to 0.
     */
    public static void saveLocation(AMapLocation aMapLocation) {
        provinceName = aMapLocation.getProvince();
        failCount = 0;
    }

    /** 定位失败计数加一。 */
    public static synchronized void recordFailure() {
        failCount++;
    }

    /** 定位失败：不再保留上次的省份，并计一次失败（MoneyRewardFragment 的写法）。 */
    public static void clearLocation() {
        // Unlike recordFailure alone, this also forgets the province, so it stays null until the
        // next saveLocation.
        provinceName = null;
        recordFailure();
    }

    public static int getFailCount() {
        return failCount;
    }

    /**
     * GPS 状态说明，用于定位质量报告。
     */
    public static String getGPSStatusString(int statusCode) {
        // Any status code not listed maps to an empty string.
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                return "GPS状态正常";
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                return "手机中没有GPS Provider，无法进行GPS定位";
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                return "GPS关闭，建议开启GPS";
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                return "定位模式不包含GPS定位";
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                return "没有GPS定位权限";
            default:
                return "";
        }
    }
}
