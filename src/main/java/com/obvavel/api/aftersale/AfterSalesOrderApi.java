/*
 * Turns each after-sales order request into one RmaService call, enqueued with the caller's
 * listener. Nine of the fifteen methods add UserSession.token as the request's token argument.
 * loadWrongShip, submitExpress, loadInvoiceBanks, loadClaimsOrder, loadCarrierInfo and
 * loadReturnBankInfo send only the caller's values. The token is read from UserSession at each
 * call, so a token changed after construction is still picked up.
 */
package com.obvavel.api.aftersale;

import com.zenlavel.android.net.ApiListener;
import com.zenlavel.android.net.Venus;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.api.service.RmaService;
import com.obvavel.bean.CarrierInfoVO;
import com.obvavel.bean.ClaimsOrderInfoResult;
import com.obvavel.bean.InvoiceBankBean;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.util.UserSession;

import java.util.ArrayList;

/**
 * Wraps RmaService; most calls add the session yctoken (UserSession.token).
 */
public class AfterSalesOrderApi {

    /**
     * Created once in the constructor and shared by all methods.
     */
    private RmaService service;

    public AfterSalesOrderApi() {
        service = Venus.create(RmaService.class);
    }

    public void loadExpressCompanies(ApiListener<ArrayList<ExpressData>> listener) {
        service.getCourierList(UserSession.token).enqueue(listener);
    }

    public void submitExpressNo(String waybillNo, ApiListener<String> listener) {
        // The waybill number and token go to cancelRmaApply.
        service.cancelRmaApply(waybillNo, UserSession.token).enqueue(listener);
    }

    public void loadWrongShip(String code, String application, ApiListener<AfterSalesWrongShipBean> listener) {
        service.getWrongShipInfo(code, application).enqueue(listener);
    }

    public void submitExpress(String childOrderId, String salesUserName, String salesUserPhone, String bankUserPhone, String bankUserName, String bankAccount, ApiListener<String> listener) {
        // The six bank and contact values go to updateSmallClaimBankInfo in order, with no token.
        service.updateSmallClaimBankInfo(childOrderId, salesUserName, salesUserPhone, bankUserPhone, bankUserName, bankAccount).enqueue(listener);
    }

    public void submitBasicReturn(String mobile, String channelType, String returnBankId, String bankAccount, String bankUserName, String custId, String bankUserId, String code, String subOrderId, String returnReasionCode, String driver, String driverPhone, ApiListener<String> listener) {
        // The session yctoken is added after the twelve caller values, in this fixed order.
        service.submitUserExpress(mobile, channelType, returnBankId, bankAccount, bankUserName, custId, bankUserId, code, subOrderId, returnReasionCode, driver, driverPhone, UserSession.token).enqueue(listener);
    }

    public void submitFullReturn(String sendCompanyCode, String pickupTime, String backBatchNo, String receiverCellPhone, String bankUserPhone, String bankNo, String childOrderId, String custId, String provinceCode, String provinceName, String cityCode, String cityName, String countryCode, String countryName, String receiverAddress, String receiverCellphone, String receiverName, String bankType, String returnReasionCode, String userName, String branchHospital, String bankName, Integer orderStatus, String backDeliveryName, String backDeliveryWayBill, String returnPrice, String orderSource, String provinceCodeByReportHospital, String cityCodeByReportHospital, String areaCodeByReportHospital, String bankProvinceCode, String bankCityCode, String bankCountryCode, ApiListener<String> listener) {
        // Sends 35 values for the caller's 33: the token is inserted 14th, between countryCode and
        // countryName, and an empty string is inserted between backDeliveryWayBill and
        // returnPrice. receiverCellPhone and receiverCellphone are separate parameters that differ
        // only in case, so keep their positions distinct. orderStatus is the only non-String
        // value.
        service.saveRmaApply(sendCompanyCode, pickupTime, backBatchNo, receiverCellPhone, bankUserPhone, bankNo, childOrderId, custId, provinceCode, provinceName, cityCode, cityName, countryCode, UserSession.token, countryName, receiverAddress, receiverCellphone, receiverName, bankType, returnReasionCode, userName, branchHospital, bankName, orderStatus, backDeliveryName, backDeliveryWayBill, "", returnPrice, orderSource, provinceCodeByReportHospital, cityCodeByReportHospital, areaCodeByReportHospital, bankProvinceCode, bankCityCode, bankCountryCode).enqueue(listener);
    }

    public void loadInvoiceBanks(ApiListener<ArrayList<InvoiceBankBean>> listener) {
        service.getInvoiceBankTypes().enqueue(listener);
    }

    public void loadChildOrders(String outOrderId, ApiListener<ArrayList<ChildOrderIdData>> listener) {
        service.queryChildOrderByOutOrderId(outOrderId, UserSession.token).enqueue(listener);
    }

    public void loadClaimsOrder(String childOrderId, String claimsId, ApiListener<ClaimsOrderInfoResult> listener) {
        service.batchGetClaimsInfo(childOrderId, claimsId).enqueue(listener);
    }

    public void loadReturnReasons(String festrictedColds, ApiListener<ArrayList<ReasonData>> listener) {
        // The festrictedColds value is passed as given, followed by the token.
        service.getReasonList(festrictedColds, UserSession.token).enqueue(listener);
    }

    public void loadBankReturnInfo(String bankCode, String childOrderId, ApiListener<ReturnBankBean> listener) {
        // Sends the bank code, the child order id and the token, in that order.
        service.getOcsBankInfo(bankCode, childOrderId, UserSession.token).enqueue(listener);
    }

    public void loadRmaCounts(String childOrderId, ApiListener<ArrayList<RmaCountsData>> listener) {
        service.getRmaCounts(childOrderId, UserSession.token).enqueue(listener);
    }

    public void queryRefundStatus(String waybillNo, ApiListener<String> listener) {
        // The waybill number and token go to subscribeLogistics.
        service.subscribeLogistics(waybillNo, UserSession.token).enqueue(listener);
    }

    public void loadCarrierInfo(String childOrderId, ApiListener<CarrierInfoVO> listener) {
        service.queryCarrierByChildOrderId(childOrderId).enqueue(listener);
    }

    public void loadReturnBankInfo(String custId, ApiListener<ReturnBankBean> listener) {
        // custId goes to queryBankInfo4SmallClaim without a token.
        service.queryBankInfo4SmallClaim(custId).enqueue(listener);
    }
}
