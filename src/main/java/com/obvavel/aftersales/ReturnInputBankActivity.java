/*
 * Collects the bank account that a return refund is paid to, then submits it. initIntentData
 * copies the earlier return screens' intent extras into fields. initViews derives refundType and
 * decides whether the agreement row shows, and bindListeners then prefills the form, either from
 * an existing refund application when rmaApplyId is set or through the presenter. Bank type, city
 * and branch are picked in child screens whose results come back through onActivityResult, and the
 * branch search needs the chosen city code and bank type id first. Submit validates the form and
 * either sends the full return application through the presenter, whose JSON reply reaches
 * showToast2, or sends only the bank details for an existing application.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.aftersales.presenter2.AfterSalesReturnPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.aftersale.AfterSalesOrderApi;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.bean.AddressTempBean;
import com.obvavel.bean.InvoiceBankBean;
import com.obvavel.bean.ReceiverInfoBean;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.util.ClickGuard;
import com.obvavel.widget.OneButtonTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货输入银行卡
 */
public class ReturnInputBankActivity extends BaseActivity<AfterSalesReturnPresenter> implements ReturnView, OneButtonTipsDialog.OnTipsConfirmListener {

    /**
     * Branch name, filled from the branch search result (request 99) or from loaded bank info;
     * cleared whenever a new bank type is picked.
     */
    TextView etBankName;

    EditText etAccountName;
    LinearLayout llBankName;//开户银行选择入口
    EditText etBankId;
    TextView tvSubmit;
    TextView et_bank_type;

    //银行城市
    TextView bankCity;
    LinearLayout bankCityView;
    LinearLayout llAgreeNotice;
    CheckBox cbCheckBox;
    TextView tvAgreeNotice;

    /**
     * Set by the bank type picker or by loaded bank info; the branch search refuses to open while
     * it is empty, and it is sent with either kind of submit.
     */
    private String bankTypeId; //银行类型id

    private Intent intent;
    //传递过来的参数
    private String attachments;

    private String backWay;

    private String orderId;

    private String childOrderId;

    private String reasonId;

    private String remark;

    private String selectedGoods;

    private String returnType;

    private String custId;

    private String totalPrice;

    /**
     * The "" default is replaced by getStringExtra, which may return null; only the value "-3"
     * changes refundType.
     */
    private String checkPosition = "";

    private InvoiceBankBean selectedBank;
    /**
     * Taken from the "code" member of the presenter's JSON reply in showToast2 and read again in
     * onConfirm.
     */
    private String responseCode;
    private ReceiverInfoBean.ResultBean receiverInfo;//预约揽收收货人信息
    /**
     * Stays "" unless checkPosition is "-3"; it is passed to loadReturnDetail and
     * submitReturnFull, and the value "2" makes the agreement required.
     */
    private String refundType = "";
    private String rmaApplyId = "";//退款单id，不为空时只提交银行信息
    private String returnCarrierId; //承运商id（承运商）

    private String pickupStartTime;
    private String pickupEndTime;
    private String pickupConsignee; //预约联系人
    private String pickupMobilePhone; //取货电话(预约取货)

    private String validPickupStartTimeStr;//开始时间
    private String validPickupEndTimeStr;//结束时间
    private String validPickupTimeStr;//预约时间

    private String supplyId;//供应商id
    private String supplyName;//供应商名称
    private String orderStatus;
    private String orderTotal; //订单总量
    private String checkTypeName;
    private String shopExtendTag;
    /**
     * Slot 0 holds the province option and slot 1 the city option; the array is sent to and
     * returned by SelectBankCityActivity, and an info code of "-1" marks a slot as not chosen.
     */
    private AddressOptBean [] addressOpts = new AddressOptBean[2];
    /**
     * Holds the chosen province and city; its city code gates the branch search.
     */
    private AddressTempBean addressTemp = new AddressTempBean();

    /**
     * Must be non-empty to submit; set by the city picker or by loaded bank info.
     */
    private String bankCityName = ""; //开户市

    @Override
    public void setTitle(String text) {
        super.setTitle(text);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return_input_bank;
    }

    @Override
    protected void onPreInit() {
        presenter = new AfterSalesReturnPresenter(this,this);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        intent = getIntent();
        attachments = intent.getStringExtra("attachments");
        backWay = intent.getStringExtra("backWay");
        orderId = intent.getStringExtra("orderId");
        childOrderId = intent.getStringExtra("childOrderId");
        reasonId = intent.getStringExtra("reasonId");
        remark = intent.getStringExtra("remark");
        selectedGoods = intent.getStringExtra("selectedGoods");
        returnType = intent.getStringExtra("type");
        custId = intent.getStringExtra("custId");
        totalPrice = getIntent().getStringExtra("totalPrice");
        checkPosition=getIntent().getStringExtra("checkPosition");
        receiverInfo = (ReceiverInfoBean.ResultBean) getIntent().getSerializableExtra("receiver_info");
        rmaApplyId = getIntent().getStringExtra("rmaApplyId");
        returnCarrierId = getIntent().getStringExtra("returnCarrierId");
        pickupEndTime = getIntent().getStringExtra("pickupEndTime");
        pickupStartTime = getIntent().getStringExtra("pickupStartTime");
        pickupMobilePhone = getIntent().getStringExtra("pickupMobilePhone");
        pickupConsignee = getIntent().getStringExtra("pickupConsignee");
        validPickupStartTimeStr = getIntent().getStringExtra("validPickupStartTimeStr");
        validPickupEndTimeStr = getIntent().getStringExtra("validPickupEndTimeStr");
        validPickupTimeStr = getIntent().getStringExtra("validPickupTimeStr");
        supplyId =  getIntent().getStringExtra("supplyId");
        supplyName =  getIntent().getStringExtra("supplyName");
        orderStatus =  getIntent().getStringExtra("orderStatus");
        orderTotal =  getIntent().getStringExtra("orderTotal");
        checkTypeName =  getIntent().getStringExtra("checkTypeName");
        shopExtendTag =  getIntent().getStringExtra("shopExtendTag");
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        findViewById(R.id.common_title_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("填写退款信息");

        tvSubmit.setOnClickListener(this);
        bankCity.setOnClickListener(this);
        et_bank_type.setOnClickListener(this);
        llBankName.setOnClickListener(this);
        tvAgreeNotice.setOnClickListener(this);

        // Only when checkPosition is "-3" is refundType derived from the return type: "7" gives
        // "1", "8" gives "2", and any other type leaves it "".
        if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-3")){
            if (returnType.equals("7")) {
                refundType = "1";
            } else if (returnType.equals("8")) {
                refundType = "2";
            }
        }

        // Submit enforces the checkbox under the same condition, so the row shown here and the
        // check applied there stay in step.
        if (isAgreementRequired()) {
            llAgreeNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否需要展示退款协议
     */
    private boolean isAgreementRequired() {
        // && binds tighter than ||, so this is true whenever an application id exists, or when
        // none exists and refundType is "2"; for example, an empty rmaApplyId with refundType "1"
        // gives false.
        return TextUtils.isEmpty(rmaApplyId) && "2".equals(refundType) ||
                !TextUtils.isEmpty(rmaApplyId);
    }

    @Override
    protected void bindListeners() {
        // With an existing application id the saved bank details come straight from the API and
        // are shown by onBankInfoLoaded; otherwise the presenter is asked to load return details
        // for custId and refundType.
        if (!TextUtils.isEmpty(rmaApplyId)) {
            loadBankInfo(rmaApplyId);
        } else {
            presenter.loadReturnDetail(custId,refundType);
        }

    }

    @Override
    public void onClick(View v) {
        // Local variable that shadows the intent field, so the field keeps the launching intent.
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_submit:
                // Checks run in a fixed order and the first failure shows a toast and returns;
                // branch name, card number and account name each need at least two characters, so
                // a single character is rejected.
                if (TextUtils.isEmpty(bankCityName)) {
                    ToastUtils.showLong("请选择开户市！");
                    return;
                }
                if (TextUtils.isEmpty(et_bank_type.getText().toString().trim())){
                    ToastUtils.showLong("请选择银行类型！");
                    return;
                }
                if (etBankName.getText().toString().length() < 2) {
                    ToastUtils.showLong("请输入正确的开户行！");
                    return;
                }
                if (etBankId.getText().toString().length() < 2) {
                    ToastUtils.showLong("请输入银行账户！");
                    return;
                }
                if (etAccountName.getText().toString().length() < 2) {
                    ToastUtils.showLong("请输入正确的开户名！");
                    return;
                }
                if (isAgreementRequired() && !cbCheckBox.isChecked()) {
                    ToastUtils.showLong("请阅读并同意免责条款！");
                    return;
                }
                // The progress shown here is dismissed in showToast2, in logInfo, or in the
                // submitBankInfo callbacks.
                showProgress();
                // Without an application id the whole return application goes through the
                // presenter; every receiver field is passed as null when no receiver info came
                // with the intent, and "0" is passed as a fixed value.
                if (TextUtils.isEmpty(rmaApplyId)) {
                    presenter.submitReturnFull(
                            bankTypeId,//开户类型
                            attachments,
                            backWay,//退货方式
                            childOrderId,//订单编号
                            reasonId,//退货原因id
                            remark,
                            selectedGoods,//选择的产品
                            "0",
                            etBankName.getText().toString(),//银行名称
                            etBankId.getText().toString(),//银行卡号
                            etAccountName.getText().toString(),//账户名
                            refundType,
                            totalPrice,//总钱
                            receiverInfo != null ? receiverInfo.getProvinceId() : null,//省Id
                            receiverInfo != null ? receiverInfo.getProvinceName() : null,
                            receiverInfo != null ? receiverInfo.getCityId() : null,//市
                            receiverInfo != null ? receiverInfo.getCityName() : null,//市名字
                            receiverInfo != null ? receiverInfo.getAreaId() : null,//区域id
                            receiverInfo != null ? receiverInfo.getAreaName() : null,//区域名字
                            receiverInfo != null ? receiverInfo.getAddress() : null,//详细地址
                            receiverInfo != null ? receiverInfo.getConsignee() : null,//联系人名字
                            receiverInfo != null ? receiverInfo.getMobilePhone() : null,//联系人电话
                            receiverInfo != null ? (receiverInfo.isNeed() ? 1 : 0) : null,
                            orderId,
                            bankCityName,
                            pickupConsignee, //预约联系人
                            pickupMobilePhone, //取货电话
                            pickupStartTime,
                            pickupEndTime,
                            returnCarrierId, //承运商id
                            validPickupStartTimeStr, //开始时间
                            validPickupEndTimeStr,//结束时间
                            validPickupTimeStr
                    );
                } else {
                    // With an application id only the bank details are sent, attached to that
                    // application.
                    submitBankInfo(etAccountName.getText().toString(),
                            etBankId.getText().toString(),
                            etBankName.getText().toString(),
                            bankTypeId,
                            rmaApplyId,
                            bankCityName
                    );
                }
                break;

            case R.id.et_bank_type:
                // Request code 0; onActivityResult reads the picked bank type only when the result
                // code is 2.
                intent = new Intent(this, SearchBankTypeActivity.class);
                startActivityForResult(intent,0);
                break;

            case R.id.et_bank_city:
                // ClickGuard.canClick filters repeated taps; the current address options go out as
                // "array", and the city picker answers with result code 7.
                if (ClickGuard.canClick()) {
                    Intent intent1 = new Intent(this, SelectBankCityActivity.class);
                    intent1.putExtra("address", bankCity.getText().toString());
                    intent1.putExtra("requestCode", 7);
                    intent1.putExtra("array", getAddressOpts());
                    startActivityForResult(intent1, 7);
                    //传常量值 0，旧的activity不使用退出动画
                    overridePendingTransition(R.anim.collect_activity_in, 0);
                }
                break;

            case R.id.tv_agree_notice:
                if (ClickGuard.canClick()) {
                    startActivity(new Intent(this, RefundAgreeNoticeActivity.class));
                }
                break;

            case R.id.ll_bank_name:
                // The branch search is scoped by city code and bank type, so both must be chosen
                // before it opens.
                if (TextUtils.isEmpty(addressTemp.getCityCode())) {
                    ToastUtils.showLong("请选择城市！");
                    return;
                }

                if (TextUtils.isEmpty(bankTypeId)) {
                    ToastUtils.showLong("请选择银行！");
                    return;
                }


                intent = new Intent(this, SearchBankActivity.class);
                intent.putExtra("cityCode", addressTemp.getCityCode());
                intent.putExtra("bankId", bankTypeId);
                startActivityForResult(intent, 99);
                break;
        }
    }

    @Override
    public void showExpressList(ArrayList<ExpressData> data) {

    }

    @Override
    public void showReturnBank(ReturnBankBean returnBankBean) {

        // Each field is overwritten only when the response carries a non-empty value, so blank
        // server values leave the screen as it is; unlike onBankInfoLoaded, the bank city is not
        // filled here.
        if (!TextUtils.isEmpty(returnBankBean.getBankName())){
            etBankName.setText(returnBankBean.getBankName());
        }

        if (!TextUtils.isEmpty(returnBankBean.getAccountName())){
            etAccountName.setText(returnBankBean.getAccountName());
        }

        if (!TextUtils.isEmpty(returnBankBean.getBankCardNo())){
            etBankId.setText(returnBankBean.getBankCardNo());
        }

        if (returnBankBean.getBankType() != null && !TextUtils.isEmpty(returnBankBean.getBankType().getName())){
            et_bank_type.setText(returnBankBean.getBankType().getName());
        }

        if (returnBankBean.getBankType() != null && !TextUtils.isEmpty(returnBankBean.getBankType().getId())){
            bankTypeId = returnBankBean.getBankType().getId();
        }
    }

    @Override
    public void showChildOrders(ArrayList<ChildOrderIdData> data) {
    }

    @Override
    public void showReasons(ArrayList<ReasonData> data) {

    }

    @Override
    public void showRmaCounts(ArrayList<RmaCountsData> data) {

    }

    /**
     * 弹出结果提示框
     * @param text 提示内容
     */
    private void showResultDialog(String text) {

        // A message of "success" is replaced by the acceptance text; any other message, including
        // an empty one, is shown as it is.
        String responseParams = text;
        if (!TextUtils.isEmpty(text)){
            if (text.equals("success")){
                responseParams = "申请已受理!";
            }
        }


        OneButtonTipsDialog fragment = new OneButtonTipsDialog();
        // Neither an outside touch nor the back key dismisses the dialog, so the user must press
        // its button, which calls onConfirm; commitAllowingStateLoss lets it be added even after
        // the activity state is saved.
        fragment.setCancelable(false);
        fragment.setKeyBackCancelable(false);
        fragment.setListener(this);
        fragment.setMessage(responseParams);
        getSupportFragmentManager().beginTransaction().add(fragment, fragment.getTag()).commitAllowingStateLoss();
    }

    @Override
    public void onConfirm(int which) {
        // Any code other than "0" sets result 5 with saveOcsRmaApply set to "success" and closes
        // the screen; with code "0" the screen stays open for another try.
        if (!responseCode.equals("0")){  //退款，退货申请成功
            Intent intent = new Intent();
            intent.putExtra("saveOcsRmaApply","success");
            setResult(5,intent);
            finish();
        }
    }

    @Override
    public void showToast2(String response) {
        dismissProgress();
        // The message goes to the result dialog, and a non-"0" code also posts "refreshTime" on
        // the default EventBus; malformed JSON only prints the stack trace, so no dialog appears
        // although the progress is already gone.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            String message = jsonObject.optString("message");
            responseCode =  jsonObject.optString("code");
            showResultDialog(message);

            if (!responseCode.equals("0")){
                EventBus.getDefault().post("refreshTime");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(String info) {
    }

    @Override
    public void showLoading(String info) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by result code first: 2 together with request 0 is the bank type
        // picker, 7 is the city picker whatever the request code, and any other result code with
        // request 99 carries the branch name.
        if (resultCode == 2) {
            switch (requestCode) {
                case 0:
                    Serializable serializable = data.getSerializableExtra("express");
                    if (serializable == null) return;
                    selectedBank = (InvoiceBankBean) serializable;
                    bankTypeId = selectedBank.getId();
                    et_bank_type.setText(selectedBank.getName());
                    // A branch belongs to one bank type, so a previously chosen branch is cleared
                    // when the type changes.
                    etBankName.setText("");
                    break;
            }
        } else if (resultCode == 7) {
            restoreAddressFromIntent(data);
        } else {
            switch (requestCode) {
                case 99:
                    // 搜索银行选择回调
                    if (data != null) {
                        etBankName.setText(data.getStringExtra("bankName"));
                    }
                    break;
            }
        }
    }

    private void restoreAddressFromIntent(Intent data) {
        // The returned array replaces addressOpts entirely; a slot whose info code is "-1" leaves
        // addressTemp unchanged, and only a chosen city sets bankCityName and the city label.
        Object[] objArray = (Object[]) data.getSerializableExtra("array");
        if (objArray != null) {
            addressOpts = null;
            addressOpts = new AddressOptBean[objArray.length];
            for (int i = 0; i < objArray.length; i ++) {
                addressOpts[i] = (AddressOptBean) objArray[i];
            }
        }

        AddressOptBean addressOpt = addressOpts[0];
        if (addressOpt != null && !addressOpt.getInfoCode().equals("-1")) {
            addressTemp.setProvinceName(this.addressOpts[0].getInfoName());
            addressTemp.setProvinceCode(this.addressOpts[0].getInfoCode());
        }

        addressOpt = addressOpts[1];
        if (addressOpt != null && !addressOpt.getInfoCode().equals("-1")) {
            addressTemp.setCityCode(this.addressOpts[1].getInfoCode());
            addressTemp.setCityName(this.addressOpts[1].getInfoName());
            bankCityName = this.addressOpts[1].getInfoName();
            bankCity.setText(this.addressOpts[1].getInfoName());

        }
    }

    public AddressOptBean[] getAddressOpts() {
        // A three-slot array is copied into four slots with a "-1"/"请选择" option appended at index
        // 3; e.g. three options become four entries. If slot 0 is still null, as on the first
        // open, both slots are filled with defaults from an empty AddressTempBean before the array
        // is returned.
        if (addressOpts != null && addressOpts.length == 3) {
            AddressOptBean [] addressOptBeans = new AddressOptBean[addressOpts.length + 1];
            int len = addressOptBeans.length;
            for (int i = 0; i < len; i++) {
                if (i == 3) {
                    addressOptBeans[i] = new AddressOptBean("-1", "请选择");
                } else {
                    addressOptBeans[i] = addressOpts[i];
                }
            }
            return addressOptBeans;
        } else if (addressOpts[0] == null) {
            applyAddressTemp(new AddressTempBean());
        }

        return addressOpts;
    }

    private void applyAddressTemp(AddressTempBean addressTemp) {
        // Writes only slots 0 and 1, using "-1" and "请选择" wherever the bean has no code or name.
        addressOpts[0] = new AddressOptBean(codeOrDefault(addressTemp.getProvinceCode()), nameOrDefault(addressTemp.getProvinceName()));
        addressOpts[1] = new AddressOptBean(codeOrDefault(addressTemp.getCityCode()), nameOrDefault(addressTemp.getCityName()));
    }

    private String nameOrDefault(String provinceName) {
        // Name used when a province or city name is empty or null.
        String sbName = "请选择";
        return TextUtils.isEmpty(provinceName) ? sbName : provinceName;
    }

    private String codeOrDefault(String provinceCode) {
        // Code used when a province or city code is empty or null; the same "-1" is what
        // restoreAddressFromIntent treats as not chosen.
        String codeFlag = "-1";
        return TextUtils.isEmpty(provinceCode) ? codeFlag : provinceCode;
    }

    @Override
    public void logVerbose(String tag, String message, Throwable t) {

    }

    @Override
    public void logDebug(String tag, String message, Throwable t) {

    }

    /**
     * This log callback acts as the failure path for presenter requests: it hides the progress and
     * shows the message, while the other log levels are ignored.
     */
    @Override
    public void logInfo(String tag, String message, Throwable t) {
        dismissProgress();
        ToastUtils.showLong(message);
    }

    @Override
    public void logWarning(String tag, String message, Throwable t) {

    }

    @Override
    public void logError(String tag, String message, Throwable t) {

    }

    @Override
    public void logAlert(String tag, String message, Throwable t) {

    }

    @Override
    public void logNotice(String tag, String message, Throwable t) {

    }

    @Override
    public void logTrace(String tag, String message, Throwable t) {

    }



    /**
     * 获取银行信息
     */
    public void loadBankInfo(String rmaApplyId) {
        // Errors are ignored, so a failed load leaves the form empty for manual input.
        AfterSalesOrderApi api = new AfterSalesOrderApi();
        api.loadReturnBankInfo(rmaApplyId, new ApiListener<ReturnBankBean>() {
            @Override
            public void onSuccess(ReturnBankBean data) {
                onBankInfoLoaded(data);
            }

            @Override
            public void onError(String code, String message, Throwable error) {

            }
        });
    }

    /**
     * 填充已有的银行信息
     *
     * @param bankBean
     */
    private void onBankInfoLoaded(ReturnBankBean bankBean) {
        // Unlike showReturnBank, this also fills the bank city, which submit requires; a null bean
        // changes nothing.
        if (bankBean != null) {
            if (!TextUtils.isEmpty(bankBean.getBankName())){
                etBankName.setText(bankBean.getBankName());
            }

            if (!TextUtils.isEmpty(bankBean.getAccountName())){
                etAccountName.setText(bankBean.getAccountName());
            }

            if (!TextUtils.isEmpty(bankBean.getBankCardNo())){
                etBankId.setText(bankBean.getBankCardNo());
            }

            if (bankBean.getBankType() != null && !TextUtils.isEmpty(bankBean.getBankType().getName())){
                et_bank_type.setText(bankBean.getBankType().getName());
            }

            if (bankBean.getBankType() != null && !TextUtils.isEmpty(bankBean.getBankType().getId())){
                bankTypeId = bankBean.getBankType().getId();
            }

            if (!TextUtils.isEmpty(bankBean.getOpenBankCity())) {
                bankCityName = bankBean.getOpenBankCity();
                bankCity.setText(bankBean.getOpenBankCity());
            }

        }
    }

    /**
     * 提交银行信息
     */
    public void submitBankInfo(String accountName, String bankCardNo, String bankName, String bankTypeId, String rmaApplyId, String openBankCity) {
        AfterSalesOrderApi api = new AfterSalesOrderApi();
        // submitExpress carries the bank fields together with rmaApplyId and the account's city;
        // on error the progress is hidden and the server message is shown.
        api.submitExpress(accountName, bankCardNo, bankName, bankTypeId,rmaApplyId,openBankCity, new ApiListener<String>() {
            @Override
            public void onSuccess(String data) {
                onSubmitSuccess(data);
            }

            @Override
            public void onError(String code, String message, Throwable error) {
                dismissProgress();
                ToastUtils.showLong(message);
            }
        });
    }

    /**
     * 提交成功
     */
    private void onSubmitSuccess(String data) {
        // Closes without setting an activity result, unlike the onConfirm path.
        dismissProgress();
        ToastUtils.showLong("提交成功！");
        finish();
    }
}
