/*
 * Fetches the interested-customer list through InterestService, enqueuing one call per request.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.InterestedListData;
import com.obvavel.api.service.InterestService;

public class InterestedApi {

    private InterestService service;

    public InterestedApi() {
        service = Venus.create(InterestService.class);
    }

    public void loadInterestedList(String custName, String custPhone, int startNum, int orderStatus, ApiListener<InterestedListData> listener) {
        // The name, phone, start number and order status are sent as given. Paging is controlled
        // only by the caller's startNum.
        service.getInterestedList(custName, custPhone, startNum, orderStatus).enqueue(listener);
    }


}
