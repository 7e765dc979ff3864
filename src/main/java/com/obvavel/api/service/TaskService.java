/*
 * Declares the home and task endpoints that HomeRepository wraps: today's tasks, achievement, jump
 * message, task center, customer chances, daily progress, icons, recommended goods, help center,
 * hot selling and after-sales entries. Most are GETs with at most one query parameter. The task
 * list and the progress call are form-encoded POSTs.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.AchievementData;
import com.obvavel.api.data.CustomerChanceData;
import com.obvavel.api.data.FindAfterSalesData;
import com.obvavel.api.data.FunctionData;
import com.obvavel.api.data.HotSaleData;
import com.obvavel.api.data.RecommendGoodsData;
import com.obvavel.api.data.TaskData;
import com.obvavel.api.data.TaskMsgData;
import com.obvavel.api.data.TaskProgressData;
import com.obvavel.api.data.TodayTaskData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskService {

    /**
     * The Java parameter type is sent as the tabType field. HomeRepository passes its tabType
     * argument straight into it, along with the paging values.
     */
    @FormUrlEncoded
    @POST("/mobile/dcso/task/list")
    ApiCall<TodayTaskData> listTodayTasks(
            @Field("tabType") int type,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );

    @GET("/mobile/dcso/achievement/getAchievementment")
    ApiCall<AchievementData> getAchievement();

    /**
     * 热销&团购
     */
    @GET("/mobile/dcso/goodsClues/hotSellingProducts")
    ApiCall<HotSaleData> getHotSellingProducts(@Query("type") int type);

    /**
     * The key is sent in the query string and chooses which jump message the server returns.
     */
    @GET("/mobile/dcso/base/jump")
    ApiCall<TaskMsgData> getJumpMessage(@Query("key") String key);

    /**
     * 获取任务中心
     */
    @GET("/mobile/dcso/effect/task")
    ApiCall<List<TaskData>> getTasks();

    /**
     * 获取商机信息
     */
    @GET("/mobile/dcso/findCustomerChances")
    ApiCall<List<CustomerChanceData>> getCustomerChances(@Query("type") int type);

    /**
     * 每日任务
     */
    @FormUrlEncoded
    @POST("/mobile/dcso/task/progress")
    ApiCall<TaskProgressData> getTaskProgress(@Field("place") String place);

    /**
     * 获取icon
     */
    @GET("/mobile/dcso/base/getIcon")
    ApiCall<List<FunctionData>> getIcons();

    /**
     * 获取推荐商品
     */
    @GET("/mobile/dcso/findRecommandGoods")
    ApiCall<List<RecommendGoodsData>> getRecommendGoods(@Query("type") int type);

    /**
     * 服务中心
     */
    @GET("/mobile/dcso/base/helpCenter")
    ApiCall<List<FunctionData>> getHelpCenter();

    /**
     * 售后信息
     */
    @GET("/mobile/dcso/afterSale/findAfterSales")
    ApiCall<List<FindAfterSalesData>> getAfterSales();
}
