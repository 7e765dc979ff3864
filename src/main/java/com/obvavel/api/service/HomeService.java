/*
 * Declares home-screen GETs for the icon list, filtered by an integer type query parameter, and
 * for the achievement summary. The icon path has no leading slash.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.bean.HomeAchievementBean;
import com.obvavel.bean.HomeIconBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeService {

    @GET("mobile/dcso/icon/getIndexIcon")
    ApiCall<List<HomeIconBean>> getHomeIcons(@Query("type") int type);


    @GET("/mobile/dcso/achievement/getIndexAchievement")
    ApiCall<HomeAchievementBean> getHomeAchievement();
}
