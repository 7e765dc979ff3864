/*
 * Drives an after-sales request screen for a return, an exchange, or a fast or small-amount claim,
 * chosen by the "type" extra, over the products and quantities passed in the "map" extra. The user
 * picks a reason, uploads up to ten photos, chooses a return method and, for self-operated returns
 * the server flags, edits receiver details. Pickup slots, customer status and recent remarks are
 * fetched through AfterSalesApi as the screen starts. Submission takes one of three paths keyed on
 * checkPosition, claim type and customer status: a JSON batch sent to submitMpReturn, a hand-off
 * of every collected field to ReturnInputBankActivity, or the presenter's submitReturnFull, whose
 * reply comes back through showToast2 and a one-button dialog. Child screens report back through
 * onActivityResult, where request and result codes select which shared field or view is updated.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.obvavel.BaseActivity;
import com.obvavel.BigImageActivity;
import com.obvavel.CheckOrderInputActivity;
import com.obvavel.ChoosePickUpTimeActivity;
import com.obvavel.R;
import com.obvavel.config2.CheckOrderInputType;
import com.obvavel.aftersales.adapter.ReturnPhotoAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesReturnPresenter;
import com.obvavel.aftersales.view.ReturnView;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.data.aftersale.ChildOrderIdData;
import com.obvavel.api.data.aftersale.ExpressData;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;
import com.obvavel.api.data.aftersale.ReasonData;
import com.obvavel.api.data.aftersale.RmaCountsData;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.bean.MPReturnRequesrBean;
import com.obvavel.bean.ReceiverInfoBean;
import com.obvavel.bean.ReturnBankBean;
import com.obvavel.bean.ReturnPickUpBean;
import com.obvavel.bean.ReturnRecentInfo;
import com.obvavel.util.DensityUtils;
import com.obvavel.util.PriceFormatter;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.ListUtils;
import com.obvavel.util.ImageLoader;
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.upload.ImageUploader;
import com.obvavel.widget.OneButtonTipsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's ReturnView, takes photo taps and deletions from ReturnPhotoAdapter,
 * and takes the result dialog's confirmation. Of the ReturnView callbacks implemented here, only
 * showToast2 and logInfo have a body; the rest are left empty.
 */
public class ReturnActivity extends BaseActivity<AfterSalesReturnPresenter> implements ReturnPhotoAdapter.OnPhotoActionListener, ReturnView, OneButtonTipsDialog.OnTipsConfirmListener {
    TextView tvCarrier;
    TextView tvPickTime;
    TextView tvSender;
    TextView tvSenderPhone;
    TextView tv_reason;
    TextView pickAddress;
    TextView tvReturnType;
    TextView tvReturnTypeTwo;
    TextView tv_text_num;
    ImageView ivSelectPhoto;
    RelativeLayout rl_choose_reason;
    EditText et_reason_dec;
    RecyclerView rvReasonPhoto;
    RecyclerView rv_pic_list;
    CheckBox cbReturnTypeOne;
    CheckBox cbReturnTypeTwo;

    TextView submit;
    LinearLayout chooseTime;

    LinearLayout returnPickView; //上门取件的ui
    ImageView arrowImg;  //箭头

    private ReasonData reasonData;
    private ReturnPhotoAdapter photoAdapter;

    private String orderId;     //订单ID
    private String childOrderId;//子订单

    private boolean isSelfOperated = false; //是否是自营
    private String returnType;//退货类型 0退货 7极速理赔 8小额理赔 其他为换货

    private final int maxPhotos = 10; // 最多选择图片的张数
    /**
     * uploadedCount and uploadTotal work per batch: onActivityResult resets the count and sets the
     * total, and onPicUploaded refreshes the photo list once the count reaches the total.
     */
    private int uploadedCount; // 上传成功的张数
    private int uploadTotal;   // 上传总数

    TextView tvOrderId;
    LinearLayout llSubmitReturn;
    LinearLayout llPicList;
    LinearLayout llCheckReturnType;


    /**
     * Holds four address levels in the order province, city, area, street, as buildAddressOptions
     * fills them. The array is passed to CollectGoodsAddressActivity and read back in
     * validateReceiverForm, where a null slot leaves that level of receiverInfo unchanged.
     */
    AddressOptBean[] addressOpts = new AddressOptBean[4];
    /**
     * Holds the pickup carrier, address and appointment slots set by loadPickUpInfo. It is null
     * until that call succeeds, and showPickUpInfo shows nothing while it is null.
     */
    private ReturnPickUpBean pickUpBean;
    private String returnTypeCode = ""; //1、极速理赔，2、小额理赔   若非这两种情况则为空
    private ArrayList<ReasonData> reasonDataList = new ArrayList<>(); //原因集合

    /**
     * Maps each product to its requested quantity. initIntentData replaces it with the caller's
     * serialized map and drops entries with quantity 0, and submitReturn re-keys the remaining
     * entries by order detail id.
     */
    private Map<OrderProductBeanBean, Integer> selectedProducts = new HashMap<>(); //需要申请的商品
    private String totalPrice; // 总价
    /**
     * Holds the keys of selectedProducts in the map's iteration order. numList holds the values in
     * that same order, so productList.get(i) and numList.get(i) describe one product.
     */
    private List<OrderProductBeanBean> productList = new ArrayList<>();
    /**
     * picList, imageUrls and shopCertificates hold the same uploaded photos in three shapes:
     * picList backs the adapter, imageUrls feeds the submit payloads, and shopCertificates is what
     * the big-image viewer receives and returns. Adds and deletes update all three, which keeps
     * positions and URLs aligned.
     */
    private List<UploadPicBean> picList = new ArrayList<>();
    private List<ShopCertificatesBean> shopCertificates = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private boolean isDeleteAllowed = true;//图片是否可删除

    /**
     * Together with isSelfOperated and checkPosition "-1", this flag sends submission to the bank
     * page instead of the presenter, and it sets the button to its next-step label.
     */
    private boolean isDownLine;
    private String supplyId;
    private String supplyName;
    private String orderStatus;
    private String orderTotal;
    private String checkTypeName;
    private String shopExtendTag;
    private String custId;
    /**
     * Holds the chosen pickup slot. It defaults to the first hour of the first date from
     * loadPickUpInfo and is replaced when the time chooser returns result code 6. Its start and
     * end values are sent only when pickup is selected.
     */
    private ReturnPickUpBean.OcsRmaPickupAppointTimeHourDTOsBean pickTimeHour;
    /**
     * Set only after checkRedBill gets "2" and the receiver request returns a result. Otherwise it
     * stays null and submitReturn sends null for every receiver field.
     */
    private ReceiverInfoBean.ResultBean receiverInfo; // 收货人信息
    View receiverInfoLayout; // 收货人信息布局
    TextView receiverNameTv;
    TextView receiverPhoneTv;
    TextView receiverAddressTv;
    View redBillLayout;

    /**
     * Starts empty. For both claim types initViews forces it to "152"; otherwise the reason
     * picker's result sets it.
     */
    private String reasonId = "";
    private List<Integer> numList = new ArrayList<>();
    /**
     * Filled from selectedProducts on each submitReturn call and keyed by order detail id. Two
     * products sharing an id collapse into one entry holding the later quantity, and a repeated
     * submit overwrites entries instead of adding new ones.
     */
    private Map<String, Integer> selectedNumMap = new HashMap<>();

    RelativeLayout rlMoreProduct;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_return;
    }

    @Override
    protected void onPreInit() {
        presenter = new AfterSalesReturnPresenter(this, this);
    }

    /**
     * Fetches pickup info for the given child order and preselects the first hour slot of the
     * first appointment date, so a pickup submitted without opening the time chooser still has a
     * slot. Errors are ignored and leave pickUpBean and pickTimeHour at their earlier values. It
     * is called at start, on the refreshTime event and after a result dialog is confirmed with
     * code "0".
     */
    public void loadPickUpInfo(String id) {
        new AfterSalesApi().getPickUpInfo(id, new ApiListener<ReturnPickUpBean>() {
            @Override
            public void onSuccess(ReturnPickUpBean returnPickUpBean) {
                pickUpBean = returnPickUpBean;
                if (pickUpBean != null && pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs().get(0) != null && pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs().get(0).getOcsRmaPickupAppointTimeHourDTOs().get(0) != null) {
                    pickTimeHour = pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs().get(0).getOcsRmaPickupAppointTimeHourDTOs().get(0);
                }
            }

            @Override
            public void onError(String code, String message, Throwable error) {
            }
        });
    }

    /**
     * Holds the code field of the last JSON reply parsed in showToast2, and onConfirm reads it to
     * decide whether to close. optString returns an empty string when the field is absent, so once
     * showToast2 has parsed a reply this value is never null.
     */
    String resultCode;

    @Override
    protected void initIntentData() {
        // Reads every launch extra. The "type" and "map" extras are needed: initViews calls
        // returnType.equals, and the map is iterated right below.
        super.initIntentData();
        supplyId = getIntent().getStringExtra("supplyId");
        supplyName = getIntent().getStringExtra("supplyName");
        orderStatus = getIntent().getStringExtra("orderStatus");
        orderTotal = getIntent().getStringExtra("orderTotal");
        checkTypeName = getIntent().getStringExtra("checkTypeName");
        shopExtendTag = getIntent().getStringExtra("shopExtendTag");
        custId = getIntent().getStringExtra("custId");
        isDownLine = getIntent().getBooleanExtra("isDownLine", false);
        childOrderId = getIntent().getStringExtra("childOrderId");
        orderId = getIntent().getStringExtra("orderId");
        isSelfOperated = getIntent().getBooleanExtra("isZiYing", false);
        returnType = getIntent().getStringExtra("type");
        selectedProducts = (Map<OrderProductBeanBean, Integer>) getIntent().getSerializableExtra("map");
        checkPosition = getIntent().getStringExtra("checkPosition");
        totalPrice = getIntent().getStringExtra("totalPrice");

        //处理传递过来的map集合
        //1.去掉map集合中值为0的值 2. 先把map集合的key取出来放到集合中传给UI进行展示，再把map集合的value取出来放到集合中用于保存 3.最后添加保存的集合
        Collection<Integer> collection = selectedProducts.values();
        // Removing a value through values() removes its whole map entry, and each remove call
        // drops only one match. The loop therefore repeats until no product has quantity 0.
        // Example: {A=2, B=0, C=0} becomes {A=2} after two passes.
        while (true == collection.contains(0)) {
            collection.remove(0);
        }

        // Both loops walk the same map with no change in between, so keys and values come out in
        // matching order and productList lines up with numList by index.
        for (OrderProductBeanBean key : selectedProducts.keySet()) {
            productList.add(key);
        }

        for (Integer value : selectedProducts.values()) {
            numList.add(value);
        }
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        uploader = new ImageUploader(this);
        // The title follows the type: "0" gives the return title, "7" and "8" give the two claim
        // titles, and any other value gives the exchange title.
        setTitle(returnType.equals("0") ? "申请退货" : isFastClaim() ? "极速理赔" : isSmallClaim() ? "小额理赔" : "申请换货");

        // Both claim types show the damage payout row with the formatted total and lock the
        // reason. rl_choose_reason's click handler returns early for the same two types, so the
        // locked reason cannot be changed.
        if (isFastClaim() || isSmallClaim()) {
            rlBrokenPay.setVisibility(View.VISIBLE);
            tvBrokenPayMoney.setText(PriceFormatter.formatAmount(totalPrice));
            tv_reason.setText("运输破损");
            reasonId = "152";//极速理赔和小额理赔原因直接默认为运输破损 此时隐藏箭头图标 无法更改
            arrowImg.setVisibility(View.INVISIBLE);
        }

        if (isFastClaim()) {
            et_reason_dec.setHint("请备注退款渠道和账号，并描述申请理赔的具体原因");
        }
        if (TextUtils.isEmpty(childOrderId)) {
            tvOrderId.setText("订单   " + orderId);
        } else {
            tvOrderId.setText("订单   " + childOrderId);
        }

        // returnTypeCode is sent to submitReturnFull. For type "8" the type itself is sent as "0",
        // so this code is the only value that tells a small claim apart from a plain return.
        if (returnType.equals("7")) {
            returnTypeCode = "1";
        } else if (returnType.equals("8")) {
            returnTypeCode = "2";
        }
        et_reason_dec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so leading and trailing spaces are left out: "  ab "
                // shows 2/200. Only the counter changes; nothing here limits the text length.
                int len = s.toString().trim().length();
                tv_text_num.setText(len + "/" + 200);
            }
        });

        rl_choose_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClaim() || isSmallClaim()) { //极速理赔和小额理赔直接默认为运输破损
                    return;
                }
                Intent intent = new Intent(ReturnActivity.this, ReturnReasonChooseActivity.class);
                intent.putExtra("reasonId", reasonId);
                // Request code 0 with result code 4 is handled in onActivityResult. That branch
                // fills the reason label and reasonId and reveals the return-method section.
                startActivityForResult(intent, 0);
            }
        });

        ivSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 10 photos already in picList the selector is not opened. Otherwise the
                // selector is asked for only the remaining count, for example 7 when 3 photos are
                // uploaded.
                if (picList.size() == 10) {
                    ToastUtils.showLong("最多只能上传10张图片！");
                } else {
                    int num = maxPhotos - picList.size();
                    openPicSelector(num);
                }
            }
        });
        //展示所选商品
        llPicList.removeAllViews();
        // Each selected product gets an 80dp thumbnail with fixed margins, added to llPicList in
        // productList order.
        for (int i = 0; i < productList.size(); i++) {
            if (i <= 1000) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 80), DensityUtils.dp2px(this, 80));
                params.setMargins(DensityUtils.dp2px(this, 12), DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8));
                imageView.setLayoutParams(params);
                OrderProductBeanBean product = productList.get(i);
                ImageLoader.load(context, product.getProductPicUrl(), imageView);
                llPicList.addView(imageView);
            }
        }

        // The adapter shares picList by reference, so later changes to picList only need
        // notifyDataSetChanged. The photo row stays hidden until the first batch of uploads
        // finishes.
        photoAdapter = new ReturnPhotoAdapter(this, picList, this);
        rvReasonPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvReasonPhoto.setAdapter(photoAdapter);
        rvReasonPhoto.setVisibility(View.GONE);

        llSubmitReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPosition "-2" routes to the direct MP submission. Every other value,
                // including an empty one, goes through submitReturn, which gets the field as its
                // parameter.
                if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-2")) {
                    submitRmaApply();
                } else {
                    submitReturn(checkPosition);
                }
            }
        });

        llPicList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail row and the more-products row open the same product list screen
                // with productList and the index-aligned numList. startActivity is used, so no
                // result comes back here.
                Intent intent = new Intent(ReturnActivity.this, ReturnCommodityActivity.class);
                intent.putExtra("data", (Serializable) productList);
                intent.putIntegerArrayListExtra("numList", (ArrayList<Integer>) numList);
                startActivity(intent);
            }
        });

        rlMoreProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnActivity.this, ReturnCommodityActivity.class);
                intent.putExtra("data", (Serializable) productList);
                intent.putIntegerArrayListExtra("numList", (ArrayList<Integer>) numList);
                startActivity(intent);
            }
        });

        //上门取件类型
        cbReturnTypeOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one box unchecks the other, and that fires the other box's listener
                // with false. The pair works as a single choice that can also be left fully
                // cleared by unchecking.
                if (isChecked) {
                    cbReturnTypeTwo.setChecked(false);
                }
                //只有选中第一种退回方式并且为上门取件时，才显示上门取件信息UI
                if (isChecked && tvReturnType.getText().toString().equals("上门取件")) {
                    // The pickup panel depends on both this box and the label text that
                    // onActivityResult sets. Unchecking the box, or any label other than the
                    // pickup one, hides the panel.
                    returnPickView.setVisibility(View.VISIBLE);
                    showPickUpInfo();//上门取件信息展示
                } else {//否则不显示上门取件的ui
                    returnPickView.setVisibility(View.GONE);
                }
            }
        });
        //第二种退回方式
        cbReturnTypeTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbReturnTypeOne.setChecked(false);
                }
            }
        });

        //修改手机号弹框
        modifyPhoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
        modifyPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the phone field has text; the clear_img case
                // in onClickView empties the field and gives it focus again.
                if (s != null && s.length() > 0)
                    clearPhoneIv.setVisibility(View.VISIBLE);
                else
                    clearPhoneIv.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void bindListeners() {

        //自营退货时查询红冲信息
        if (isSelfOperated && "-1".equals(checkPosition) && "0".equals(returnType)) {
            // The red-bill check runs only for self-operated plain returns with checkPosition
            // "-1"; in every other case receiverInfo stays null.
            checkRedBill();
        }

        // Pickup info is loaded in every mode, so showPickUpInfo has data whenever the reason
        // picker later turns the first option into pickup.
        loadPickUpInfo(childOrderId); //上门取件时间信息
        // 取近期原因请求
        if (isFastClaim()) {
            // Only fast claims prefill the description with the customer's most recent remark.
            loadRecentRemark();
        }
        // The customer status sets the button label here, and submitReturn reads it later to
        // decide whether to open the bank page.
        loadCustomerStatus(); // 请求客户状态

    }

    /**
     * 上门取件信息展示
     */
    public void showPickUpInfo() {
        // The time line joins the first date's description with its first slot's start and end
        // strings, which matches the slot that loadPickUpInfo preselects.
        if (pickUpBean != null) {
            tvCarrier.setText(pickUpBean.getCarrierName());
            pickAddress.setText(pickUpBean.getPickupAddress());
            tvSender.setText(pickUpBean.getPickupConsignee());
            tvSenderPhone.setText(pickUpBean.getPickupMobilePhone());
            tvPickTime.setText(pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs().get(0).getAppointDateDesc() + " " + //时间默认取第一个数据
                    pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs().get(0).getOcsRmaPickupAppointTimeHourDTOs().get(0).getValidPickupStartTimeStr() + "-" +
                    pickUpBean.getOcsRmaCarrierPickupValidAppointTimeDTOs().get(0).getOcsRmaPickupAppointTimeHourDTOs().get(0).getValidPickupEndTimeStr());
        }

    }

    public boolean isPickUpSelected() {
        // Uses the same two conditions as the pickup panel. It decides whether submitReturnFull
        // receives sender, time and carrier values or empty strings.
        return cbReturnTypeOne.isChecked() && tvReturnType.getText().toString().equals("上门取件");
    }

    private boolean isFastClaim() {
        return "7".equals(returnType);
    }

    private boolean isSmallClaim() {
        return "8".equals(returnType);
    }

    /**
     * 提交rma申请
     */
    public void submitRmaApply() {

        // Validation stops at the first failure, in the order products, reason, return method,
        // description, photos, and shows one toast. The reason check treats both an empty label
        // and the placeholder text as no reason chosen.
        if (productList == null || productList.size() == 0) {
            ToastUtils.showLong("请选择商品！");
            return;
        } else if (tv_reason.getText().toString().equals("") || tv_reason.getText().toString().equals("请选择")) {
            ToastUtils.showLong("请选申请原因！");
            return;
        } else if (!cbReturnTypeOne.isChecked() && !cbReturnTypeTwo.isChecked()) {
            ToastUtils.showLong("请选择退回方式！");
            return;
        } else if (et_reason_dec.getText().toString().trim().equals("")) {
            ToastUtils.showLong("请填写问题描述！");
            return;
        } else if (imageUrls == null || imageUrls.size() == 0) {
            ToastUtils.showLong("请先上传图片！");
            return;
        }

        List<MPReturnRequesrBean> list = new ArrayList<>();
        // Builds one request per product. Only the first request carries the joined photo list,
        // the description and the reason id; the others send empty strings for those fields. Every
        // entry uses return type "1", source "3" and its own input return count.
        for (int i = 0; i < productList.size(); i++) {
            if (i == 0) {
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the URLs with commas and no trailing separator. For a, b and c the buffer
                // grows "a,", then "a,b,", then "a,b,c", because only the last element takes the
                // URL branch.
                for (int j = 0; j < imageUrls.size(); j++) {
                    String picName;
                    if (j == imageUrls.size() - 1) {
                        picName = imageUrls.get(j);
                    } else {
                        stringBuffer.append(imageUrls.get(j));
                        picName = ",";
                    }
                    stringBuffer.append(picName);
                }

                MPReturnRequesrBean mpReturnRequesrBean = new MPReturnRequesrBean();
                mpReturnRequesrBean.setBatchNumber(productList.get(i).getBatchNumber());
                mpReturnRequesrBean.setFilePath(stringBuffer.toString());
                mpReturnRequesrBean.setFlowId(orderId);
                mpReturnRequesrBean.setOrderDeliveryDetailId(productList.get(i).getOrderDeliveryDetailId());
                mpReturnRequesrBean.setOrderDetailId(productList.get(i).getOrderDetailId());
                mpReturnRequesrBean.setReturnCount(String.valueOf(productList.get(i).getInputReturnNum()));
                mpReturnRequesrBean.setReturnDesc(et_reason_dec.getText().toString());
                mpReturnRequesrBean.setReturnReason(reasonId);
                mpReturnRequesrBean.setReturnType("1");
                mpReturnRequesrBean.setSource("3");
                list.add(mpReturnRequesrBean);
            } else {
                MPReturnRequesrBean mpReturnRequesrBean = new MPReturnRequesrBean();
                mpReturnRequesrBean.setBatchNumber(productList.get(i).getBatchNumber());
                mpReturnRequesrBean.setFilePath("");
                mpReturnRequesrBean.setFlowId(orderId);
                mpReturnRequesrBean.setOrderDeliveryDetailId(productList.get(i).getOrderDeliveryDetailId());
                mpReturnRequesrBean.setOrderDetailId(productList.get(i).getOrderDetailId());
                mpReturnRequesrBean.setReturnCount(String.valueOf(productList.get(i).getInputReturnNum()));
                mpReturnRequesrBean.setReturnDesc("");
                mpReturnRequesrBean.setReturnReason("");
                mpReturnRequesrBean.setReturnType("1");
                mpReturnRequesrBean.setSource("3");
                list.add(mpReturnRequesrBean);
            }
        }

        Gson gson = new Gson();
        // The whole list is sent as one JSON string. On success the caller receives the same
        // success extra that the OCS path and a non-"0" dialog result use.
        String str = gson.toJson(list);

        showProgress();

        new AfterSalesApi().submitMpReturn(str, new ApiListener<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgress();
                ToastUtils.showLong("申请成功！");
                Intent intent = new Intent();
                intent.putExtra("saveOcsRmaApply", "success");
                setResult(0, intent);
                finish();
            }

            @Override
            public void onError(String code, String message, Throwable error) {
                dismissProgress();
                ToastUtils.showLong(message);
            }
        });
    }

    public void loadCustomerStatus() {
        new AfterSalesApi().getCustomerStatus(custId, new ApiListener<String>() {
            @Override
            public void onSuccess(String status) {
                // Stores the status for submitReturn, which reads it later. Until this call
                // returns, returnStatus is null, and null counts as not "0" in both checks.
                returnStatus = status;
                // 自营且为定线 则 显示下一步
                if ((isDownLine && isSelfOperated && "-1".equals(checkPosition)) || isFastClaim() || "-3".equals(checkPosition) && !"0".equals(returnStatus)) {
                    // Uses the same condition as the branch in submitReturn, so the next-step
                    // label matches where submitting goes. && binds tighter than ||, so the "-3"
                    // case needs a status other than "0", while the line-route and fast-claim
                    // cases do not check the status.
                    submit.setText("下一步");
                }
                if (isSmallClaim() && "0".equals(returnStatus)) {
                    // Small claims from a customer with status "0" show an extra tip.
                    tvSingleCustomerTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String message, Throwable error) {

            }
        });
    }

    private void checkRedBill() {
        new AfterSalesApi().getRedBillType(childOrderId, new ApiListener<String>() {
            @Override
            public void onSuccess(String result) {
                // "2" is the only result that reveals the red-bill section. The section starts on
                // the no-need choice and then loads receiver details; any other result or an error
                // leaves the screen unchanged.
                if ("2".equals(result)) {
                    redBillLayout.setVisibility(View.VISIBLE);
                    noNeedCb.setSelected(true);
                    needCb.setSelected(false);
                    loadReceiverInfo();
                }
            }

            @Override
            public void onError(String code, String message, Throwable error) {
            }
        });
    }

    /**
     * 收货人信息
     */
    void onClickView(View view) {
        // Dispatches clicks by view id. Name and phone come back under request codes 1124 and
        // 1125, the address under 1801, and the pickup time with result code 6. The receiver edit
        // form is opened, closed and submitted here, and ClickGuard filters repeated taps on most
        // of its buttons.
        Intent intent;
        int requestCode;
        switch (view.getId()) {
            case R.id.input_name:
                intent = new Intent(this, CheckOrderInputActivity.class);
                intent.putExtra("check_order_input_type", CheckOrderInputType.returnPerson);
                startActivityForResult(intent, 1124);
                overridePendingTransition(R.anim.collect_activity_in, 0);
                break;
            case R.id.choose_time://选择时间
                Intent intent2 = new Intent(this, ChoosePickUpTimeActivity.class);
                intent2.putExtra("returnPickUpBean", pickUpBean);
                startActivityForResult(intent2, 0);
                break;
            case R.id.input_phone:
                intent = new Intent(this, CheckOrderInputActivity.class);
                intent.putExtra("check_order_input_type", CheckOrderInputType.returnPhone);
                startActivityForResult(intent, 1125);
                overridePendingTransition(R.anim.collect_activity_in, 0);
                break;
            case R.id.iv_close:
                if (ClickGuard.canClick()) {
                    hideModifyLayout();
                }
                break;
            case R.id.receiver_info_layout:
                if (ClickGuard.canClick()) {
                    showModifyLayout();
                }
                break;
            case R.id.modify_address_tv:
                if (ClickGuard.canClick()) {
                    intent = new Intent(this, CollectGoodsAddressActivity.class);
                    intent.putExtra("array", addressOpts);
                    startActivityForResult(intent, 1801);
                    overridePendingTransition(R.anim.collect_activity_in, 0);
                }
                break;
            case R.id.clear_img:
                if (ClickGuard.canClick()) {
                    modifyPhoneEt.setText("");
                    modifyPhoneEt.requestFocus();
                }
                break;
            case R.id.modify_submit_btn:
                if (ClickGuard.canClick()) {
                    if (validateReceiverForm()) {
                        hideModifyLayout();
                        fillReceiverInfo();
                    }
                }
                break;
            case R.id.shadow:
                hideModifyLayout();
                break;
            case R.id.need_cb:
                // need_cb and no_need_cb form a two-way choice through their selected state. The
                // choice is stored on receiverInfo, and submitReturn sends it as 1 or 0.
                noNeedCb.setSelected(false);
                needCb.setSelected(true);
                if (receiverInfo != null) {
                    receiverInfo.setNeed(true);
                }
                break;
            case R.id.no_need_cb:
                noNeedCb.setSelected(true);
                needCb.setSelected(false);
                if (receiverInfo != null) {
                    receiverInfo.setNeed(false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tested in order, so the result-code 4, 5 and 6 cases run only when the
        // earlier request-code checks do not match. Photo selections need RESULT_OK, and the
        // viewer's deletions need 4884 as both request and result code.
        if (null != data && resultCode == RESULT_OK && requestCode == 11100) { // 图片选择
            List<PhotoInfo> photos = (List<PhotoInfo>) data.getSerializableExtra("select_pic");
            if (photos != null && photos.size() > 0) {
                showProgress();
                // Each photo is uploaded with its own callback. uploadTotal and the reset count
                // let onPicUploaded spot the last reply, whatever order the replies arrive in and
                // whether or not some fail.
                uploadTotal = photos.size();
                uploadedCount = 0;

                for (int i = 0; i < photos.size(); i++) {
                    File file = new File(photos.get(i).getPhotoPath());
                    uploader.upload(-1, file, new ImageUploader.UploadCallback() {
                        @Override
                        public void onUploadSuccess(UploadPicBean response) {
                            dismissProgress();
                            onPicUploaded(response); // 单张上传成功处理
                        }

                        @Override
                        public void onUploadFailure(String message) {
                            dismissProgress();
                            ToastUtils.showLong(message);
                            onPicUploaded(null);
                        }
                    });
                }
            }
        } else if (null != data && resultCode == 4884 && requestCode == 4884) {// 删除选择的图片
            // The viewer returns the remaining certificates, and picList and imageUrls are rebuilt
            // from them so all three lists match again. The rebuilt picList entries carry only the
            // URL.
            List<ShopCertificatesBean> shopCertificatesList = (List<ShopCertificatesBean>) data.getSerializableExtra("image_url");
            shopCertificates.clear();
            shopCertificates.addAll(shopCertificatesList);
            picList.clear();
            imageUrls.clear();
            for (int i = 0; i < shopCertificatesList.size(); i++) {
                UploadPicBean bean = new UploadPicBean();
                bean.setUrl(shopCertificatesList.get(i).getImgUrl());
                picList.add(bean);
                imageUrls.add(bean.getUrl());
            }
            photoAdapter.notifyDataSetChanged();

        }
        //选择理赔原因点击之后再点击下一步跳回到该页面
        else if (resultCode == 4) {
            // Request code 0 is also used for the time chooser and the bank page, so result code 4
            // is what marks the reason picker here. The return-method section is shown first; the
            // checkPosition cases below may then hide or limit it.
            if (requestCode == 0) {
                llCheckReturnType.setVisibility(View.VISIBLE);
                reasonData = data.getParcelableExtra("express");
                tv_reason.setText(reasonData.getName());
                reasonId = reasonData.getId();
                reasonDataList = data.getParcelableArrayListExtra("reasonDataArrayList");

                //checkPosition 为 -2 时只能客户寄回，不展示其他退回方式
                if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-2")) {
                    // For "-2" only customer send-back is offered. It is preselected in the first
                    // box, and the second option and the pickup panel are hidden.
                    tvReturnType.setText("客户寄回");
                    cbReturnTypeOne.setChecked(true);
                    tvReturnTypeTwo.setVisibility(View.GONE);
                    cbReturnTypeTwo.setVisibility(View.GONE);
                    returnPickView.setVisibility(View.GONE);
                    return;
                }

                // For "-3" no return method is asked for. submitReturn skips its method check in
                // that case and sends a null method when neither box is checked.
                if (!TextUtils.isEmpty(checkPosition) && checkPosition.equals("-3")) {
                    llCheckReturnType.setVisibility(View.GONE);
                    return;
                }

                // Any other reason relabels the first option as pickup and shows the panel only if
                // that box is already checked. Changing the reason therefore changes which method
                // the first box stands for.
                if (reasonId.equals("149") || reasonId.equals("150")) {//149、150 为客户寄回
                    tvReturnType.setText("客户寄回");
                    returnPickView.setVisibility(View.GONE);
                } else {
                    tvReturnType.setText("上门取件");
                    //若已选中第一种退回方式则显示上门取件信息，否则隐藏
                    if (cbReturnTypeOne.isChecked()) {
                        returnPickView.setVisibility(View.VISIBLE);
                        showPickUpInfo();
                    } else {
                        returnPickView.setVisibility(View.GONE);
                    }
                }
            }
        }
        //提交OCS申请成功之后返回跳回来关闭该页面
        else if (resultCode == 5) {
            // Result code 5 from any child screen closes this one with the same success extra that
            // the other submit paths use.
            Intent intent = new Intent();
            intent.putExtra("saveOcsRmaApply", "success");
            setResult(0, intent);
            finish();
        } else if (requestCode == 1801) {
            if (data != null) {
                String address = data.getStringExtra("result");
                modifyAddressTv.setText(address);

                // The returned array replaces addressOpts with a new four-slot array and copies at
                // most four levels. The non-empty level names are joined with no separator into
                // the detail field, so names X, Y and Z give XYZ.
                Object[] array = (Object[]) data.getSerializableExtra("array");
                addressOpts = (AddressOptBean[]) array;
                if (array != null) {
                    addressOpts = null;
                    addressOpts = new AddressOptBean[4];
                    int n = Math.min(array.length, 4);
                    StringBuilder addressDetailBuffer = new StringBuilder();
                    for (int i = 0; i < n; i++) {
                        addressOpts[i] = (AddressOptBean) array[i];
                        if (addressOpts[i] != null && !TextUtils.isEmpty(addressOpts[i].getInfoName())) {
                            addressDetailBuffer.append(addressOpts[i].getInfoName());
                        }
                    }
                    modifyDetailAddressEt.setText(addressDetailBuffer.toString());
                }
            }
        } else if (requestCode == 1124) { //名字
            // Name and phone results update only the pickup sender labels. A cancelled input
            // returns no data and changes nothing.
            if (data == null) return;
            String returnPerson = data.getStringExtra("check_order_input_result_data");
            tvSender.setText(returnPerson);
        } else if (requestCode == 1125) { //手机号
            if (data == null) return;
            String returnPhoneNum = data.getStringExtra("check_order_input_result_data");
            tvSenderPhone.setText(returnPhoneNum);
        }
        //修改上门取件时间之后的返回值
        else if (resultCode == 6) {
            // The chosen slot replaces pickTimeHour, so the next submit sends its start and end
            // times. The label uses the slot's own time string, not the date description that
            // showPickUpInfo uses.
            Serializable object = data.getSerializableExtra("pickTime");
            if (object != null) {
                pickTimeHour = (ReturnPickUpBean.OcsRmaPickupAppointTimeHourDTOsBean) object;
                tvPickTime.setText(pickTimeHour.getValidPickupTimeStr() + " " + pickTimeHour.getValidPickupStartTimeStr() + "-" + pickTimeHour.getValidPickupEndTimeStr());
            }
        }
    }

    /**
     * 提交申请
     */
    private void submitReturn(String checkPosition) {

        // Runs the same checks, in the same order, as submitRmaApply, except that the
        // return-method check is skipped when checkPosition is "-3".
        if (productList == null || productList.size() == 0) {
            ToastUtils.showLong("请选择商品！");
            return;
        } else if (tv_reason.getText().toString().equals("") || tv_reason.getText().toString().equals("请选择")) {
            ToastUtils.showLong("请选申请原因！");
            return;
        } else if (!cbReturnTypeOne.isChecked() && !cbReturnTypeTwo.isChecked() && !"-3".equals(checkPosition)) {
            ToastUtils.showLong("请选择退回方式！");
            return;
        } else if (et_reason_dec.getText().toString().trim().equals("")) {
            ToastUtils.showLong("请填写问题描述！");
            return;
        } else if (imageUrls == null || imageUrls.size() == 0) {
            ToastUtils.showLong("请先上传图片！");
            return;
        }

        //处理图片集合
        final String picList1 = imageUrls.toString();

        // Quotes each URL, follows it with a comma and wraps the result in brackets: u1 and u2
        // give ["u1","u2",]. The bank page and submitReturnFull both receive this string.
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (String s : imageUrls) {
            sb.append("\"");
            sb.append(s);
            sb.append("\"");
            sb.append(",");
        }
        sb.append("]");
        final String picList2 = sb.toString();

        //已选商品按订单明细ID记录数量
        for (Map.Entry<OrderProductBeanBean, Integer> item : selectedProducts.entrySet()) {
            selectedNumMap.put(item.getKey().getOrderDetailId(), item.getValue());
        }

        //已选商品map集合的key和value 转换格式给后台
        StringBuffer sb2 = new StringBuffer();
        // Writes pairs as quantity_orderDetailId joined by commas, and the substring below removes
        // the final comma. Example: quantities 2 and 1 for ids A and B give 2_A,1_B, in HashMap
        // order. The earlier product check ensures at least one entry, so there is always a comma
        // to drop.
        for (Map.Entry<String, Integer> entry : selectedNumMap.entrySet()) {
            sb2.append(entry.getValue() + "_" + entry.getKey());
            sb2.append(",");
        }

        //处理后的商品
        String dealingProductInfo = sb2.toString().substring(0, sb2.toString().length() - 1);

        // returnMethod stays null when neither box is checked, which passes validation only with
        // checkPosition "-3". It is only ever assigned string literals, so the identity
        // comparisons with "MIB" below match those literals.
        String returnMethod = null;
        if (cbReturnTypeOne.isChecked()) {
            //MIB 上门取件 MIC 客户寄回
            if (tvReturnType.getText().toString().equals("客户寄回")) {
                returnMethod = "MIC";
            } else if (tvReturnType.getText().toString().equals("上门取件")) {
                returnMethod = "MIB";
            }
        } else if (cbReturnTypeTwo.isChecked()) {
            // The second box maps to "MIF" whatever label the first box carries.
            returnMethod = "MIF";
        }
        //若为上门取件，收寄件人姓名不可为空
        if (returnMethod == "MIB" && TextUtils.isEmpty(tvSender.getText().toString())) {
            // Sender name, phone and pickup time are required only for pickup. Those labels are
            // filled from pickUpBean when the panel is shown, or changed through the input and
            // time screens.
            ToastUtils.showLong("请填写寄件人！");
            return;
        }
        //若为上门取件，收寄件人电话不可为空
        String tvSenderPhone1 = tvSenderPhone.getText().toString();
        if (returnMethod == "MIB" && TextUtils.isEmpty(tvSenderPhone1)) {
            ToastUtils.showLong("请填写寄件人联系方式！");
            return;
        }
        //若为上门取件，寄件时间不可为空
        String tvPickTime1 = tvPickTime.getText().toString();
        if (returnMethod == "MIB" && TextUtils.isEmpty(tvPickTime1)) {
            ToastUtils.showLong("请选择上门取件时间！");
            return;
        }

        //自营且为定线 || 极速理赔 || checkPosition 为 -3 且客户状态不为0   跳转 ReturnInputBankActivity
        if ((isDownLine && isSelfOperated && "-1".equals(checkPosition)) || isFastClaim() || "-3".equals(checkPosition) && !"0".equals(returnStatus)) {

            // Hands every collected field to ReturnInputBankActivity under request code 0; that
            // screen's result code 5 closes this one. Example: checkPosition "-3" with status "1"
            // comes here, and with status "0" goes to the presenter; a fast claim always comes
            // here.
            Intent intent = new Intent(ReturnActivity.this, ReturnInputBankActivity.class);
            intent.putExtra("attachments", picList2);
            intent.putExtra("backWay", returnMethod);
            intent.putExtra("orderId", orderId);
            intent.putExtra("custId", custId);
            intent.putExtra("childOrderId", childOrderId);
            intent.putExtra("reasonId", reasonId);
            intent.putExtra("remark", et_reason_dec.getText().toString());
            intent.putExtra("selectedGoods", dealingProductInfo); //已选商品 格式 数量_订单明细ID,数量_订单明细ID...
            if (receiverInfo != null) {   //收货人信息
                intent.putExtra("receiver_info", receiverInfo);
            }
            intent.putExtra("type", returnType); //退货类型
            intent.putExtra("checkPosition", checkPosition);
            intent.putExtra("totalPrice", totalPrice);

            if (returnMethod == "MIB") {
                intent.putExtra("pickupConsignee", tvSender.getText().toString());
                intent.putExtra("pickupMobilePhone", tvSenderPhone.getText().toString());
                // The pickup extras rely on pickTimeHour and pickUpBean having been set by
                // loadPickUpInfo or the time chooser.
                intent.putExtra("pickupStartTime", pickTimeHour.getValidPickupStartTime());
                intent.putExtra("pickupEndTime", pickTimeHour.getValidPickupEndTime());
                intent.putExtra("returnCarrierId", pickUpBean.getCarrierId());
                intent.putExtra("validPickupStartTimeStr", pickTimeHour.getValidPickupStartTimeStr());
                intent.putExtra("validPickupEndTimeStr", pickTimeHour.getValidPickupEndTimeStr());
                intent.putExtra("validPickupTimeStr", pickTimeHour.getValidPickupTimeStr());
            }
            intent.putExtra("checkTypeName", checkTypeName);
            intent.putExtra("supplyId", supplyId);
            intent.putExtra("supplyName", supplyName);
            intent.putExtra("orderStatus", orderStatus);
            intent.putExtra("orderTotal", orderTotal);
            intent.putExtra("shopExtendTag", shopExtendTag);
            startActivityForResult(intent, 0);
        } else {

            showProgress();
            // The presenter path shows progress, and the reply arrives in showToast2 or logInfo,
            // both of which dismiss it. Pickup values are sent only when isPickUpSelected is true;
            // receiver values are sent only when receiverInfo was loaded, and are null otherwise.
            presenter.submitReturnFull("",
                    picList2,
                    returnMethod,
                    childOrderId,
                    reasonId,
                    et_reason_dec.getText().toString(),
                    dealingProductInfo,
                    "8".equals(returnType) ? "0" : returnType,//退货类型
                    "",
                    "",
                    "",
                    returnTypeCode,//1、极速理赔，2、小额理赔   若非这两种情况则为空
                    totalPrice,
                    receiverInfo != null ? receiverInfo.getProvinceId() : null,
                    receiverInfo != null ? receiverInfo.getProvinceName() : null,
                    receiverInfo != null ? receiverInfo.getCityId() : null,
                    receiverInfo != null ? receiverInfo.getCityName() : null,
                    receiverInfo != null ? receiverInfo.getAreaId() : null,
                    receiverInfo != null ? receiverInfo.getAreaName() : null,
                    receiverInfo != null ? receiverInfo.getAddress() : null,
                    receiverInfo != null ? receiverInfo.getConsignee() : null,
                    receiverInfo != null ? receiverInfo.getMobilePhone() : null,
                    receiverInfo != null ? receiverInfo.isNeed() ? 1 : 0 : null, //false 0 true 1
                    orderId,
                    "",
                    isPickUpSelected() ? tvSender.getText().toString() : "",
                    isPickUpSelected() ? tvSenderPhone.getText().toString() : "",
                    isPickUpSelected() ? pickTimeHour.getValidPickupStartTime() : "",
                    isPickUpSelected() ? pickTimeHour.getValidPickupEndTime() : "",
                    isPickUpSelected() ? pickUpBean.getCarrierId() : "",
                    isPickUpSelected() ? pickTimeHour.getValidPickupStartTimeStr() : "",
                    isPickUpSelected() ? pickTimeHour.getValidPickupEndTimeStr() : "",
                    isPickUpSelected() ? pickTimeHour.getValidPickupTimeStr() : ""
            );
        }
    }

    /**
     * Created in initViews and used for each picked photo in onActivityResult.
     */
    ImageUploader uploader;

    /**
     * 单张图片上传成功后的处理
     *
     * @param response 上传成功的响应对象
     */
    private void onPicUploaded(UploadPicBean response) {
        // Counted on every callback, failed ones and null responses included, so the batch can
        // still reach uploadTotal; the final UI refresh runs when the last callback arrives.
        uploadedCount++;
        // A failed upload adds nothing, so picList can grow by less than the batch size. Picking 3
        // photos with one failure adds 2, and the refresh still runs on the third callback.
        if (response != null) {
            picList.add(response);
            imageUrls.add(response.getUrl());
            int size = picList.size();
            ShopCertificatesBean bean = new ShopCertificatesBean();
            bean.setImgUrl(response.getUrl());
            shopCertificates.add(bean);
        }
        // Equality with uploadTotal is reached once per batch. Each upload callback has already
        // dismissed the progress, so this dismiss may repeat.
        if (uploadedCount == uploadTotal) {
            dismissProgress();
            // 所有图片上传完成，更新UI
            rvReasonPhoto.setVisibility(View.VISIBLE);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 11100 is matched in onActivityResult together with RESULT_OK.
     */
    private void openPicSelector(int maxNum) {
        Intent intent = new Intent(this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", maxNum);
        startActivityForResult(intent, 11100);
    }

    /**
     * 打开大图预览页面并显示图片
     */
    private void openBigImage(int index, int position) {
        // The viewer gets the full certificate list and may return the remaining ones under 4884,
        // which onActivityResult uses to rebuild the photo lists.
        Intent intent = new Intent(this, BigImageActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("is_delete", isDeleteAllowed);//图片可删除
        intent.putExtra("image_url", (Serializable) shopCertificates);//图片url
        intent.putExtra("index_position", index);
        startActivityForResult(intent, 4884);
    }

    @Override
    public void onPhotoClick(int index, int position) {
        openBigImage(index, position);
    }

    /**
     * 删除已上传的图片
     */
    @Override
    public void onPhotoDelete(int index, int position) {
        // Finds the certificate whose URL matches the photo at position, then removes the photo
        // and its URL by that same position, which keeps the three lists aligned. The photo row is
        // hidden again when the last photo is removed.
        for (int i = 0; i < shopCertificates.size(); i++) {
            if (shopCertificates.get(i).getImgUrl().equals(picList.get(position).getUrl())) {
                shopCertificates.remove(i);
            }
        }
        if (!ListUtils.isEmpty(picList) && picList.get(position) != null) {
            picList.remove(position);
        }
        imageUrls.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (picList == null || picList.size() == 0) {
            rvReasonPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReasons(ArrayList<ReasonData> data) {
    }

    @Override
    public void showExpressList(ArrayList<ExpressData> data) {
    }

    @Override
    public void showReturnBank(ReturnBankBean data) {
    }

    @Override
    public void showSuccess(String content) {

    }

    @Override
    public void showChildOrders(ArrayList<ChildOrderIdData> data) {
    }

    /**
     * Set only by loadCustomerStatus; the button label and submitReturn's branch both read it.
     */
    private String returnStatus;

    private void showResultDialog(String msg) {
        // A plain "success" message is replaced by the accepted text; any other message is shown
        // as received. commitAllowingStateLoss lets the dialog be added even after the activity
        // state has been saved.
        if (!TextUtils.isEmpty(msg) && msg.equals("success")) msg = "申请已受理!";
        OneButtonTipsDialog dialog = new OneButtonTipsDialog();
        dialog.setOutsideCancelable(false);
        dialog.setListener(this);
        dialog.setMessage(msg);
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    @Override
    public void showToast2(String content) {
        dismissProgress();
        // Parses the reply as JSON with code and message fields. If parsing fails, only the stack
        // trace is printed, so no dialog appears and resultCode keeps its earlier value.
        try {
            JSONObject obj = new JSONObject(content);
            resultCode = obj.optString("code");
            showResultDialog(obj.optString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void logVerbose(String tag, String message, Throwable e) {

    }

    @Override
    public void logDebug(String tag, String message, Throwable e) {

    }

    @Override
    public void logInfo(String tag, String message, Throwable e) {
        // The only log callback with a body: it clears the progress shown by submitReturn and
        // toasts the message.
        dismissProgress();
        ToastUtils.showLong(message);
    }

    @Override
    public void logWarning(String tag, String message, Throwable e) {

    }

    @Override
    public void logError(String tag, String message, Throwable e) {

    }

    @Override
    public void logAlert(String tag, String message, Throwable e) {

    }

    @Override
    public void logTrace(String tag, String message, Throwable e) {

    }

    @Override
    public void logNotice(String tag, String message, Throwable e) {

    }

    //退货  eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String name) {
        // The refreshTime event reloads the pickup slots, and a successful reload also resets
        // pickTimeHour to the first slot.
        if (name.equals("refreshTime")) {//修改上门取件时间，页面更新
            loadPickUpInfo(childOrderId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen is registered only between onStart and onStop, so events posted while it is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfirm(int type) {

        // Any code other than "0", including an empty one, closes the screen with the success
        // extra. Code "0" keeps the screen open and reloads the pickup info.
        if (!resultCode.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("saveOcsRmaApply", "success");
            setResult(0, intent);
            finish();
            return;
        }

        loadPickUpInfo(childOrderId);//刷新上门取件时间信息
    }

    @Override
    public void showRmaCounts(ArrayList<RmaCountsData> beans) {
    }


    public void loadRecentRemark() {
        new AfterSalesApi().getRecentReturnInfo(custId, new ApiListener<ReturnRecentInfo>() {
            @Override
            public void onSuccess(ReturnRecentInfo returnRecentInfo) {
                // Only fast claims call this. A non-empty recent remark replaces the description,
                // and the description's watcher then updates the character counter.
                if (!TextUtils.isEmpty(returnRecentInfo.getRemark()))
                    et_reason_dec.setText(returnRecentInfo.getRemark());
            }

            @Override
            public void onError(String code, String message, Throwable error) {

            }
        });
    }

    /**
     * 请求收货人信息
     */
    private void loadReceiverInfo() {
        new AfterSalesApi().getReceiverInfo(orderId, new ApiListener<ReceiverInfoBean>() {
            @Override
            public void onSuccess(ReceiverInfoBean receiverInfoBean) {
                // A null result hides the receiver row, and so does a failed request. On success
                // the row is filled and addressOpts is seeded, so the address picker starts from
                // the stored levels.
                receiverInfo = receiverInfoBean.getResult();
                if (receiverInfo != null) {
                    receiverInfoLayout.setVisibility(View.VISIBLE);
                    fillReceiverInfo();
                    buildAddressOptions();
                } else {
                    receiverInfoLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String message, Throwable error) {
                receiverInfoLayout.setVisibility(View.GONE);
            }
        });
    }

    private void fillReceiverInfo() {
        // Writes the receiver summary row. It runs after the receiver loads and again after the
        // edit form passes validation.
        if (receiverInfo != null) {
            receiverNameTv.setText(receiverInfo.getConsignee());
            receiverPhoneTv.setText(receiverInfo.getMobilePhone());
            receiverAddressTv.setText(receiverInfo.getAddress());
        }
    }

    /**
     * 将空code转换为"-1"
     */
    private String normalizeCode(String code) {
        return TextUtils.isEmpty(code) ? "-1" : code;
    }

    /**
     * 将空字符串转换为"请选择"
     */
    private String textOrPlaceholder(String text) {
        return TextUtils.isEmpty(text) ? "请选择" : text;
    }

    /**
     * 构建地址选项
     */
    private void buildAddressOptions() {
        // Empty ids become "-1" and empty names become the placeholder text, so the address picker
        // always gets four filled slots. Example: a receiver with no street id or name gets the
        // street slot ("-1", placeholder).
        if (receiverInfo != null) {
            addressOpts[0] = new AddressOptBean(
                    normalizeCode(receiverInfo.getProvinceId()),
                    textOrPlaceholder(receiverInfo.getProvinceName())
            );
            addressOpts[1] = new AddressOptBean(
                    normalizeCode(receiverInfo.getCityId()),
                    textOrPlaceholder(receiverInfo.getCityName())
            );
            addressOpts[2] = new AddressOptBean(
                    normalizeCode(receiverInfo.getAreaId()),
                    textOrPlaceholder(receiverInfo.getAreaName())
            );
            addressOpts[3] = new AddressOptBean(
                    normalizeCode(receiverInfo.getStreetId()),
                    textOrPlaceholder(receiverInfo.getStreetName())
            );
        }
    }

    /**
     * 校验收货人信息表单
     */
    private boolean validateReceiverForm() {
        // Each value is copied into receiverInfo as soon as its check passes, so a later failure
        // leaves the earlier name or phone already changed. Address levels come from addressOpts,
        // and a null slot keeps that level as it was. With no receiver loaded the method returns
        // false without any check.
        if (receiverInfo != null) {
            String name = modifyNameEt.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLong("请填写收货人姓名");
                modifyNameEt.requestFocus();
                return false;
            }
            receiverInfo.setConsignee(name);

            String phone = modifyPhoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLong("请填写收货人电话");
                modifyPhoneEt.requestFocus();
                return false;
            }
            receiverInfo.setMobilePhone(phone);

            if (TextUtils.isEmpty(modifyAddressTv.getText().toString())) {
                ToastUtils.showLong("请选择地址");
                return false;
            }

            if (addressOpts[0] != null) {
                receiverInfo.setProvinceId(addressOpts[0].getInfoCode());
                receiverInfo.setProvinceName(addressOpts[0].getInfoName());
            }
            if (addressOpts[1] != null) {
                receiverInfo.setCityId(addressOpts[1].getInfoCode());
                receiverInfo.setCityName(addressOpts[1].getInfoName());
            }
            if (addressOpts[2] != null) {
                receiverInfo.setAreaId(addressOpts[2].getInfoCode());
                receiverInfo.setAreaName(addressOpts[2].getInfoName());
            }
            if (addressOpts[3] != null) {
                receiverInfo.setStreetId(addressOpts[3].getInfoCode());
                receiverInfo.setStreetName(addressOpts[3].getInfoName());
            }

            String address = modifyDetailAddressEt.getText().toString();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showLong("请填写详细地址");
                return false;
            }
            receiverInfo.setAddress(address);

            return true;
        }
        return false;
    }

    /**
     * 显示修改收货人信息布局
     */
    private void showModifyLayout() {
        // The form is refilled from receiverInfo each time it opens, which drops unsaved edits.
        // The shadow stays invisible while the panel slides in and appears when the animation
        // ends.
        fillModifyForm();
        modifyLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        modifyLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shadow.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 隐藏修改收货人信息布局
     */
    private void hideModifyLayout() {
        // With fill enabled and both fill flags off, the panel does not hold the final frame of
        // the animation. It is set to GONE only when the animation ends, and the shadow disappears
        // as it starts.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        animation.setFillEnabled(true);
        animation.setFillBefore(false);
        animation.setFillAfter(false);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shadow.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                modifyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        modifyLayout.startAnimation(animation);
    }

    /**
     * 填充信息修改表单
     */
    private void fillModifyForm() {
        if (receiverInfo != null) {
            modifyNameEt.setText(receiverInfo.getConsignee());
            modifyPhoneEt.setText(receiverInfo.getMobilePhone());
            // The address label joins province, city and area names with single spaces and skips
            // empty ones: "P", "" and "A" give "P A". The street level is not shown here.
            StringBuilder addressNameBuffer = new StringBuilder();
            if (!TextUtils.isEmpty(receiverInfo.getProvinceName())) {
                addressNameBuffer.append(receiverInfo.getProvinceName() + " ");
            }
            if (!TextUtils.isEmpty(receiverInfo.getCityName())) {
                addressNameBuffer.append(receiverInfo.getCityName() + " ");
            }
            if (!TextUtils.isEmpty(receiverInfo.getAreaName())) {
                addressNameBuffer.append(receiverInfo.getAreaName());
            }
            modifyAddressTv.setText(addressNameBuffer.toString());

            modifyDetailAddressEt.setText(receiverInfo.getAddress());
        }
    }

    /**
     * 修改收货人信息弹框
     */
    View modifyLayout;

    /**
     * noNeedCb and needCb are driven through setSelected, not a checked state.
     */
    ImageView noNeedCb;

    ImageView needCb;

    EditText modifyNameEt;

    EditText modifyPhoneEt;

    ImageView clearPhoneIv;

    View closePopupIv;

    TextView modifyAddressTv;

    EditText modifyDetailAddressEt;

    TextView modifySubmitBtn;

    View shadow;

    LinearLayout inputName;

    LinearLayout inputPhone;

    /**
     * Shown only for small claims when the customer status is "0".
     */
    TextView tvSingleCustomerTips;

    /**
     * rlBrokenPay and tvBrokenPayMoney show the formatted total for both claim types.
     */
    RelativeLayout rlBrokenPay;

    TextView tvBrokenPayMoney;

    /**
     * Read from the launch extra. The values "-1", "-2" and "-3" each change validation, the
     * return-method options or the submit path, and any other value takes the default paths.
     */
    private String checkPosition = "";

}
