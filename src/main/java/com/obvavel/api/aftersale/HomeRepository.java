/*
 * Serves home-screen data by turning each request into one call on a shared TaskService proxy and
 * enqueuing it with the caller's listener. Results arrive asynchronously through that listener,
 * and nothing is stored or returned here. Some methods fix a request argument themselves instead
 * of taking it from the caller.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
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
import com.obvavel.api.service.TaskService;

import java.util.List;

public class HomeRepository {

    /**
     * One proxy is created when the repository is constructed, and every load method reuses it.
     * Venus.create is given the TaskService interface and returns an object of that type.
     */
    private TaskService api = Venus.create(TaskService.class);

    /**
     * tabType, pageIndex and pageSize go straight through as form fields with no range check, so
     * paging limits are left to the caller and the server.
     */
    public void loadTodayTasks(int tabType, int pageIndex, int pageSize, ApiListener<TodayTaskData> listener) {
        api.listTodayTasks(tabType, pageIndex, pageSize)
                .enqueue(listener);
    }

    public void loadAchievement(ApiListener<AchievementData> listener) {
        api.getAchievement()
                .enqueue(listener);
    }

    public void loadTaskMessage(String key, ApiListener<TaskMsgData> listener) {
        api.getJumpMessage(key)
                .enqueue(listener);
    }

    public void loadTasks(ApiListener<List<TaskData>> listener) {
        api.getTasks()
                .enqueue(listener);
    }

    public void loadFunctions(ApiListener<List<FunctionData>> listener) {
        api.getIcons()
                .enqueue(listener);
    }

    /**
     * Always asks for type 1. The customer-chance and recommended-goods loads below also hard-code
     * type 1, so callers cannot pick another type through this class.
     */
    public void loadHotSale(ApiListener<HotSaleData> listener) {
        api.getHotSellingProducts(1)
                .enqueue(listener);
    }

    public void loadHelpCenter(ApiListener<List<FunctionData>> listener) {
        api.getHelpCenter()
                .enqueue(listener);
    }

    public void loadCustomerChances(ApiListener<List<CustomerChanceData>> listener) {
        api.getCustomerChances(1)
                .enqueue(listener);
    }

    public void loadAfterSales(ApiListener<List<FindAfterSalesData>> listener) {
        api.getAfterSales()
                .enqueue(listener);
    }

    public void loadRecommendGoods(ApiListener<List<RecommendGoodsData>> listener) {
        api.getRecommendGoods(1)
                .enqueue(listener);
    }

    public void loadTaskProgress(ApiListener<TaskProgressData> listener) {
        // place is sent as the string "1" rather than the integer 1 used by the other
        // fixed-argument loads, because getTaskProgress declares a String parameter.
        api.getTaskProgress("1")
                .enqueue(listener);
    }
}
