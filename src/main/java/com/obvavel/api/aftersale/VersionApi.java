/*
 * Wraps AppUpgradeService for the upgrade check, uploading user details and fetching a
 * certificate. Each method enqueues one call with the caller's listener.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.VersionBean;
import com.obvavel.api.service.AppUpgradeService;

public class VersionApi {

    private AppUpgradeService service;

    public VersionApi() {
        service = Venus.create(AppUpgradeService.class);
    }

    public void checkVersion(ApiListener<VersionBean> listener) {
        // The upgrade check always sends the fixed value "place".
        service.checkUpgrade("place").enqueue(listener);
    }

    public void uploadDeviceInfo(String name, String sex, String baiduUserId, ApiListener<Boolean> listener) {
        // The name, sex and user id are sent in order, and the listener receives a Boolean.
        service.updateUserInfo(name, sex, baiduUserId).enqueue(listener);
    }

    public void getCertContent(ApiListener<String> listener) {
        // The certificate content is delivered to the listener as one String.
        service.getAppPem().enqueue(listener);
    }

}
