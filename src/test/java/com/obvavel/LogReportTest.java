/*
 * Submits a login the backend refuses, then looks among the calls to the log endpoint for a report
 * about a failed request. The report's remark is a JSON string, which is parsed to check its log
 * code, title and user.
 */
package com.obvavel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An error the app meets is reported through LogReporter to the log service. */
@RunWith(RobolectricTestRunner.class)
public class LogReportTest extends AppTest {

    @Test
    public void failedLoginCallIsReportedToTheLogService() {
        AppHost host = new AppHost();
        host.launch();
        host.submitLogin("nobody", "wrong");

        assertTrue(host.until(() -> loginReport() != null));
        Backend.Call report = loginReport();
        JsonObject remark = new JsonParser().parse(report.params.get("remark")).getAsJsonObject();
        assertEquals("BDT000002", report.params.get("biz_code"));
        assertEquals("BDT000002", remark.get("logCode").getAsString());
        assertEquals("adapter接口返回错误", remark.get("reportTitle").getAsString());
        // No user is logged in yet, so the report carries userId -1.
        assertEquals("-1", remark.get("userId").getAsString());
    }

    /** The report of a failed account call, among those the log service received. */
    private static Backend.Call loginReport() {
        for (Backend.Call call : backend.calls("ypassport/add_log")) {
            String remark = call.params.get("remark");
            // A report is matched by the requestUrl inside its remark, which must begin with the
            // backend's ypassport/ path.
            if (remark != null && remark.contains("\"requestUrl\":\"" + backend.url() + "ypassport/")) {
                return call;
            }
        }
        // The result is null until such a report arrives, which lets until poll this method.
        return null;
    }
}
