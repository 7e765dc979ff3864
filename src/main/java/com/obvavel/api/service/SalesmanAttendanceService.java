/*
 * Declares one GET, without parameters, that fetches the salesman's attendance sign status.
 */
package com.obvavel.api.service;

import com.zenlavel.android.net.ApiCall;
import com.obvavel.api.data.SignStatusData;

import retrofit2.http.GET;

public interface SalesmanAttendanceService {
    @GET("/mobile/dcso/findSalesmanAttendance")
    ApiCall<SignStatusData> getSalesmanAttendance();
}
