/*
 * Collects an after-sales request for one order. The presenter supplies the type and product
 * lists; the user picks one type, may tick products, writes a description of at most 200
 * characters and attaches up to 10 uploaded photos; submit packs all of this into an
 * AfterSalesSubmitBean for the presenter. uploadPics and certificates hold the same image URLs in
 * two shapes, and uploads, deletes and the big-image result change them together. The adapters
 * wrap typeList, productList and uploadPics, so those lists are changed in place. Confirming the
 * success dialog sends a local broadcast and closes the screen.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.BigImageActivity;
import com.obvavel.R;
import com.obvavel.aftersales.adapter.AfterSalesChooseProductAdapter;
import com.obvavel.aftersales.adapter.AfterSalesChooseTypeAdapter;
import com.obvavel.aftersales.adapter.ReturnPhotoAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesPresenter;
import com.obvavel.aftersales.view.AfterSalesView;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.OrderBean;
import com.obvavel.api.data.aftersale.AfterSalesSubmitBean;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;
import com.obvavel.upload.ImageUploader;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.ListUtils;
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.widget.OneButtonTipsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后申请
 */
public class AfterSalesReceiptActivity extends BaseActivity<AfterSalesPresenter> implements ReturnPhotoAdapter.OnPhotoActionListener, AfterSalesView, OneButtonTipsDialog.OnTipsConfirmListener {

    RecyclerView mAfterSalesReceiptRv;
    TextView mAfterSalesReceiptReasonDes;
    EditText mAfterSalesReceiptEt;
    TextView mAfterSalesReceiptNum;
    TextView mAfterSalesReceiptLine;
    RecyclerView mAfterSalesReceiptReasonPhoto;
    TextView mAfterSalesReceiptUploadPhoto;
    TextView mAfterSalesReceiptSubmit;
    View mRootView;
    View mAfterSalesView;
    RecyclerView rvAfterSalesProduct;
    LinearLayout llTips;
    TextView tips;

    /**
     * These limits are applied by checkTextLength and by the pick, upload and delete paths; the
     * upload button hides once uploadPics reaches maxPhotoCount.
     */
    private final int maxTextLength = 200;
    private final int maxPhotoCount = 10;

    /**
     * Holds the images as ImageUploader returned them. The photo adapter renders this exact list,
     * and each entry's URL also appears in certificates.
     */
    private List<UploadPicBean> uploadPics;

    private ReturnPhotoAdapter photoAdapter;

    private String orderNo;
    private String receiptTypeId;
    private String firstLevelName;
    private OrderBean order;
    private String needChooseOrderDetail; //是否需要选择商品
    /**
     * Holds the same URLs as uploadPics, wrapped as ShopCertificatesBean, which is the form passed
     * to and received back from the big-image screen.
     */
    private List<ShopCertificatesBean> certificates = new ArrayList<>();
    private String customerId;

    /**
     * These are per-batch counters: uploadTotal is the number of photos picked at once, and
     * uploadedCount counts finished callbacks, whether they succeeded or failed.
     */
    private int uploadTotal, uploadedCount;
    private ImageUploader uploader;

    private List<AfterSalesWrongShipBean.TypeListBean> typeList;
    private AfterSalesChooseTypeAdapter typeAdapter;
    private String selectedTypeName = "";
    private List<AfterSalesWrongShipBean.ProductListBean> productList = new ArrayList<>();
    private AfterSalesChooseProductAdapter productAdapter;

    /**
     * Runs once per finished upload; a null bean marks a failure that still counts toward the
     * batch. For example, if 3 photos are picked and one fails, uploadedCount reaches 3, each list
     * gains two entries, and only then is progress hidden and the list refreshed.
     */
    private void onPhotoUploaded(UploadPicBean uploadPicBean) {
        uploadedCount++;
        if (uploadPicBean != null) {
            uploadPics.add(uploadPicBean);
            // 将上传的List<UploadPicBean>集合转化为List<ShopCertificatesBean>集合
            ShopCertificatesBean certificatesBean = new ShopCertificatesBean();
            certificatesBean.setImgUrl(uploadPicBean.getUrl());
            certificates.add(certificatesBean);
        }
        if (uploadedCount == uploadTotal) {
            dismissProgress();
            mAfterSalesReceiptLine.setVisibility(View.VISIBLE);
            mAfterSalesReceiptUploadPhoto.setVisibility(View.VISIBLE);
            photoAdapter.notifyDataSetChanged();
            // Overrides the line above: at 10 photos the upload button is hidden again, and below
            // 10 it stays visible.
            mAfterSalesReceiptUploadPhoto.setVisibility(ListUtils.size(uploadPics) >= maxPhotoCount
                    ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Toggles the tapped product's flag. Any number of products may be ticked, and submit sends
     * those still ticked.
     */
    private AfterSalesChooseProductAdapter.OnProductSelectListener onProductSelectListener = new AfterSalesChooseProductAdapter.OnProductSelectListener() {
        @Override
        public void onProductSelected(int position) {
            productList.get(position).setSelected(!productList.get(position).getSelected());
            productAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Keeps a single choice over typeList: tapping the current choice does nothing, and otherwise
     * every flag is cleared before the tapped one is set.
     */
    private AfterSalesChooseTypeAdapter.OnTypeClickListener onTypeClickListener = new AfterSalesChooseTypeAdapter.OnTypeClickListener() {
        @Override
        public void onTypeClick(int position) {
            if (typeList.get(position).getSelected()) {
                return;
            }
            for (AfterSalesWrongShipBean.TypeListBean bean : typeList) {
                bean.setSelected(false);
            }
            typeList.get(position).setSelected(true);
            selectedTypeName = typeList.get(position).getTypeName();
            typeAdapter.notifyDataSetChanged();
            tips.setText(getString(R.string.after_sales_tips,typeList.get(position).getTypeName()));
            // Rechecked on every type change: the product list and its tips appear only when
            // needChooseOrderDetail is "0", and any other value, including null, hides both.
            if ("0".equals(needChooseOrderDetail)){
                llTips.setVisibility(View.VISIBLE);
                rvAfterSalesProduct.setVisibility(View.VISIBLE);
            }else {
                llTips.setVisibility(View.GONE);
                rvAfterSalesProduct.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 检测输入文本长度
     */
    private void checkTextLength(String text) {
        // Text longer than 200 characters is cut to the first 200 and the cursor moves to the end.
        // setText fires the watcher again with the cut text, and that pass takes the else branch
        // and updates the counter, so pasting 205 characters leaves 200 and a count of 200.
        if (text.length() > maxTextLength) {
            ToastUtils.showLong("最多只可输入" + maxTextLength + "字");
            mAfterSalesReceiptEt.setText(text.substring(0, maxTextLength));
            mAfterSalesReceiptEt.setSelection(maxTextLength);
        } else {
            mAfterSalesReceiptNum.setText(getResources().getString(R.string.after_sales_receipt_num, text.length()));
        }
    }

    private void openPhotoPicker(int maxSelectNum) {
        // The remaining free slots are passed as the most photos the picker may return; the result
        // arrives in onActivityResult under request code 11100.
        Intent intent = new Intent(AfterSalesReceiptActivity.this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", maxSelectNum); //最多选择几张图片
        startActivityForResult(intent, 11100);
    }

    private void openBigImage(int index, int indexPosition) {
        // Sends the whole certificates list so the viewer can page through it and delete; with
        // is_delete set, the edited list comes back under 4884.
        Intent intent = new Intent(AfterSalesReceiptActivity.this, BigImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("is_delete", true);
        intent.putExtra("image_url", (Serializable) certificates);
        intent.putExtra("index_position", indexPosition);
        startActivityForResult(intent, 4884); //看大图，可删除并删除data回传
    }

    private boolean isEnterpriseType() {
        // Decides which of the two titles initViews shows.
        return "6".equals(receiptTypeId);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_after_sales_receipt;
    }

    public void clickView(View view) {
        // Handles the two buttons wired in the view binding; submit is also gated by
        // ClickGuard.canClick.
        switch (view.getId()) {
            case R.id.after_sales_receipt_upload_photo: //上传图片
                pickPhotos();
                break;
            case R.id.after_sales_receipt_submit: //提交
                if (ClickGuard.canClick()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Takes the first selected type. With none selected it only shows a toast naming
        // firstLevelName and returns before any progress is shown, so nothing is sent.
        String typeId = "";
        for (AfterSalesWrongShipBean.TypeListBean bean : typeList) {
            if (bean.getSelected()) {
                typeId = bean.getTypeId();
                bean.getTypeName();
                break;
            }
        }
        if (TextUtils.isEmpty(typeId)) {
            ToastUtils.showLong(getString(R.string.submit_after_sales_no_type,firstLevelName));
            return;
        }
        showProgress();
        //提交申请
        AfterSalesSubmitBean afterSalesBean = new AfterSalesSubmitBean();
        afterSalesBean.setSoNo(orderNo);
        afterSalesBean.setServiceTypeId(typeId);
        afterSalesBean.setDescription(mAfterSalesReceiptEt.getText().toString());
        // imgPath is every upload URL followed by a comma, e.g. "u1,u2," for two photos, or ""
        // when there are none.
        afterSalesBean.setImgPath(joinImageUrls());
        // The ticked products go out in goodsInfo as comma-separated order detail ids, e.g.
        // "12,15", the same form the drug report sends.
        String goodsInfo = "";
        for (AfterSalesWrongShipBean.ProductListBean bean : productList) {
            if (bean.getSelected()) {
                goodsInfo += bean.getOrderDetailId() + ",";
            }
        }
        // Dropping the last character removes the trailing comma; with no product ticked,
        // goodsInfo stays unset on the bean.
        if (!TextUtils.isEmpty(goodsInfo)) {
            afterSalesBean.setGoodsInfo(goodsInfo.substring(0, goodsInfo.length() - 1));
        }
        afterSalesBean.setCustomerId(customerId);
        // Expects the "order" intent extra to be present, since its bdName is read here.
        afterSalesBean.setBdName(order.getBdName());
        afterSalesBean.setSource("bd");
        if ("10001".equals(receiptTypeId)){
            //随行单据申请售后时添加参数workOrderType（工单类型，1：随行单据）
            afterSalesBean.setWorkOrderType("1");
        }
        presenter.submitAfterSales(afterSalesBean);
    }

    private String joinImageUrls() {
        String urls = "";
        for (int i = 0; i < ListUtils.size(uploadPics); i++) {
            urls += uploadPics.get(i).getUrl() + ",";
        }
        return urls;
    }

    private void pickPhotos() {
        // For example, with 7 photos the picker opens for at most 3; at exactly 10 only a toast is
        // shown.
        if (ListUtils.size(uploadPics) == maxPhotoCount) {
            ToastUtils.showLong("已达最大上传个数！");
        } else {
            openPhotoPicker(maxPhotoCount - uploadPics.size());
        }
    }

    private void showSubmitSuccessDialog() {
        OneButtonTipsDialog oneButtonTipsDialog = new OneButtonTipsDialog();
        // The dialog cannot be dismissed by an outside touch or the back key, so only its confirm
        // button ends it. commitAllowingStateLoss lets the add go through even after the activity
        // state has been saved.
        oneButtonTipsDialog.setOutsideCancelable(false);
        oneButtonTipsDialog.setKeyBackCancelable(false);
        oneButtonTipsDialog.setListener(this);
        oneButtonTipsDialog.setMessage(getResources().getString(R.string.submit_after_sales_success));
        getSupportFragmentManager().beginTransaction().add(oneButtonTipsDialog, oneButtonTipsDialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * 发送售后业务状态改变广播
     */
    private void sendStatusChangeBroadcast() {
        Intent intent = new Intent();
        intent.setAction("after_status_change");
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // "after_status_change" receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent); //发送广播
    }

    @Override
    public void onConfirm(int source) {
        sendStatusChangeBroadcast();
        finish();
    }

    @Override
    public void onPhotoClick(int indexPosition, int index) {
        // The adapter reports (indexPosition, index) while openBigImage takes (index,
        // indexPosition), so the arguments are swapped back here.
        openBigImage(index, indexPosition);
    }

    @Override
    public void showErrorCode(int declineCode, String message) {
    }

    @Override
    public void showWrongShip(AfterSalesWrongShipBean data) {
        // Replaces the type list in place but appends to productList. The root view becomes
        // visible only once data arrives, and a null result changes nothing.
        dismissProgress();
        if (data != null) {
            typeList.clear();
            typeList.addAll(data.getTypeList());
            typeAdapter.notifyDataSetChanged();
            mRootView.setVisibility(View.VISIBLE);

            productList.addAll(data.getProductList());
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void logError(String tag, String message, Throwable throwable) {
    }

    @Override
    public void logInfo(String tag, String message) {
        dismissProgress();
        // Besides showing the toast, hides the whole form through mRootView.
        mRootView.setVisibility(View.GONE);
        ToastUtils.showLong(message);
    }

    @Override
    public void logWarning(String tag, String message) {
        dismissProgress();
        ToastUtils.showLong(message);
    }

    @Override
    public void onPhotoDelete(int indexPosition, int index) {
        // Removes the certificate whose URL matches the deleted upload, then the upload itself, so
        // both lists stay aligned.
        for (int i = 0; i < certificates.size(); i++) { //在总图片集中删除该图片
            if (certificates.get(i).getImgUrl().equals(uploadPics.get(index).getUrl())) {
                certificates.remove(i);
            }
        }
        uploadPics.remove(index);
        photoAdapter.notifyDataSetChanged();
        // The line is hidden when no photos remain. The statement below then sets the upload
        // button from the count, so the button shows whenever fewer than 10 photos are left.
        if (ListUtils.isEmpty(uploadPics)) {
            mAfterSalesReceiptLine.setVisibility(View.GONE);
            mAfterSalesReceiptUploadPhoto.setVisibility(View.GONE);
        }
        mAfterSalesReceiptUploadPhoto.setVisibility(ListUtils.size(uploadPics) >= maxPhotoCount
                ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPreInit() {
        presenter = new AfterSalesPresenter(this,this);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Intent intent = getIntent();
        // Reads every request parameter from intent extras; a missing extra leaves its field null,
        // and with no intent all of them stay null.
        if (intent != null) {
            orderNo = intent.getStringExtra("receipt_order_no");
            receiptTypeId = intent.getStringExtra("receipt_type_id");
            firstLevelName = intent.getStringExtra("first_level_name");
            order = (OrderBean) getIntent().getSerializableExtra("order");
            needChooseOrderDetail = getIntent().getStringExtra("needChooseOrderDetail");
            customerId = intent.getStringExtra("customerId");
        }
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        // The title depends on receiptTypeId, so initIntentData must already have run.
        setTitle(isEnterpriseType()
                ? "选择企业首营资质服务"
                :  "选择随行单据服务");

        // Uploads each picked photo in onActivityResult.
        uploader = new ImageUploader(this);

        // 初始化售后类型列表
        initTypeList();
        mAfterSalesView.setVisibility(View.VISIBLE);

        mAfterSalesReceiptUploadPhoto.setVisibility(View.VISIBLE); //显示上传图片

        bindTextWatcher();

        // 初始化上传图片列表
        initPhotoList();
        // 初始化产品列表
        productAdapter = new AfterSalesChooseProductAdapter(this, productList, onProductSelectListener);
        // The product adapter wraps productList itself, so showWrongShip's additions and the
        // toggles appear after notifyDataSetChanged.
        rvAfterSalesProduct.setAdapter(productAdapter);
        rvAfterSalesProduct.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化图片列表
     */
    private void initPhotoList() {
        // uploadPics is created here, so the upload, delete and result paths all need initViews to
        // have run first.
        uploadPics = new ArrayList<>();
        photoAdapter = new ReturnPhotoAdapter(this, uploadPics, this);
        mAfterSalesReceiptReasonPhoto.setNestedScrollingEnabled(false);
        mAfterSalesReceiptReasonPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAfterSalesReceiptReasonPhoto.setAdapter(photoAdapter);
    }

    /**
     * 绑定文字监听器
     */
    private void bindTextWatcher() {
        // Only afterTextChanged is used. It runs the length check after every edit, including the
        // edit checkTextLength makes itself.
        mAfterSalesReceiptEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkTextLength(s.toString());
            }
        });
    }

    /**
     * 初始化申请类型列表
     */
    private void initTypeList() {
        // The type adapter holds this list object, which showWrongShip later fills in place with
        // clear and addAll.
        typeList = new ArrayList<>();
        typeAdapter = new AfterSalesChooseTypeAdapter(typeList, onTypeClickListener);
        mAfterSalesReceiptRv.setHasFixedSize(true);
        mAfterSalesReceiptRv.setFocusableInTouchMode(false);
        mAfterSalesReceiptRv.setNestedScrollingEnabled(false);
        mAfterSalesReceiptRv.setLayoutManager(new LinearLayoutManager(this));
        mAfterSalesReceiptRv.setAdapter(typeAdapter);
    }

    @Override
    protected void bindListeners() {
        // Starts loading the type and product lists, which arrive in showWrongShip; this needs
        // orderNo and receiptTypeId from initIntentData.
        presenter.fetchAfterSales(orderNo, receiptTypeId);
    }

    //提交售后申请成功
    @Override
    public void hideLoading() {
        // Hides the progress before the success dialog is added on top.
        dismissProgress();
        showSubmitSuccessDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker branch: the counters are reset for the new batch, and uploadTotal is set before
        // any upload starts so onPhotoUploaded compares against the full batch size.
        if (data != null && resultCode == RESULT_OK && requestCode == 11100) {
            @SuppressWarnings("unchecked")
            List<PhotoInfo> imageList = (List<PhotoInfo>) data.getSerializableExtra("select_pic");
            if (imageList != null && imageList.size() > 0) {
                showProgress();
                uploadedCount = 0;
                uploadTotal = imageList.size();
                for (int i = 0; i < uploadTotal; i++) {
                    // Both callbacks dismiss progress and then call onPhotoUploaded. A failure
                    // passes null, so the batch count still advances.
                    uploader.upload(-1, new File(imageList.get(i).getPhotoPath()), new ImageUploader.UploadCallback() {
                        @Override
                        //上传成功
                        public void onUploadSuccess(UploadPicBean uploadPicBean) {
                            dismissProgress();
                            onPhotoUploaded(uploadPicBean);
                        }

                        @Override
                        //上传失败
                        public void onUploadFailure(String message) {
                            dismissProgress();
                            ToastUtils.showLong(message);
                            onPhotoUploaded(null);
                        }
                    });
                }
            }
        }else if (data != null && resultCode == 4884 && requestCode == 4884){
            List<ShopCertificatesBean> resultCertificates = (List<ShopCertificatesBean>) data.getSerializableExtra("image_url");
            certificates.clear();
            certificates.addAll(resultCertificates);
            uploadPics.clear();
            for (int i = 0; i < resultCertificates.size(); i++) {
                UploadPicBean uploadPicBean = new UploadPicBean();
                uploadPicBean.setUrl(resultCertificates.get(i).getImgUrl());
                uploadPics.add(uploadPicBean);
            }
            photoAdapter.notifyDataSetChanged();
            // The line shows only while at least one photo remains, and the upload button is
            // hidden at 10 or more.
            mAfterSalesReceiptLine.setVisibility(ListUtils.isEmpty(uploadPics) ? View.GONE : View.VISIBLE);
            mAfterSalesReceiptUploadPhoto.setVisibility(ListUtils.size(uploadPics) >= maxPhotoCount
                    ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
