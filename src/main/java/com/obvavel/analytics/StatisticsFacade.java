package com.obvavel.analytics;

import java.util.HashMap;

/**
 * Description: StatisticsFacade 使用HashMap参数实现页面跳转、点击事件统计
 */
public class StatisticsFacade {


    /**
     * 页面跳转、点击事件统计
     * 请参考StatisticsBean，参数皆为对应的Key
     *
     * @param data
     */
    public static void track(HashMap<String, String> data) {
        // The tracker overwrites the page URL, refer, page codes and start time in data.
        StatisticsTracker.trackMap(data);
    }
}
