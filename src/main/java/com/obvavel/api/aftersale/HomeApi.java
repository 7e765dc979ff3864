/*
 * Requests home-screen data through HomeService. Each method enqueues one call and sends the
 * result to the caller's listener.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.service.HomeService;
import com.obvavel.bean.HomeAchievementBean;
import com.obvavel.bean.HomeIconBean;

import java.util.List;

public class HomeApi {

    private HomeService service;

    public HomeApi() {
        service = Venus.create(HomeService.class);
    }

    public void loadHomeIcons(int type, ApiListener<List<HomeIconBean>> listener) {
        // The type is passed through unchanged, as getHomeIcons' only argument.
        service.getHomeIcons(type).enqueue(listener);
    }

    public void loadHomeAchievement(ApiListener<HomeAchievementBean> listener) {
        // Takes no arguments, so every call asks for the same achievement data.
        service.getHomeAchievement().enqueue(listener);
    }
}
