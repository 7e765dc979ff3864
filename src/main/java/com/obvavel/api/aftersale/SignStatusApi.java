/*
 * Loads the salesman's sign-in status through SalesmanAttendanceService, with a single enqueued
 * call.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.SignStatusData;
import com.obvavel.api.service.SalesmanAttendanceService;

public class SignStatusApi {

    private SalesmanAttendanceService service;

    public SignStatusApi() {
        service = Venus.create(SalesmanAttendanceService.class);
    }

    public void loadSignStatus(ApiListener<SignStatusData> listener) {
        // Takes no arguments, so the status is requested with no input from the caller.
        service.getSalesmanAttendance().enqueue(listener);
    }
}
