/*
 * Fetches user info for a cid by enqueuing one request on a UserInfoService proxy. The result is
 * delivered to the listener, which here comes before cid in the argument list.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.UserInfoData;
import com.obvavel.api.service.UserInfoService;

public class UserRepository {

    private UserInfoService api = Venus.create(UserInfoService.class);

    public void loadUserInfo(ApiListener<UserInfoData> listener, String cid) {
        api.getBdInfo(cid)
                .enqueue(listener);
    }

}
