/*
 * Wraps SalesService for the sales-task screens. Each method enqueues one call with the caller's
 * listener, and two of them add fixed page sizes.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.JoinVisitData;
import com.obvavel.api.data.SalesData;
import com.obvavel.api.data.TaskDetailData;
import com.obvavel.api.service.SalesService;

public class SalesTaskApi {

    private SalesService service;

    public SalesTaskApi() {
        service = Venus.create(SalesService.class);
    }

    public void loadSalesData(int pageNum, int taskType, String taskId, String replayStatus, ApiListener<SalesData> listener) {
        // Sends a fixed page size of 20 after the caller's page number.
        service.getClueList(pageNum, 20, taskType, taskId, replayStatus).enqueue(listener);
    }

    public void loadSalesList(String visitRegionId, int taskType, int visitNum, String planId, ApiListener<Object> listener) {
        // Calls saveClueConversion with the caller's four values. The listener is typed Object, so
        // callers get the response without a specific type.
        service.saveClueConversion(visitRegionId, taskType, visitNum, planId).enqueue(listener);
    }

    public void loadTaskDetail(String taskId, String replayStatus, int pageNo, ApiListener<TaskDetailData> listener) {
        // Task detail pages are fixed at 10 items, and pageNo selects the page.
        service.getTaskDetail(taskId, replayStatus, pageNo, 10).enqueue(listener);
    }

    public void loadJoinVisit(String taskId, String replayStatus, String taskState, ApiListener<JoinVisitData> listener) {
        // All three values are sent as given, in this order.
        service.joinVisit(taskId, replayStatus, taskState).enqueue(listener);
    }
}
