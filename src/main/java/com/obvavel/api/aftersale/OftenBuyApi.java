/*
 * Fetches the often-bought list through OftenBuyService, one enqueued call per request.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.OftenBuyData;
import com.obvavel.api.service.OftenBuyService;

public class OftenBuyApi {

    private OftenBuyService service;

    public OftenBuyApi() {
        service = Venus.create(OftenBuyService.class);
    }

    public void loadOftenBuy(int orderStatus, String fristStartTime, String fristEndTime, int pageNum, int showCount, ApiListener<OftenBuyData> listener) {
        // All five values are sent as given in this order. The page number and page size come
        // entirely from the caller, with no default.
        service.getOftenBuyList(orderStatus, fristStartTime, fristEndTime, pageNum, showCount).enqueue(listener);
    }

}
