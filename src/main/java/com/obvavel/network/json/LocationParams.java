/*
 * Request payload describing one AMap location fix: its error code, error text, detail, network
 * type and a GPS status string, on top of the user key inherited from BaseParams.
 */
package com.obvavel.network.json;

import com.amap.api.location.AMapLocation;
import com.obvavel.util.LocationHelper;

/**
 * 定位信息
 */
public class LocationParams extends BaseParams{

    private String errorCode;
    private String errorInfo;
    private String locationDetail;
    private String gpsStatus;
    private String networkType;

    public static LocationParams fromLocation(AMapLocation loc) {
        LocationParams params = new LocationParams();
        // Sets the user key first, as withName does for plain params.
        params.initUserKey();
        // The int code becomes text by concatenation with an empty string, so 12 becomes "12".
        params.setErrorCode(loc.getErrorCode() + "");
        params.setErrorInfo(loc.getErrorInfo());
        params.setLocationDetail(loc.getLocationDetail());
        // loc and its quality report must be non-null. The report is read twice, here and again
        // for the GPS status.
        params.setNetworkType(loc.getLocationQualityReport().getNetworkType());
        // Runs before getGPSStatusString, which turns the report's GPS status into the stored
        // text.
        LocationHelper.ensureInitialized();
        params.setGpsStatus(LocationHelper.getGPSStatusString(loc.getLocationQualityReport().getGPSStatus()));
        return params;
    }


    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
