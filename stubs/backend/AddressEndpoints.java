package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the region changes the app's address database pulls page by page (each
 * change of address.json's "addresses" carries the version it was made at, a delete is a change
 * with isDelete 1), and the province / city / county lists of the online picker, read off the
 * same regions as they stand.
 */
class AddressEndpoints {

    static void register(final Backend backend) {
        // The changes after the client's version, oldest first, in pages of pageSize.
        backend.on("tms/address/getUpdatedAddress", call -> {
            List<String> levels = Arrays.asList(call.need("levels").split(","));
            BigInteger version = new BigInteger(call.need("version"));
            int pageNum = Integer.parseInt(call.need("pageNum"));
            int pageSize = Integer.parseInt(call.need("pageSize"));
            List<JsonObject> changes = new ArrayList<>();
            for (JsonElement row : backend.data("address").getAsJsonArray("addresses")) {
                JsonObject change = row.getAsJsonObject();
                if (levels.contains(change.get("level").getAsString()) && change.get("version").getAsBigInteger().compareTo(version) > 0) {
                    changes.add(change);
                }
            }
            changes.sort((a, b) -> a.get("version").getAsBigInteger().compareTo(b.get("version").getAsBigInteger()));
            boolean hasNextPage = pageNum * pageSize < changes.size();
            JsonObject answer = new JsonObject();
            answer.addProperty("hasNextPage", hasNextPage);
            answer.addProperty("isLastPage", !hasNextPage);
            answer.addProperty("nextPage", hasNextPage ? pageNum + 1 : 0);
            answer.add("list", Backend.page(changes, call.need("pageNum"), call.need("pageSize")));
            return answer;
        });

        backend.on("ycapp/provinces", call -> regions(backend, 1, "0"));
        backend.on("ycapp/citys", call -> regions(backend, 2, call.need("provinceCode")));
        backend.on("ycapp/countrys", call -> regions(backend, 3, call.need("cityCode")));
    }

    /** {items:[{key: code, value: name}]} of the regions of one level under one parent, as they stand now. */
    private static JsonObject regions(Backend backend, int level, String parentCode) {
        Map<String, JsonObject> current = new LinkedHashMap<>();
        for (JsonElement row : backend.data("address").getAsJsonArray("addresses")) {
            current.put(row.getAsJsonObject().get("code").getAsString(), row.getAsJsonObject());
        }
        JsonArray items = new JsonArray();
        for (JsonObject region : current.values()) {
            if (region.get("level").getAsInt() == level && region.get("isDelete").getAsInt() == 0
                    && parentCode.equals(region.get("parentCode").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("key", region.get("code"));
                item.add("value", region.get("name"));
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }
}
