/*
 * Collects the return shipment details for an after-sales request and submits them through
 * AfterSalesReturnPresenter. Customer name, phone and address come from the launching intent. The
 * courier is picked in ReturnExpressChooseActivity and comes back with result code 2. The user
 * then types a tracking number and, when payType is 3, also a bank branch, account number and
 * account holder. onClick2 validates the form, stores expressNum and calls submitReturnExpress.
 * showSuccess parses the JSON reply and, when its "code" equals applyId, calls submitReturnBasic
 * using the carrierId and expressNum saved earlier. showLoading and logDebug close the screen, and
 * logTrace hides progress and toasts the message.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.aftersales.presenter2.AfterSalesReturnPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.bean.ReturnBankBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnSendInputActivity extends BaseActivity<AfterSalesReturnPresenter>
        implements ReturnView {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return_send_input;
    }

    @Override
    protected void onPreInit() {
        presenter = new AfterSalesReturnPresenter(this, this);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Defaults to 0 when the extra is absent. Only the value 3 shows the bank fields.
        payType = getIntent().getIntExtra("payType", 0);
        applyId = getIntent().getStringExtra("applyId");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        address = getIntent().getStringExtra("address");
        customerName = getIntent().getStringExtra("customerName");
        orderId = getIntent().getStringExtra("orderId");
        cityName = getIntent().getStringExtra("cityName");
        provinceName = getIntent().getStringExtra("provinceName");
    }

    private int payType;
    private String applyId;
    private String mobilePhone;
    private String address;
    private String customerName;
    private String orderId;
    private String provinceName;
    private String cityName;

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle("填写回寄信息");
        // These view fields are assigned by ReturnSendInputActivity_ViewBinding.
        tvShopName.setText(customerName);
        tvPhone.setText(mobilePhone);
        tvAddress.setText(address);
        rvChooseExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReturnSendInputActivity.this, ReturnExpressChooseActivity.class);
                // Request code 0 is matched, together with result code 2, in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });
        // The activity itself is registered as the listener. onClick2 acts only on the tv_submit
        // id.
        tvSubmit.setOnClickListener(this);
        // All three bank sections are toggled together. onClick2 uses their visibility to decide
        // whether the bank fields must be filled.
        if (payType == 3) {
            llBank.setVisibility(View.VISIBLE);
            llBankAccount.setVisibility(View.VISIBLE);
            llBankName.setVisibility(View.VISIBLE);
        } else {
            llBank.setVisibility(View.GONE);
            llBankAccount.setVisibility(View.GONE);
            llBankName.setVisibility(View.GONE);
        }
        etBankName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Strips non-Chinese characters on every change, so "ab中国1" becomes "中国". The
                // setText call fires this watcher again, but the text then already equals its
                // filtered form, so the loop stops. The cursor is moved to the end.
                String editable = etBankName.getText().toString();
                String str = filterChinese(editable.toString());
                if (!editable.equals(str)) {
                    etBankName.setText(str);
                    etBankName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etAccountName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The account-holder field gets the same Chinese-only filtering as the bank name
                // field.
                String editable = etAccountName.getText().toString();
                String str = filterChinese(editable.toString());
                if (!editable.equals(str)) {
                    etAccountName.setText(str);
                    etAccountName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    TextView tvShopName;
    TextView tvPhone;
    TextView tvAddress;
    RelativeLayout rvChooseExpress;
    TextView tvExpressCompany;
    EditText etExpressNum;
    TextView tvSubmit;
    LinearLayout llBank;
    LinearLayout llBankName;
    LinearLayout llBankAccount;
    EditText etBankName;
    EditText etBankId;
    EditText etAccountName;


    @Override
    public void showLoading(String tips) {
        // The presenter's loading callback closes this screen instead of showing anything.
        finish();
    }

    @Override
    public void showToast2(String msg) {

    }

    @Override
    public void showChildOrders(ArrayList<ChildOrderIdData> orders) {

    }

    @Override
    public void showRmaCounts(ArrayList<RmaCountsData> counts) {

    }

    @Override
    public void showExpressList(ArrayList<ExpressData> expresses) {

    }

    /**
     * The courier last returned by ReturnExpressChooseActivity.
     */
    private ExpressData expressData;

    @Override
    public void showReasons(ArrayList<ReasonData> reasons) {

    }

    @Override
    public void showReturnBank(ReturnBankBean returnBankBean) {

    }

    /**
     * Expects a JSON object. optString gives "" for a missing "code", so that case falls into the
     * message toast. A parse failure is only printed, and the progress indicator is already
     * dismissed.
     */
    @Override
    public void showSuccess(String message) {
        dismissProgress();
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("code").equals(applyId)) {
                ToastUtils.showShort("提交成功！");
                // The follow-up submission reuses the carrierId and expressNum saved before the
                // first request and passes "" for the other arguments.
                presenter.submitReturnBasic(carrierId, expressNum, provinceName, cityName, "", orderId, "");
            } else {
                ToastUtils.showShort(jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * carrierId is set in onActivityResult and expressNum in onClick2. Both are read later by
     * showSuccess.
     */
    private String carrierId;
    private String expressNum;

    @Override
    public void logError(String code, String message, Throwable e) {

    }

    @Override
    public void logWarning(String code, String message, Throwable e) {

    }

    @Override
    public void logInfo(String code, String message, Throwable e) {

    }

    @Override
    public void logDebug(String code, String message, Throwable e) {
        // Finishes the activity when the presenter reports through logDebug.
        finish();
    }

    @Override
    public void logAlert(String code, String message, Throwable e) {

    }

    @Override
    public void logVerbose(String code, String message, Throwable e) {

    }

    @Override
    public void logNotice(String code, String message, Throwable e) {

    }

    @Override
    public void logTrace(String code, String message, Throwable e) {
        // Hides progress and shows the message text as a short toast.
        dismissProgress();
        ToastUtils.showShort(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the courier picker's reply is handled: its "express" parcel sets the shown courier
        // name and the carrierId used in both submissions.
        if (resultCode == 2 && requestCode == 0) {
            expressData = data.getParcelableExtra("express");
            tvExpressCompany.setText(expressData.getCarrierName());
            carrierId = expressData.getCarrierId();
        }
    }

    @Override
    public void onClick2(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            String errorMsg = "";
            // Rules are checked in order and only the first failure is toasted. The courier rule
            // compares the label with its initial placeholder text. The tracking number needs at
            // least 8 characters, so a 7-character number is rejected.
            if (tvExpressCompany.getText().toString().equals("选择快递公司")) {
                errorMsg = "请选择快递公司！";
            } else if (etExpressNum.getText().toString().length() < 8) {
                errorMsg = "请输入正确的快递单号！";
            } else if (llBankName.getVisibility() == View.VISIBLE && etBankName.getText().toString().length() < 2) {
                errorMsg = "请输入正确的开户行！";
            } else if (llBankAccount.getVisibility() == View.VISIBLE && etBankId.getText().toString().length() < 10) {
                errorMsg = "请输入正确的银行账户！";
            } else if (llBankName.getVisibility() == View.VISIBLE && etAccountName.getText().toString().length() < 2) {
                errorMsg = "请输入正确的开户名！";
            }
            if (errorMsg.length() > 0) {
                ToastUtils.showShort(errorMsg);
                return;
            }
            String accountName = etAccountName.getText().toString();
            String bankAcount = etBankId.getText().toString();
            String bankId = "";
            String bankName = etBankName.getText().toString();
            // Saved in a field because showSuccess sends it again in submitReturnBasic.
            expressNum = etExpressNum.getText().toString();
            String expressName = tvExpressCompany.getText().toString();
            showProgress();
            // bankId is always "" on this path. Progress stays shown until a presenter callback
            // dismisses it.
            presenter.submitReturnExpress(accountName, "", applyId, bankAcount, "", bankName, "", bankId, carrierId, expressName, expressNum, "");

        }
    }

    /**
     * Deletes every character outside the CJK range U+4E00 to U+9FA5 and then trims. For example,
     * "张 San3" gives "张".
     */
    public static String filterChinese(String chineseName) throws PatternSyntaxException {
        String reg = "[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(chineseName);
        return m.replaceAll("").trim();
    }
}
