/*
 * Logs each request URL and either the response data or the error message, then reports failed
 * business calls through LogReporter. Requests whose URL contains logCollect or add_log are
 * returned right after that logging. When the response data is null or empty and the error's
 * service code is not "0", one of two log codes is chosen from the service code. That code is
 * reported with the error message wrapped in a LogPayload. Any exception along the way is caught
 * and logged, and the response is returned unchanged on every path.
 */
package com.obvavel.network;

import com.zenlavel.android.common.Strings;
import com.zenlavel.android.net.Request;
import com.zenlavel.android.net.RequestError;
import com.zenlavel.android.net.Response;
import com.zenlavel.android.net.ResponseInterceptor;
import com.google.gson.Gson;
import com.obvavel.log.LogReporter;
import com.obvavel.util.LogUtil;

public class ResponseErrorInterceptor implements ResponseInterceptor {

    private static String logPrefix = "ResponseInterceptorImpl_";

    @Override
    public Response handle(Request request, Response response) {
        try {
            LogUtil.log(logPrefix + "请求request：" + new Gson().toJson(request.newBuilder().build().url()));
            if (response.error() != null) {
                LogUtil.log(logPrefix + "响应信息error:" + new Gson().toJson(response.error().getMessage()));
            } else {
                LogUtil.log(logPrefix + "响应信息response:" + new Gson().toJson(response.data()));
            }

            // logCollect请求不做拦截处理 (the log reports go to add_log, so a failed report is not
            // reported again)
            if(!Strings.isNullOrEmpty(request.url())){
                if(request.url().contains("logCollect") || request.url().contains("add_log")){
                    return response;
                }
            }

            if (Strings.isNullOrEmpty(response.data())) {
                String businessCode = response.error().serviceCode();
                if (!"0".equals(businessCode)) {
                    String logCode;
                    // These two service codes map to BDT000003, and any other code apart from "0"
                    // maps to BDT000002.
                    if ("000000000003".equals(businessCode) || "000000000004".equals(businessCode)) {
                        logCode = "BDT000003";
                    } else {
                        logCode = "BDT000002";
                    }
                    LogUtil.log(logPrefix + "logCode:" + logCode);
                    LogReporter.reportLog(logCode, "error", request.url(), request.url(),
                            "adapter接口返回错误", new LogPayload.LogPayloadBuilder()
                                    .setDetail(response.error().getMessage()).setUrl(request.url())
                                    .build().toJsonString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(logPrefix + "返回响应后，业务处理异常进行捕获：" + new Gson().toJson(e.getMessage()));
        }
        return response;
    }
}
