package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in: the endpoints of the after-sales application screens (return / exchange /
 * claim with its refund bank, wrong shipment, drug report, receipt request, whole-order
 * rejection), answered from aftersales.json. Each application that is
 * submitted is kept as a work order in order.json's "workOrders", so the after-sales history
 * lists it.
 */
class AfterSalesEndpoints {

    /** The backend's answer when a lookup finds no record. */
    private static final String NONE = "未查询到数据";

    static void register(final Backend backend) {
        backend.on("erp/ycSalesOrder/queryChildOrderByOutOrderId", call ->
                Backend.where(records(backend, "childOrders"), "orderId", call.need("orderId")));

        // The returnable count of each line of the child order.
        backend.on("erp/ycSalesOrder/getRmaCountsByOrderId", call -> {
            String parent = parentOf(backend, call.need("orderId"));
            JsonArray counts = new JsonArray();
            for (JsonObject product : Backend.where(records(backend, "products"), "orderId", parent)) {
                JsonObject count = new JsonObject();
                for (String key : new String[]{"orderDetailId", "rmaCount", "nearEffectiveFlag", "desc"}) {
                    count.addProperty(key, product.get(key).getAsString());
                }
                counts.add(count);
            }
            return counts;
        });

        backend.on("erp/logistics/queryCarrierByChildOrderId", call ->
                Backend.find(records(backend, "carriers"), "childOrderNo", call.need("childOrderNo"), NONE));

        // The claim amount of the chosen lines: price times count.
        backend.on("aftersales/ocs/batchGetClaimsInfo", call -> {
            String parent = parentOf(backend, call.need("childOrderId"));
            double money = 0;
            for (JsonElement line : JsonParser.parseString(call.need("claimsOrderInfoDTOList")).getAsJsonArray()) {
                String detailId = line.getAsJsonObject().get("orderDetailId").getAsString();
                for (JsonObject product : Backend.where(Backend.where(records(backend, "products"), "orderId", parent), "orderDetailId", detailId)) {
                    money += product.get("price").getAsDouble() * line.getAsJsonObject().get("count").getAsInt();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("claimsMoney", String.format(Locale.ROOT, "%.2f", money));
            return answer;
        });

        backend.on("api/order/listPaginationReturn", call -> {
            String flowId = JsonParser.parseString(call.need("jsonParams")).getAsJsonObject().get("flowId").getAsString();
            List<JsonObject> details = Backend.where(records(backend, "deliveryDetails"), "flowId", flowId);
            JsonObject answer = new JsonObject();
            answer.addProperty("pageCount", 1);
            answer.addProperty("totalCount", details.size());
            answer.add("orderDeliveryDetailDtoList", backend.gson.toJsonTree(details));
            return answer;
        });

        backend.on("aftersales/ocs/getOcsRmaPickupInfo", call ->
                Backend.find(records(backend, "pickups"), "orderId", call.need("orderId"), NONE));

        // "0" for a customer with a single user role, "1" otherwise.
        backend.on("aftersales/isSingleUserRoleType", call ->
                records(backend, "singleUserCustomers").contains(new JsonPrimitive(call.need("custId"))) ? "0" : "1");

        // "2" for an order billed with a special VAT invoice, which then needs a red bill.
        backend.on("aftersales/isInvoiceZp", call ->
                records(backend, "specialInvoiceOrders").contains(new JsonPrimitive(call.need("orderId"))) ? "2" : "1");

        backend.on("gatewayApi/eas/aftersales/ocs/getAddressByOrderId", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("code", "0");
            List<JsonObject> found = Backend.where(records(backend, "receivers"), "orderId", call.need("orderId"));
            if (!found.isEmpty()) {
                answer.add("result", found.get(0));
            }
            return answer;
        });

        backend.on("gatewayApi/eas/aftersales/ocs/getRecentRefundBankInfoByUserId", call -> {
            call.need("type");
            return Backend.find(records(backend, "recentRefunds"), "userID", call.need("userID"), NONE);
        });

        // Type 8: return reasons; type 9: rejection reasons.
        backend.on("aftersales/ocs/queryApplySelectList", call ->
                Backend.where(records(backend, "reasons"), "type", call.need("type")));

        backend.on("aftersales/ocs/queryOcsBankInfo", call -> {
            List<JsonObject> found = Backend.where(records(backend, "bankAccounts"), "userID", call.need("userID"));
            JsonObject answer = found.isEmpty() ? new JsonObject() : found.get(0).deepCopy();
            answer.add("bankTypes", backend.data("aftersales").get("bankTypes"));
            return answer;
        });

        backend.on("invoiceUserInfo/getBankTypes", call -> backend.data("aftersales").get("bankTypes"));

        backend.on("pay/ycapp/bank/listBankInfoListByCityCode", call -> {
            List<JsonObject> banks = Backend.where(records(backend, "bankBranches"), "englishName", call.need("englishName"));
            return Backend.where(banks, "cityCode", call.need("cityCode"));
        });

        // The second-level types under a first-level type, with the order's products.
        backend.on("aftersales/ocs/getOcsRmaSecondApplyType4Yc", call -> {
            List<JsonObject> types = Backend.where(records(backend, "secondTypes"), "firstTypeId", call.need("typeId"));
            if (types.isEmpty()) {
                throw new Backend.Failure("暂无可申请的售后类型");
            }
            JsonArray products = new JsonArray();
            for (JsonObject product : Backend.where(records(backend, "products"), "orderId", call.need("orderNo"))) {
                JsonObject line = product.deepCopy();
                line.remove("price");
                products.add(line);
            }
            JsonObject answer = new JsonObject();
            answer.add("applyTypes", backend.gson.toJsonTree(types));
            answer.add("productList", products);
            return answer;
        });

        // A return / exchange / claim on a child order; the answer's code is the new application
        // id.
        backend.on("aftersales/ocs/saveOcsRmaApply", call -> {
            String childOrderId = call.need("orderId");
            Map<String, String> goods = new LinkedHashMap<>();
            for (String item : call.need("selectedGoods").split(",")) {
                goods.put(item.substring(item.indexOf('_') + 1), item.substring(0, item.indexOf('_')));
            }
            call.need("reasonId");
            // Type 1 is an exchange; the other types return the goods.
            boolean exchange = "1".equals(call.need("type"));
            JsonObject work = workOrder(backend, parentOf(backend, childOrderId), -1, "退换货",
                    exchange ? "1" : "0", exchange ? "换货" : "退货", goods);
            work.addProperty("orderChildNo", childOrderId);
            work.addProperty("rmaType", Integer.parseInt(call.need("type")));
            String backWay = call.opt("backWay", "");
            work.addProperty("backWay", backWay);
            JsonElement backWayName = backend.data("aftersales").getAsJsonObject("backWays").get(backWay);
            work.addProperty("backWayName", backWayName == null ? "" : backWayName.getAsString());
            work.addProperty("rmaBizType", call.opt("rmaBizType", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", String.valueOf(work.get("assId").getAsInt()));
            answer.addProperty("message", "success");
            return answer;
        });

        // A return of lines still being delivered: one request per line, the first carrying the
        // reason, description and photos.
        backend.on("api/order/confirmSaleReturn", call -> {
            JsonArray lines = JsonParser.parseString(call.need("jsonParams")).getAsJsonArray();
            JsonObject first = lines.get(0).getAsJsonObject();
            Map<String, String> goods = new LinkedHashMap<>();
            for (JsonElement line : lines) {
                goods.put(line.getAsJsonObject().get("orderDetailId").getAsString(), line.getAsJsonObject().get("returnCount").getAsString());
            }
            workOrder(backend, first.get("flowId").getAsString(), -2, "配送中退货", "0", "退货", goods);
            return "申请成功";
        });

        // Wrong shipment, drug report and receipt requests.
        backend.on("aftersales/workorder/saveAssWorkOrderForB2B", call -> {
            String serviceTypeId = call.need("serviceTypeId");
            JsonObject type = Backend.find(records(backend, "secondTypes"), "typeId", serviceTypeId, "售后类型不存在");
            // Wrong shipment sends "id-count,id-count"; the other forms send "id,id".
            Map<String, String> goods = new LinkedHashMap<>();
            for (String item : call.opt("goodsInfo", "").split(",")) {
                if (!item.isEmpty()) {
                    goods.put(item.split("-")[0], item.contains("-") ? item.split("-")[1] : null);
                }
            }
            JsonObject work = workOrder(backend, call.need("soNo"), type.get("firstTypeId").getAsInt(),
                    type.get("firstTypeName").getAsString(), serviceTypeId, type.get("typeName").getAsString(), goods);
            work.addProperty("bdName", call.opt("bdName", ""));
            return String.valueOf(work.get("assId").getAsInt());
        });

        // jsonParams holds the order id as it is.
        backend.on("api/order/orderDeliveryDetail/confirmOrderDetail", call ->
                Backend.find(records(backend, "deliveries"), "orderId", call.need("jsonParams"), NONE));

        backend.on("api/order/orderDeliveryDetail/refusedReplenishOrder", call -> {
            JsonObject refusal = JsonParser.parseString(call.need("jsonParams")).getAsJsonObject();
            for (String key : new String[]{"orderId", "reasonId", "applyCause", "filePath"}) {
                if (!refusal.has(key) || refusal.get(key).getAsString().isEmpty()) {
                    throw new Backend.Failure("缺少参数" + key);
                }
            }
            return "success";
        });
    }

    /**
     * Keeps an application as a new work order of the order, with the fields the history gives
     * every row: pending, not completed yet, the order's shop, the products of the goods map
     * (order detail id to the applied count, null for the whole line) and their amount; returns it.
     */
    private static JsonObject workOrder(Backend backend, String orderNo, int firstTypeId, String firstTypeName,
                                        String secondTypeId, String secondTypeName, Map<String, String> goods) throws Backend.Failure {
        JsonArray workOrders = backend.data("order").getAsJsonArray("workOrders");
        int assId = 5000;
        for (JsonElement work : workOrders) {
            if (work.getAsJsonObject().has("assId")) {
                assId = Math.max(assId, work.getAsJsonObject().get("assId").getAsInt());
            }
        }
        JsonObject work = new JsonObject();
        work.addProperty("assId", assId + 1);
        work.addProperty("orderNo", orderNo);
        work.addProperty("rmaNo", "RMA" + (assId + 1));
        work.addProperty("firstTypeId", firstTypeId);
        work.addProperty("firstTypeName", firstTypeName);
        work.addProperty("secondTypeId", Integer.parseInt(secondTypeId));
        work.addProperty("serviceTypeId", Integer.parseInt(secondTypeId));
        work.addProperty("secondTypeName", secondTypeName);
        work.addProperty("status", 0);
        work.addProperty("statusStr", "待审核");
        work.addProperty("applyTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        work.addProperty("completeDateStr", "");
        work.addProperty("completeContent", "");
        work.addProperty("toDetailPageUrl", "");
        work.add("supplyName", Backend.find(backend.data("order").getAsJsonArray("orders"), "orderId", orderNo, NONE).get("supplyName"));
        JsonArray products = new JsonArray();
        double amount = 0;
        for (JsonObject p : Backend.where(records(backend, "products"), "orderId", orderNo)) {
            String detailId = p.get("orderDetailId").getAsString();
            if (goods.containsKey(detailId)) {
                String count = goods.get(detailId) != null ? goods.get(detailId) : p.get("productCount").getAsString();
                JsonObject line = new JsonObject();
                line.addProperty("orderDetailId", detailId);
                line.addProperty("productName", p.get("productName").getAsString());
                line.addProperty("specification", p.get("spec").getAsString());
                line.addProperty("price", p.get("price").getAsDouble());
                line.addProperty("batchNo", p.get("batchNo").getAsString());
                line.addProperty("mainImgPath", p.get("productPicUrl").getAsString());
                line.addProperty("productCount", Integer.parseInt(p.get("productCount").getAsString()));
                line.addProperty("applyCount", count);
                products.add(line);
                amount += p.get("price").getAsDouble() * Integer.parseInt(count);
            }
        }
        work.add("productList", products);
        work.addProperty("refundAmount", String.format(Locale.ROOT, "%.2f", amount));
        workOrders.add(work);
        return work;
    }

    /** The parent order of a child order id, or the id itself when it is a parent. */
    private static String parentOf(Backend backend, String orderId) {
        List<JsonObject> child = Backend.where(records(backend, "childOrders"), "childSalesOrderId", orderId);
        return child.isEmpty() ? orderId : child.get(0).get("orderId").getAsString();
    }

    private static JsonArray records(Backend backend, String name) {
        return backend.data("aftersales").getAsJsonArray(name);
    }
}
