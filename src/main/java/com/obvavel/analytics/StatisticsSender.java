/*
 * Checks that the app, the user session and the event bean carry every required field, and if so
 * posts one analytics event through ApiClient with device and app details from AppConstants around
 * the bean's fields. The request runs on the RxJava io scheduler and its outcome is delivered on
 * the Android main thread. Each outcome is only logged. When a required value is missing, nothing
 * is sent and a log line explains why.
 */
package com.obvavel.analytics;

import android.util.Log;

import com.zenlavel.android.common.Strings;
import com.obvavel.bean.StatisticsBean;
import com.obvavel.network.ApiClient;
import com.obvavel.util.AppConstants;
import com.obvavel.util.LogUtil;
import com.obvavel.util.UserSession;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: StatisticsSender
 */
public class StatisticsSender {
    /**
     * 埋点数据上传
     */
    public static void sendStatistics(StatisticsBean data) {
        // A null bean is replaced by an empty one rather than returning early, so it falls through
        // to the check below, fails it on the empty action, and only the "not uploaded" log is
        // written.
        if (data == null) {
            data = new StatisticsBean();
        }
        // Seven values must be non-empty: appKey, userId, appId and appVersion from the globals,
        // and action, cururl and refer from the bean. appId is required here even though it is not
        // one of the request arguments. The other bean fields may be empty.
        if (!Strings.isNullOrEmpty(AppConstants.appKey)
                && !Strings.isNullOrEmpty(UserSession.userId)
                && !Strings.isNullOrEmpty(data.getAction())
                && !Strings.isNullOrEmpty(data.getCururl())
                && !Strings.isNullOrEmpty(data.getRefer())
                && !Strings.isNullOrEmpty(AppConstants.appId)
                && !Strings.isNullOrEmpty(AppConstants.appVersion)) {
            // The argument order must match the parameter order of postStatistics exactly. Several
            // slots are filled with literal "android" or "", and the event time is the current
            // epoch milliseconds as a string, taken when the request is built rather than from the
            // bean.
            ApiClient.getInstance()
                    .postStatistics("bd",
                            "android", AppConstants.appVersion,
                            "android", AppConstants.sdkVersion,
                            AppConstants.deviceModel, AppConstants.carrier,
                            "", AppConstants.deviceId,
                            UserSession.userId,
                            String.valueOf(System.currentTimeMillis()),"android",
                            AppConstants.channelId, "",
                            AppConstants.appKey,
                            "", data.getAction(),
                            data.getCururl(), data.getRefer(), data.getPageCode(), data.getPageValue(), data.getReferPageCode(), data.getReferPageValue(),
                            data.getFloorCode(), data.getFloorPosition(), data.getFloorName(),
                            data.getSectionCode(), data.getStation(), data.getFloorId(), data.getSectionId(),
                            data.getItemId(), data.getItemTitle(), data.getItemContent(),
                            data.getSectionPosition(), data.getSectionName(),
                            data.getItemCode(), data.getItemPosition(), data.getItemName(),
                            data.getSrn(), data.getKeyword(), data.getOrderId(), data.getProductId(), "", AppConstants.screenResolution,
                            data.getStartTime(), data.getEndTime(),
                            data.getEventuuid(), data.getEventId(), data.getOutofstock(), data.getDemand(), data.getStorage(), "",
                            data.getProvince(),
                            data.getPageCreateTime(), data.getPageApiTime(), data.getPageLoadTotalTime())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RequestBody>() {
                        @Override
                        public void call(RequestBody resultData) {
                            // A successful response is only logged; nothing is retried or stored.
                            Log.i("resultData", resultData.toString());
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            // A failed upload is logged and dropped, so events are not queued for
                            // a later retry.
                            Log.i("throwable", throwable.toString());
                        }
                    });
        } else {
            LogUtil.log("参数不合法---不上传埋点");
        }
    }
}
