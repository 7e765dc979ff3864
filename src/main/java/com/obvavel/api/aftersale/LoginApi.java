/*
 * Wraps LoginService for the login flow: index URL, a status check by user id, mobile plus
 * SMS-code login, and a device call. Each method enqueues one call and sends the result to the
 * caller's listener.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.CheckBDData;
import com.obvavel.api.data.LoginData;
import com.obvavel.api.service.LoginService;

public class LoginApi {

    private LoginService service;

    public LoginApi() {
        service = Venus.create(LoginService.class);
    }

    public void getHomeUrl(ApiListener<String> listener) {
        // Takes no input, and the listener receives the URL as a String.
        service.getIndexUrl().enqueue(listener);
    }

    public void checkBDStatus(String baiduUserId, ApiListener<CheckBDData> listener) {
        // The user id is passed through to checkBdLogin as its only argument.
        service.checkBdLogin(baiduUserId).enqueue(listener);
    }

    public void login(String mobile, String smsCode, ApiListener<LoginData> listener) {
        // The mobile number and SMS code are sent in that order.
        service.login(mobile, smsCode).enqueue(listener);
    }

    /**
     * Calls unbindDevice with the mobile number; the answer is the tip to show.
     */
    public void getForbidTip(String mobile, ApiListener<String> listener) {
        service.unbindDevice(mobile).enqueue(listener);
    }

}
