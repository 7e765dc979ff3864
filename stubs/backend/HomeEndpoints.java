package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: the endpoints of the native home screens (dashboard, task lists, sign-in,
 * task detail, interested and often-bought products, sales clues), answered from home.json; the
 * dashboard's records are each salesman's own, by the session's userid. The user info they show
 * (bdInfo) is LoginEndpoints' answer for the logged-in user.
 */
class HomeEndpoints {

    static void register(final Backend backend) {
        backend.on("mobile/dcso/achievement/getIndexAchievement", call -> {
            JsonElement achievement = own(backend, "achievement", call);
            if (achievement == null) {
                throw new Backend.Failure("暂无业绩数据");
            }
            return achievement;
        });

        backend.on("mobile/dcso/task/progress", call -> {
            String place = call.need("place");
            JsonElement own = own(backend, "taskProgress", call);
            JsonElement progress = own == null ? null : own.getAsJsonObject().get(place);
            if (progress == null) {
                throw new Backend.Failure("无任务进度");
            }
            return progress;
        });

        backend.on("mobile/dcso/icon/getIndexIcon", call -> Backend.where(records(backend, "icons"), "type", call.need("type")));

        backend.on("mobile/dcso/findCustomerChances", call -> byType(backend, "customerChances", call));
        backend.on("mobile/dcso/findRecommandGoods", call -> byType(backend, "recommendGoods", call));
        backend.on("mobile/dcso/afterSale/findAfterSales",
                call -> Backend.where(records(backend, "afterSales"), "userId", call.need("userid")));

        // Task zone: tabType 0 pending, 1 following, 2 finished is the task's processStatus.
        backend.on("mobile/dcso/task/list", call -> {
            List<JsonObject> tasks = Backend.where(Backend.where(records(backend, "tasks"), "userId", call.need("userid")),
                    "processStatus", call.need("tabType"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("successful", true);
            answer.addProperty("totalCount", tasks.size());
            answer.add("data", Backend.page(tasks, call.need("pageIndex"), call.need("pageSize")));
            return answer;
        });

        // The sign-in links, with the store the salesman signed in at (none: null).
        backend.on("mobile/dcso/findSalesmanAttendance", call -> {
            JsonObject answer = home(backend).getAsJsonObject("attendance").deepCopy();
            answer.add("attendance", own(backend, "signIns", call));
            return answer;
        });

        backend.on("mobile/dcso/effect/taskDetail", call -> {
            String userId = call.need("userId");
            String type = call.need("type");
            List<JsonObject> stores = Backend.where(Backend.where(records(backend, "taskStores"), "userId", userId), "type", type);
            // A store's unpaid orders are cancelled at a deadline, set by the first answer that
            // holds them: each answer gives the time left, and past it they are no longer listed.
            long now = System.currentTimeMillis();
            for (JsonObject store : stores) {
                if (store.has("noPayCancelTime")) {
                    if (!store.has("noPayDeadline")) {
                        store.addProperty("noPayDeadline", now + store.get("noPayCancelTime").getAsLong());
                    }
                    store.addProperty("noPayCancelTime", String.valueOf(store.get("noPayDeadline").getAsLong() - now));
                }
            }
            stores.removeIf(store -> store.has("noPayCancelTime") && store.get("noPayCancelTime").getAsLong() <= 0);
            JsonObject answer = new JsonObject();
            answer.addProperty("aimCount", 0);
            answer.addProperty("finishCount", 0);
            for (JsonObject target : Backend.where(Backend.where(records(backend, "taskTargets"), "userId", userId), "type", type)) {
                answer.add("aimCount", target.get("aimCount"));
                answer.add("finishCount", target.get("finishCount"));
            }
            answer.addProperty("total", stores.size());
            answer.addProperty("totalPage", pages(stores, call.need("pageSize")));
            answer.add("dataList", Backend.page(stores, call.need("pageId"), call.need("pageSize")));
            return answer;
        });

        // Joining keeps the flag on the salesman's store, so every task list of the store shows it.
        backend.on("mobile/dcso/effect/joinVisit", call -> {
            call.need("enterpriseName");
            List<JsonObject> stores = Backend.where(Backend.where(records(backend, "taskStores"), "userId", call.need("userId")),
                    "enterpriseId", call.need("enterpriseId"));
            if (stores.isEmpty()) {
                throw new Backend.Failure("客户不存在");
            }
            JsonObject answer = new JsonObject();
            boolean joined = stores.get(0).has("isJoinVisit") && stores.get(0).get("isJoinVisit").getAsInt() == 1;
            answer.addProperty("statusCode", joined ? 1 : 0);
            answer.addProperty("message", joined ? "已在拜访计划中" : "");
            for (JsonObject store : stores) {
                store.addProperty("isJoinVisit", 1);
            }
            return answer;
        });

        backend.on("mobile/dcso/clueConversion/saveClueConversion", call -> {
            call.need("clueType");
            call.need("operateType");
            call.need("enterpriseId");
            return call.params;
        });

        backend.on("mobile/dcso/effect/interesting", call -> {
            List<JsonObject> products = customerRecords(backend, "interested", call);
            JsonObject answer = new JsonObject();
            answer.addProperty("totalPage", pages(products, call.need("pageSize")));
            answer.add("dataList", Backend.page(products, call.need("pageId"), call.need("pageSize")));
            return answer;
        });

        // type 1 hot sellers, 2 often bought, 3 often seen.
        backend.on("mobile/dcso/effect/usuallyList", call -> {
            List<JsonObject> products = Backend.where(customerRecords(backend, "usually", call), "type", call.need("type"));
            JsonObject answer = new JsonObject();
            answer.addProperty("totalPage", pages(products, call.need("pageSize")));
            answer.add("dataList", Backend.page(products, call.need("pageId"), call.need("pageSize")));
            return answer;
        });

        // type 0 BD, 1 city, 2 province rows, sorted on the column that sortType names.
        backend.on("mobile/dcso/effect/getClue", call -> {
            List<JsonObject> clues = Backend.where(records(backend, "clues"), "type", call.need("type"));
            final String column = SORT_COLUMNS[Integer.parseInt(call.opt("sortType", "6")) - 1];
            Collections.sort(clues, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Integer.compare(a.get(column).getAsInt(), b.get(column).getAsInt());
                }
            });
            if ("desc".equals(call.opt("sortRule", "asc"))) {
                Collections.reverse(clues);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", clues.size());
            answer.addProperty("totalPage", pages(clues, call.need("pageSize")));
            answer.add("clue", Backend.page(clues, call.need("pageIndex"), call.need("pageSize")));
            return answer;
        });
    }

    /** Columns of the clue table by sortType "1" to "6". */
    private static final String[] SORT_COLUMNS = {"invalidCstCnt", "scNoBuyCnt", "viewNoBuyCnt",
            "lstBuyNoLoginCnt", "lstBuyLoginCnt", "orderCount"};

    private static JsonObject home(Backend backend) {
        return backend.data("home");
    }

    private static JsonArray records(Backend backend, String name) {
        return home(backend).getAsJsonArray(name);
    }

    /** The session user's (userid) own record of the named ones, or null. */
    private static JsonElement own(Backend backend, String name, Backend.Call call) throws Backend.Failure {
        return home(backend).getAsJsonObject(name).get(call.need("userid"));
    }

    /** The lists keyed by the request's type. */
    private static JsonElement byType(Backend backend, String name, Backend.Call call) throws Backend.Failure {
        JsonElement list = home(backend).getAsJsonObject(name).get(call.need("type"));
        return list == null ? new JsonArray() : list;
    }

    /** A customer's (enterpriseId) records, narrowed to the salesman (userId) when one is sent. */
    private static List<JsonObject> customerRecords(Backend backend, String name, Backend.Call call) throws Backend.Failure {
        List<JsonObject> list = Backend.where(records(backend, name), "enterpriseId", call.need("enterpriseId"));
        String userId = call.opt("userId", null);
        return userId == null ? list : Backend.where(list, "userId", userId);
    }

    private static int pages(List<JsonObject> records, String pageSize) {
        int size = Integer.parseInt(pageSize);
        return (records.size() + size - 1) / size;
    }
}
