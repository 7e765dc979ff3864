/*
 * Collects an after-sales report for one order: the user picks one type, optionally one or more
 * products, types a description of up to 200 characters and attaches up to 10 photos, then submits
 * it through the presenter. Launch extras supply the order and type data, bindListeners asks the
 * presenter for the type and product lists, and showWrongShip fills both lists. Photos come back
 * from a picker (request code 1) and are uploaded one by one, while the big-image viewer (request
 * code 4884) returns an edited list that replaces the attached photos. uploadedPics and
 * certificateList hold the same URLs side by side: the first feeds the photo row and the second
 * feeds the viewer. After submit, hideLoading opens a dialog whose confirm sends a local
 * "after_status_change" broadcast and closes the screen.
 */
package com.obvavel.aftersales;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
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
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.upload.ImageUploader;
import com.obvavel.util.ListUtils;
import com.obvavel.widget.OneButtonTipsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view, the photo adapter's listener and the success dialog's listener, so
 * all three call back into this activity directly.
 */
public class AfterSalesDrugReportActivity extends BaseActivity<AfterSalesPresenter> implements ReturnPhotoAdapter.OnPhotoActionListener, AfterSalesView, OneButtonTipsDialog.OnTipsConfirmListener {

    @BindView(R.id.rv_after_sales_type)
    RecyclerView rvAfterSalesType;
    @BindView(R.id.rv_after_sales_product)
    RecyclerView rvAfterSalesProduct;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.after_sales_drug_reason_des)
    TextView afterSalesDrugReasonDes;
    @BindView(R.id.after_sales_drug_dec_et)
    EditText afterSalesDrugDecEt;
    @BindView(R.id.after_sales_drug_num)
    TextView afterSalesDrugNum;
    @BindView(R.id.after_sales_drug_dec_et_view)
    RelativeLayout afterSalesDrugDecEtView;
    @BindView(R.id.after_sales_drug_line)
    TextView afterSalesDrugLine;
    @BindView(R.id.after_sales_drug_reason_photo)
    RecyclerView afterSalesDrugReasonPhoto;
    @BindView(R.id.after_sales_drug_reason_des_view)
    RelativeLayout afterSalesDrugReasonDesView;
    @BindView(R.id.after_sales_drug_upload_photo)
    TextView afterSalesDrugUploadPhoto;


    private Intent launchIntent;
    private String orderId;
    private String typeName;
    /**
     * Filled by showWrongShip; onTypeClick keeps at most one entry selected.
     */
    private List<AfterSalesWrongShipBean.TypeListBean> typeList;
    private AfterSalesChooseTypeAdapter typeAdapter;

    /**
     * Entries toggle independently; the order detail ids of the selected ones are joined with
     * commas on submit.
     */
    private List<AfterSalesWrongShipBean.ProductListBean> productList;
    private AfterSalesChooseProductAdapter productAdapter;

    private String typeId;
    private OrderBean order;
    /**
     * Compared with "0": only then are the product list and its tips shown, and only then is a
     * product required at submit.
     */
    private String needChooseOrderDetail;
    private ImageUploader uploader;
    /**
     * Backs photoAdapter and is kept in step with certificateList, which holds the same URLs as
     * ShopCertificatesBean entries for the big-image viewer.
     */
    private List<UploadPicBean> uploadedPics;
    private ReturnPhotoAdapter photoAdapter;

    private final int maxDescLength = 200;// 退货描述最大文本内容
    private final int maxPicCount = 10;// 最大照片数量
    private String customerId;
    private List<ShopCertificatesBean> certificateList = new ArrayList<>();
    private String selectedTypeName = "";

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_after_sales_drug_report;
    }

    @Override
    protected void onPreInit() {
        presenter = new AfterSalesPresenter(this, this);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        launchIntent = getIntent();
        orderId = launchIntent.getStringExtra("orderId");
        typeName = launchIntent.getStringExtra("typeName");
        typeId = launchIntent.getStringExtra("typeId");
        order = (OrderBean) getIntent().getSerializableExtra("order");
        needChooseOrderDetail = getIntent().getStringExtra("needChooseOrderDetail");
        customerId = launchIntent.getStringExtra("customerId");
    }

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle(getString(R.string.after_sales_title, typeName));

        typeList = new ArrayList<>();
        typeAdapter = new AfterSalesChooseTypeAdapter(typeList, new AfterSalesChooseTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(int position) {
                // Tapping the already selected type does nothing; otherwise every entry is cleared
                // first so that only one stays selected.
                if (typeList.get(position).getSelected()) return;
                for (AfterSalesWrongShipBean.TypeListBean item : typeList) {
                    item.setSelected(false);
                }
                typeList.get(position).setSelected(true);
                selectedTypeName = typeList.get(position).getTypeName();
                typeAdapter.notifyDataSetChanged();
                tips.setText(getString(R.string.after_sales_tips, typeList.get(position).getTypeName()));
                // The product list and its tips appear only after a type is chosen, and only when
                // needChooseOrderDetail is "0".
                if ("0".equals(needChooseOrderDetail)) {
                    llTips.setVisibility(View.VISIBLE);
                    rvAfterSalesProduct.setVisibility(View.VISIBLE);
                } else {
                    llTips.setVisibility(View.GONE);
                    rvAfterSalesProduct.setVisibility(View.GONE);
                }
            }
        });
        rvAfterSalesType.setAdapter(typeAdapter);
        rvAfterSalesType.setLayoutManager(new LinearLayoutManager(this));


        productList = new ArrayList<>();
        productAdapter = new AfterSalesChooseProductAdapter(this, productList, new AfterSalesChooseProductAdapter.OnProductSelectListener() {
            @Override
            public void onProductSelected(int position) {
                // Each tap flips one product's flag, so several products can be selected at once.
                productList.get(position).setSelected(!productList.get(position).getSelected());
                productAdapter.notifyDataSetChanged();
            }
        });
        rvAfterSalesProduct.setAdapter(productAdapter);
        rvAfterSalesProduct.setLayoutManager(new LinearLayoutManager(this));
        uploader = new ImageUploader(this);
        addDescWatcher();
        initPhotoList();
    }

    @Override
    protected void bindListeners() {
        // The progress stays up until showWrongShip, logInfo or logWarning dismisses it.
        showProgress();
        presenter.fetchAfterSales(orderId, typeId);
    }

    @Override
    public void hideLoading() {
        // Besides closing the progress, this always opens the success dialog, and that dialog's
        // confirm is the path that closes the screen.
        dismissProgress();
        showSubmitSuccessDialog();
    }

    @Override
    public void showErrorCode(int code, String msg) {

    }

    @Override
    public void showWrongShip(AfterSalesWrongShipBean data) {
        dismissProgress();
        // The lists are appended to rather than replaced, so each call adds its rows after any
        // rows already there.
        typeList.addAll(data.getTypeList());
        productList.addAll(data.getProductList());
        typeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void logInfo(String tag, String msg) {
        dismissProgress();
    }

    @Override
    public void logError(String tag, String msg, Throwable e) {

    }

    @Override
    public void logWarning(String tag, String msg) {
        dismissProgress();
        ToastUtils.showLong(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the picker started by openPicChooser, which returns a list of
        // PhotoInfo entries under "select_pic".
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<PhotoInfo> resultList = (List<PhotoInfo>) data.getSerializableExtra("select_pic");
            if (resultList != null && resultList.size() > 0) {
                showProgress();

                // The counters are reset for each batch, and handleUploadedPic compares them to
                // spot the last callback. For example, picking 3 photos sets pendingUploadCount to
                // 3, so the refresh runs on the third success or failure.
                pendingUploadCount = resultList.size();
                uploadedCount = 0;

                for (int i = 0; i < pendingUploadCount; i++) {
                    // Each file is uploaded separately with -1 as the first argument, and photos
                    // are appended in the order their callbacks arrive.
                    uploader.upload(-1, new File(resultList.get(i).getPhotoPath()),
                            new ImageUploader.UploadCallback() {
                                @Override
                                public void onUploadSuccess(UploadPicBean picBean) {
                                    dismissProgress();
                                    handleUploadedPic(picBean);
                                }

                                @Override
                                public void onUploadFailure(String errorMsg) {
                                    dismissProgress();
                                    ToastUtils.showLong(errorMsg);
                                    handleUploadedPic(null);
                                }
                            });
                }
            }
        } else if (data != null && resultCode == 4884 && requestCode == 4884) {
            // Code 4884 is the viewer opened by onPhotoClick. It returns the certificate list
            // after any deletions made there, and that list fully replaces both parallel lists.
            List<ShopCertificatesBean> data2 = (List<ShopCertificatesBean>) data.getSerializableExtra("image_url");
            certificateList.clear();
            certificateList.addAll(data2);
            uploadedPics.clear();
            // uploadedPics is rebuilt from the returned URLs alone, so the indices in both lists
            // match again.
            for (int i = 0; i < data2.size(); i++) {
                UploadPicBean bean = new UploadPicBean();
                bean.setUrl(data2.get(i).getImgUrl());
                uploadedPics.add(bean);
            }
            photoAdapter.notifyDataSetChanged();
            // The divider is hidden when no photo remains, and the add button is hidden once 10
            // are attached.
            afterSalesDrugLine.setVisibility(ListUtils.isEmpty(uploadedPics) ? View.GONE : View.VISIBLE);
            afterSalesDrugUploadPhoto.setVisibility(
                    ListUtils.size(uploadedPics) >= maxPicCount
                            ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Number of uploads started in the current picker batch.
     */
    private int pendingUploadCount;
    /**
     * Number of callbacks, successes and failures alike, received so far for that batch.
     */
    private int uploadedCount;

    private void handleUploadedPic(UploadPicBean picBean) {
        uploadedCount++;

        // A null result still counts toward uploadedCount but adds nothing. If it is the last one,
        // the final refresh still runs.
        if (picBean != null) {
            uploadedPics.add(picBean);
            ShopCertificatesBean bean = new ShopCertificatesBean();
            bean.setImgUrl(picBean.getUrl());
            certificateList.add(bean);
        }

        // The refresh runs once per batch, after its last callback. openPicChooser caps the picker
        // at 10 minus the attached count, so with 7 attached and 3 picked the size reaches 10 and
        // the add button hides.
        if (uploadedCount == pendingUploadCount) {
            dismissProgress();

            afterSalesDrugLine.setVisibility(View.VISIBLE);
            afterSalesDrugUploadPhoto.setVisibility(View.VISIBLE);

            photoAdapter.notifyDataSetChanged();

            afterSalesDrugUploadPhoto.setVisibility(
                    ListUtils.size(uploadedPics) >= maxPicCount
                            ? View.GONE : View.VISIBLE
            );
        }
    }


    /**
     * Runs from afterTextChanged. Text over 200 characters is cut to 200 and the cursor is moved
     * to the end; that setText fires the watcher again with the cut text, and the second pass
     * updates the counter. For example, pasting 230 characters leaves the first 200 and a counter
     * showing 200.
     */
    private void updateDescCount(String text) {
        if (text.length() > maxDescLength) {
            ToastUtils.showLong("最多只可输入200字！");
            afterSalesDrugDecEt.setText(text.substring(0, maxDescLength));
            afterSalesDrugDecEt.setSelection(maxDescLength);
        } else {
            afterSalesDrugNum.setText(getResources().getString(R.string.after_sales_receipt_num, text.length()));
        }
    }

    /**
     * maxSelectNum is sent as "select_pic_num", and the result arrives in onActivityResult under
     * request code 1.
     */
    private void openPicChooser(int maxSelectNum) {
        Intent intent = new Intent(this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", maxSelectNum);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPhotoClick(int position, int index) {
        Intent intent = new Intent(this, BigImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("is_delete", true);
        intent.putExtra("image_url", (Serializable) certificateList);
        intent.putExtra("index_position", position);
        startActivityForResult(intent, 4884);
    }


    @Override
    public void onPhotoDelete(int position, int index) {
        // index points into uploadedPics, so the matching certificate is found by its URL before
        // that photo is removed.
        for (int i = 0; i < certificateList.size(); i++) {
            if (certificateList.get(i).getImgUrl().equals(uploadedPics.get(index).getUrl())) {
                certificateList.remove(i);
            }
        }
        uploadedPics.remove(index);
        photoAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(uploadedPics)) {
            afterSalesDrugLine.setVisibility(View.GONE);
            afterSalesDrugUploadPhoto.setVisibility(View.GONE);
        }
        // The add button's final state comes from the count alone, so with 0 photos it ends up
        // visible while the divider stays hidden.
        afterSalesDrugUploadPhoto.setVisibility(
                ListUtils.size(uploadedPics) >= maxPicCount
                        ? View.GONE : View.VISIBLE);
    }


    @OnClick({R.id.submit, R.id.after_sales_drug_upload_photo})
    public void onViewClicked(View view) {
        // Both bound clicks land here and are told apart by view id.
        switch (view.getId()) {
            case R.id.submit:
                // 校验各种数据
                String selectTypeId = "";
                String selectTypeName = "";
                // Only the first selected type is taken, which is enough because onTypeClick keeps
                // at most one selected.
                for (AfterSalesWrongShipBean.TypeListBean bean : typeList) {
                    if (bean.getSelected()) {
                        selectTypeId = bean.getTypeId();
                        selectTypeName = bean.getTypeName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(selectTypeId)) {
                    ToastUtils.showLong(getString(R.string.submit_after_sales_no_type, typeName));
                    return;
                }
                // Each id is followed by a comma, and the last comma is trimmed below; for
                // example, ids 11 and 12 give "11,12".
                String selectProductList = "";
                for (AfterSalesWrongShipBean.ProductListBean bean : productList) {
                    if (bean.getSelected()) {
                        selectProductList += (bean.getOrderDetailId() + ",");
                    }
                }
                // A product is required only where the product list is shown (needChooseOrderDetail
                // is "0"); otherwise the list stays empty.
                if (TextUtils.isEmpty(selectProductList)) {
                    if ("0".equals(needChooseOrderDetail)) {
                        ToastUtils.showLong(getString(R.string.submit_after_sales_no_product, selectTypeName));
                        return;
                    }
                } else {
                    selectProductList = selectProductList.substring(0, selectProductList.length() - 1);
                }
                // 提交
                showProgress();
                // The description may be empty, and the image path keeps the trailing comma that
                // joinImageUrls adds.
                AfterSalesSubmitBean submitBean = new AfterSalesSubmitBean(orderId, selectTypeId, selectProductList, customerId);
                submitBean.setDescription(afterSalesDrugDecEt.getText().toString());
                submitBean.setImgPath(joinImageUrls());
                // This checks typeId from the launch extras, not the selected type; when it equals
                // "10002", a work order type of "1" is added.
                if ("10002".equals(typeId)) {
                    submitBean.setWorkOrderType("1");
                }
                presenter.submitAfterSales(submitBean);
                break;
            case R.id.after_sales_drug_upload_photo:
                addPhotoIfAllowed();
                break;
        }
    }

    private void showSubmitSuccessDialog() {
        OneButtonTipsDialog dialog = new OneButtonTipsDialog();
        // Neither back nor an outside touch closes the dialog, so confirm is the only way out.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        dialog.setKeyBackCancelable(false);
        dialog.setOutsideCancelable(false);
        dialog.setListener(this);
        dialog.setMessage(getResources().getString(R.string.submit_after_sales_success));
        getSupportFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    private void sendStatusChangeBroadcast() {
        Intent intent = new Intent();
        // Receivers must listen for exactly this action, and LocalBroadcastManager keeps the
        // broadcast inside the app process.
        intent.setAction("after_status_change");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onConfirm(int position) {
        // The position is ignored: the status broadcast is sent, then the screen closes.
        sendStatusChangeBroadcast();
        finish();
    }

    // ===== Private Helper Methods =====
    private void addDescWatcher() {
        afterSalesDrugDecEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does any work; it passes the full current text to
                // updateDescCount.
                updateDescCount(s.toString());
            }
        });
    }

    private void initPhotoList() {
        // uploadedPics is created here, so the photo handlers depend on initViews having run
        // before them.
        uploadedPics = new ArrayList<>();
        photoAdapter = new ReturnPhotoAdapter(this, uploadedPics, this);
        // Nested scrolling is turned off so the horizontal photo row does not take part in the
        // parent's vertical scrolling.
        afterSalesDrugReasonPhoto.setNestedScrollingEnabled(false);
        afterSalesDrugReasonPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        afterSalesDrugReasonPhoto.setAdapter(photoAdapter);
    }

    private String joinImageUrls() {
        // Every URL gets a trailing comma, including the last, and no photos gives an empty
        // string; for example, URLs a and b give "a,b,".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ListUtils.size(uploadedPics); i++) {
            builder.append(uploadedPics.get(i).getUrl());
            builder.append(",");
        }
        return builder.toString();
    }

    private void addPhotoIfAllowed() {
        // This checks for exactly 10. Otherwise the picker may offer 10 minus the current count,
        // so 4 attached lets it offer 6.
        if (ListUtils.size(uploadedPics) == maxPicCount) {
            ToastUtils.showLong("已达最大上传个数！");
        } else {
            openPicChooser(maxPicCount - uploadedPics.size());
        }
    }
}
