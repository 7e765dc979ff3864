/*
 * Turns each after-sales request into one AfterSalesService call and enqueues it with the caller's
 * listener. Several methods add fixed codes or UserSession.token before sending. submitAfterSales
 * and updateOrderStatus build their request bodies with Gson first. No state is kept apart from
 * the service proxy created in the constructor.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvavel.api.data.aftersale.AfterSalesHistoryBean;
import com.obvavel.api.data.aftersale.AfterSalesSubmitBean;
import com.obvavel.api.service.AfterSalesService;
import com.obvavel.bean.ConfirmOrderData;
import com.obvavel.bean.ListPaginationReturnBean;
import com.obvavel.bean.ReceiverInfoBean;
import com.obvavel.bean.RejectionReasonBean;
import com.obvavel.bean.ReturnBankInfo;
import com.obvavel.bean.ReturnPickUpBean;
import com.obvavel.bean.ReturnRecentInfo;
import com.obvavel.bean.ReturnTypeBeanNew;
import com.obvavel.util.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesApi {

    private AfterSalesService service;

    public AfterSalesApi() {
        // The service proxy comes from Venus.create and is reused by every method of this
        // instance.
        service = Venus.create(AfterSalesService.class);
    }

    public void loadRejectionReasons(ApiListener<List<RejectionReasonBean>> listener) {
        // Rejection reasons are requested with the fixed list code "9".
        service.queryApplySelectList("9").enqueue(listener);
    }

    public void submitAfterSales(AfterSalesSubmitBean bean, ApiListener<String> listener) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the generic type Map<String, String>, so Gson
        // can rebuild the map with String values.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Flattens the bean into a form map by a JSON round trip. For example, a field count = 3
        // becomes "count" -> "3". Null fields are left out by Gson's default settings. A nested
        // object or array would make fromJson throw, so the bean must hold only flat values.
        Map<String, String> map = gson.fromJson(gson.toJson(bean), type);
        service.saveWorkOrder(map).enqueue(listener);
    }

    public void getPickUpInfo(String childOrderId, ApiListener<ReturnPickUpBean> listener) {
        service.getPickupInfo(childOrderId).enqueue(listener);
    }

    public void loadReturnType(String source, String childOrderId, ApiListener<ReturnTypeBeanNew> listener) {
        // Sends the caller's source and child order id together with the fixed type code "4".
        service.getOcsApplyType(source, "4", childOrderId).enqueue(listener);
    }

    public void updateOrderStatus(String custId, String orderCode, String orderType, ApiListener<String> listener) {
        Map<String, String> data = new HashMap<>();
        data.put("custId", custId);
        data.put("orderStatus", orderCode);
        data.put("flowId", orderType);
        Gson gson = new Gson();
        // The map becomes one JSON string. For example, custId "c1", orderCode "2" and orderType
        // "f" give keys custId, orderStatus and flowId holding those values. HashMap does not fix
        // the key order.
        String result = gson.toJson(data);
        service.getOrderDetail(result).enqueue(listener);
    }

    public void loadReturnList(String custId, ApiListener<ListPaginationReturnBean> listener) {
        service.listPaginationReturn(custId).enqueue(listener);
    }

    public void loadAfterSalesHistory(String childOrderId, String debitId, ApiListener<List<AfterSalesHistoryBean>> listener) {
        service.getWorkOrderList(childOrderId, debitId).enqueue(listener);
    }

    public void checkAfterSales(String result, ApiListener<String> listener) {
        // Adds the session token after the caller's value.
        service.refuseReplenishOrder(result, UserSession.token).enqueue(listener);
    }

    public void loadReturnBanks(String provinceCode, String cityCode, ApiListener<ArrayList<ReturnBankInfo>> listener) {
        service.listBankInfoByCityCode(provinceCode, cityCode).enqueue(listener);
    }

    public void confirmOrder(String param, ApiListener<ConfirmOrderData> listener) {
        // The confirm request also carries the session token as its second argument.
        service.confirmOrderDetail(param, UserSession.token).enqueue(listener);
    }

    public void getRedBillType(String custId, ApiListener<String> listener) {
        service.isInvoiceZp(custId).enqueue(listener);
    }

    public void getReceiverInfo(String orderId, ApiListener<ReceiverInfoBean> listener) {
        service.getAddressByOrderId(orderId).enqueue(listener);
    }

    public void submitMpReturn(String orderId, ApiListener<String> listener) {
        service.confirmSaleReturn(orderId).enqueue(listener);
    }

    public void getCustomerStatus(String type, ApiListener<String> listener) {
        service.isSingleUserRoleType(type).enqueue(listener);
    }

    public void getRecentReturnInfo(String type, ApiListener<ReturnRecentInfo> listener) {
        // Adds the fixed value "1" after the caller's type.
        service.getRecentRefundBankInfo(type, "1").enqueue(listener);
    }

    public void loadReturnProgress(String custId, ApiListener<String> listener) {
        // Sends custId to buyerCancelRefundOrder.
        service.buyerCancelRefundOrder(custId).enqueue(listener);
    }
}
