package backend;

/**
 * Backend stand-in: the log service the app's error reports go to (LogReporter through LogApi)
 * and the tracking endpoint of its click and page statistics (TrackingApi, posted to the root of
 * the statistics host). Nothing reads back what they receive: each answers with the fields it got.
 */
class PushEndpoints {

    static void register(final Backend backend) {
        backend.on("ypassport/add_log", call -> {
            call.need("biz_code");
            return call.params;
        });

        backend.on("/", call -> {
            call.need("action");
            return call.params;
        });
    }
}
