package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * Backend stand-in: an order's detail, its after-sales types and work orders (the history), the
 * cancel of a work order, and the send-back express (couriers, submit, logistics subscription),
 * answered from order.json (an order's lines from aftersales.json). Submits elsewhere append
 * their work orders to "workOrders".
 */
class OrderEndpoints {
    /** A line's field in the order detail, and its name in the product records. */
    private static final String[][] LINE_FIELDS = {{"orderDetailId", "orderDetailId"}, {"spuCode", "spuCode"},
            {"productName", "productName"}, {"shortName", "shortName"}, {"spec", "spec"}, {"productPrice", "price"},
            {"quantity", "productCount"}, {"batchNumber", "batchNo"}, {"productPicUrl", "productPicUrl"},
            {"promotionType", "promotionType"}};

    static void register(final Backend backend) {
        // The customer's order, with its lines (aftersales.json "products") under the names the
        // order detail gives them.
        backend.on("api/order/orderSaleMan/getOrderDetail", call -> {
            JsonObject params = JsonParser.parseString(call.need("jsonParams")).getAsJsonObject();
            String flowId = params.get("flowId").getAsString();
            List<JsonObject> own = Backend.where(backend.data("order").getAsJsonArray("orders"), "custId",
                    params.has("custId") ? params.get("custId").getAsString() : "");
            JsonObject order = Backend.find(own, "orderId", flowId, "订单不存在").deepCopy();
            JsonArray lines = new JsonArray();
            for (JsonObject product : Backend.where(backend.data("aftersales").getAsJsonArray("products"), "orderId", flowId)) {
                JsonObject line = new JsonObject();
                for (String[] field : LINE_FIELDS) {
                    if (product.has(field[1])) {
                        line.add(field[0], product.get(field[1]));
                    }
                }
                lines.add(line);
            }
            order.add("productList", lines);
            JsonObject answer = new JsonObject();
            answer.add("orderBean", order);
            return answer;
        });

        backend.on("aftersales/ocs/getOcsRmaApplyType4YcNew", call -> {
            JsonObject order = backend.data("order");
            Backend.find(order.getAsJsonArray("orders"), "orderId", call.need("orderid"), "订单不存在");
            JsonObject answer = new JsonObject();
            answer.add("applyTypes", order.getAsJsonObject("applyTypes").get(call.need("shopType")));
            answer.add("attentionNotes", order.get("attentionNotes"));
            return answer;
        });

        backend.on("aftersales/ocs/workOrderList", call ->
                Backend.where(backend.data("order").getAsJsonArray("workOrders"), "orderNo", call.need("orderNo")));

        // Self-run orders cancel by the work order id, others by the rma number (sent raw as jsonParams).
        backend.on("aftersales/ocs/cancleOcsRmaApply", call -> cancel(backend, "assId", call.need("applyid")));
        backend.on("api/order/buyerCancelRefundOrder", call -> cancel(backend, "rmaNo", call.need("jsonParams")));

        backend.on("erp/courier/courierList", call -> backend.data("order").getAsJsonArray("couriers"));

        backend.on("aftersales/ocs/submitUserExpress", call -> {
            String applyId = call.need("applyId");
            Backend.find(backend.data("order").getAsJsonArray("workOrders"), "assId", applyId, "售后单不存在");
            for (String field : new String[]{"expressId", "expressName", "expressNo"}) {
                call.need(field);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", applyId);
            answer.addProperty("message", "提交成功");
            return answer;
        });

        backend.on("erp/logistics/subscribe", call -> {
            // The waybills come as a JSON list.
            JsonParser.parseString(call.need("subscribeKD100DtoList")).getAsJsonArray();
            return "订阅成功";
        });
    }

    private static JsonObject cancel(Backend backend, String key, String value) throws Backend.Failure {
        JsonObject row = Backend.find(backend.data("order").getAsJsonArray("workOrders"), key, value, "售后单不存在");
        if (row.get("status").getAsInt() != 0) {
            throw new Backend.Failure("当前状态不可撤销");
        }
        row.addProperty("status", 3);
        row.addProperty("statusStr", "已取消");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", value);
        return answer;
    }
}
