package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Backend stand-in: the endpoints of the app's start (H5 module versions and the H5 URL switch),
 * answered from core.json.
 */
class CoreEndpoints {

    static void register(final Backend backend) {
        // The installed module versions come in as install.json; the answer lists each module
        // whose version on the server is newer.
        backend.on("mobile/bd/version/getVersion", call -> {
            JsonObject core = backend.data("core");
            JsonObject installed = JsonParser.parseString(call.need("userversioninfo")).getAsJsonObject();
            JsonArray newer = new JsonArray();
            for (JsonElement module : core.getAsJsonArray("h5Modules")) {
                String identifier = module.getAsJsonObject().get("identifier").getAsString();
                int version = module.getAsJsonObject().get("version").getAsInt();
                if (installed.has(identifier) && installed.get(identifier).getAsInt() < version) {
                    newer.add(module);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("forceUpdate", core.get("h5ForceUpdate").getAsInt());
            answer.add("moduleVersionList", newer);
            return answer;
        });

        backend.on("mobile/dcso/getSwitchForApp", call -> {
            call.need("sss");
            JsonObject core = backend.data("core");
            JsonObject properties = new JsonObject();
            properties.add("packageList", core.get("h5PackageList"));
            JsonObject answer = new JsonObject();
            answer.addProperty("h5Switch", core.get("h5Switch").getAsString());
            answer.add("h5VersionProperties", properties);
            return answer;
        });
    }
}
