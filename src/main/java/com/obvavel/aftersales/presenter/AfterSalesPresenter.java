/*
 * Sends the after-sales requests of an order screen and hands each result to the callback held in
 * the inherited view field. Every method creates a new AfterSalesOrderApi, starts one request and
 * passes an anonymous ApiListener that calls a single callback method on success and another on
 * failure. Each of those calls first checks view for null, so a result that arrives after view has
 * been set to null is dropped. The methods share no other state, so they can be called in any
 * order and repeated.
 */
package com.obvavel.aftersales.presenter;

import com.zenlavel.android.net.ApiListener;
import com.obvavel.api.aftersale.AfterSalesOrderApi;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.network.listener.ApiCallback;
import com.obvavel.network.model.BasePresenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSalesPresenter extends BasePresenter<ApiCallback.AfterSalesInfoCallback> {

    /**
     * Stores the callback in the field that every request's result is checked against.
     */
    public AfterSalesPresenter(ApiCallback.AfterSalesInfoCallback callback) {
        view = callback;
    }

    public void queryExpressCompanies() {
        new AfterSalesOrderApi().loadExpressCompanies(new ApiListener<ArrayList<ExpressData>>() {

            @Override
            public void onSuccess(ArrayList<ExpressData> list) {
                if (view != null) {
                    view.onExpressLoaded(list);
                }
            }

            @Override
            public void onError(String code, String msg, Throwable err) {
                if (view != null) {
                    view.onExpressError(code, msg, err);
                }
            }
        });
    }

    public void queryChildOrders(String orderId) {
        new AfterSalesOrderApi().loadChildOrders(orderId, new ApiListener<ArrayList<ChildOrderIdData>>() {
            @Override
            public void onSuccess(ArrayList<ChildOrderIdData> data) {
                if (view != null) {
                    view.onChildOrderIdsLoaded(data);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onRmaCountsError(code, message, throwable);
                }
            }
        });
    }

    /**
     * Looks up return bank details for one bank id and one order.
     */
    public void queryReturnBank(String bankId, String orderId) {
        new AfterSalesOrderApi().loadBankReturnInfo(bankId, orderId, new ApiListener<ReturnBankBean>() {
            @Override
            public void onSuccess(ReturnBankBean data) {
                if (view != null) {
                    view.onReturnBankLoaded(data);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onShipError(code, message, throwable);
                }
            }
        });
    }

    /**
     * Builds one waybill record as a JSON object, wraps it in a one-element array and sends the
     * array's text through queryRefundStatus. The keys do not follow the parameter names:
     * salesOrderid is sent as "tag" and expressType as "opUserName". For example carrier "SF" and
     * waybill "123" produce a body starting [{"carrierCode":"SF","waybillCode":"123",...}].
     */
    public void submitWaybill(String expressTypeId, String code, String province, String city, String salesOrderid, String orderId, String expressType) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("carrierCode", expressTypeId);
            obj.put("waybillCode", code);
            obj.put("provinceName", province);
            obj.put("cityName", city);
            obj.put("tag", salesOrderid);
            obj.put("orderId", orderId);
            obj.put("opUserName", expressType);
            JSONArray array = new JSONArray();
            // The record goes inside an array, so the request body is a list even though it holds
            // a single waybill.
            array.put(obj);

            String param = array.toString();
            new AfterSalesOrderApi().queryRefundStatus(param, new ApiListener<String>() {

                @Override
                public void onSuccess(String tip) {
                    if (view != null) {
                        view.onTip(tip);
                    }
                }

                @Override
                public void onError(String code, String message, Throwable throwable) {
                    if (view != null) {
                        view.onRefundError(code, message, throwable);
                    }
                }
            });

        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and no callback fires; the error is only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Passes all twelve strings unchanged and in order to submitBasicReturn; the success text
     * reaches the view through onMessage.
     */
    public void submitRefundRequest(String buyerUserId, String orderId,
                                    String returnRefundType, String RefundType,
                                    String childOrderId, String applyRefundPrice,
                                    String reason, String updateRemark, String orderChildImgList,
                                    String bllOrganization, String orderReturnId, String accountStatus) {
        new AfterSalesOrderApi().submitBasicReturn(buyerUserId, orderId, returnRefundType, RefundType,
                childOrderId, applyRefundPrice, reason, updateRemark, orderChildImgList,
                bllOrganization, orderReturnId, accountStatus, new ApiListener<String>() {

            @Override
            public void onSuccess(String msg) {
                if (view != null) {
                    view.onMessage(msg);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onChildOrderIdError(code, message, throwable);
                }
            }
        });
    }

    /**
     * Forwards 33 values to submitFullReturn in exactly the order listed. Nearly all are Strings,
     * so swapping two of them still compiles and only shows as wrong data on the server. _province
     * is the one Integer and may be null.
     */
    public void submitFullRefundRequest(String applyRerturnCode, String buyerUserId, String orderId,
                                        String returnRefundType, String refundType, String orderChildId,
                                        String performanceReason, String orderChildImgList, String accountIsFrom,
                                        String originalCode, String accountNo, String accountName, String _address,
                                        String _firstLevel, String _secondLevel, String _thirdLevel, String _alipayAccount,
                                        String _phone, String _country, String _postIndex, String _state, String _city,
                                        Integer _province,
                                        String _accountStatus, String accoutBank, String _accountName, String _accounNo,
                                        String _accounRegion, String _returnIds, String _module, String _storeAddress,
                                        String _goodstatus, String _goodRepair) {
        new AfterSalesOrderApi().submitFullReturn(
                applyRerturnCode, buyerUserId, orderId, returnRefundType, refundType, orderChildId, performanceReason,
                orderChildImgList, accountIsFrom, originalCode, accountNo, accountName, _address, _firstLevel, _secondLevel,
                _thirdLevel, _alipayAccount, _phone, _country, _postIndex, _state, _city, _province, _accountStatus, accoutBank,
                _accountName, _accounNo, _accounRegion, _returnIds, _module, _storeAddress, _goodstatus, _goodRepair,
                new ApiListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (view != null) {
                            view.onNotice(data);
                        }
                    }

                    @Override
                    public void onError(String code, String message, Throwable throwable) {
                        if (view != null) {
                            view.onReturnError(code, message, throwable);
                        }
                    }
                });
    }

    /**
     * The reasons returned depend on the return or refund type passed in.
     */
    public void queryReturnReasons(String returnRefundType) {
        new AfterSalesOrderApi().loadReturnReasons(returnRefundType, new ApiListener<ArrayList<ReasonData>>() {

            @Override
            public void onSuccess(ArrayList<ReasonData> reasons) {
                if (view != null) {
                    view.onReasonsLoaded(reasons);
                }
            }

            @Override
            public void onError(String code, String msg, Throwable err) {
                if (view != null) {
                    view.onReasonError(code, msg, err);
                }
            }
        });
    }

    /**
     * Loads the after-sales counts of one order and hands the list to onRmaCountsLoaded.
     */
    public void queryRmaCounts(String orderId) {
        new AfterSalesOrderApi().loadRmaCounts(orderId, new ApiListener<ArrayList<RmaCountsData>>() {

            @Override
            public void onSuccess(ArrayList<RmaCountsData> rmaCounts) {
                if (view != null) {
                    view.onRmaCountsLoaded(rmaCounts);
                }
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                if (view != null) {
                    view.onCancelError(code, message, throwable);
                }
            }
        });
    }

}
