package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Backend stand-in: the log service the app's error reports go to (LogReporter through LogApi)
 * and the tracking endpoint of its click and page statistics (TrackingApi, posted to the root of
 * the statistics host). What they receive is kept in push.json's records.
 */
class PushEndpoints {

    static void register(final Backend backend) {
        backend.on("ypassport/add_log", call -> {
            JsonObject log = new JsonObject();
            log.addProperty("biz_code", call.need("biz_code"));
            log.addProperty("remark", call.opt("remark", ""));
            backend.data("push").getAsJsonArray("logs").add(log);
            return log;
        });

        backend.on("/", call -> {
            call.need("action");
            JsonObject track = new JsonObject();
            for (Map.Entry<String, String> field : call.params.entrySet()) {
                track.addProperty(field.getKey(), field.getValue());
            }
            backend.data("push").getAsJsonArray("tracks").add(track);
            return track;
        });
    }
}
