/*
 * Collects a whole-order rejection request and posts it to the after-sales API. On start it loads
 * the order, shows its products and builds one refused-product entry per product. The user then
 * picks a reason on RejectionCheckReasonActivity, types a description and uploads up to five
 * photos. Photos live in three parallel lists: uploadPics feeds the photo row, picUrls is what
 * gets submitted, and certificates is what the full-screen viewer edits, so each add or remove has
 * to touch all three. onActivityResult tells returning screens apart by request and result codes,
 * and submitForm validates the inputs before they are serialized with Gson.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.obvavel.BaseActivity;
import com.obvavel.BigImageActivity;
import com.obvavel.R;
import com.obvavel.adapter.RejectionCheckProductAdapter;
import com.obvavel.aftersales.adapter.ReturnPhotoAdapter;
import com.obvavel.api.aftersale.AfterSalesApi;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;
import com.obvavel.bean.ConfirmOrderBean;
import com.obvavel.bean.ConfirmOrderData;
import com.obvavel.bean.RefusedReplenishParams;
import com.obvavel.bean.RejectionReasonBean;
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.upload.ImageUploader;
import com.obvavel.util.ListUtils;
import com.obvavel.widget.BaseTagTextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 *整单拒收
 * */
public class RejectionSubmitActivity extends BaseActivity implements ReturnPhotoAdapter.OnPhotoActionListener {
    /**
     * These views are not private so that RejectionSubmitActivity_ViewBinding can assign them
     * directly; they are null until that binding runs and again after its unbind.
     */
    TextView topBarTitle;
    ImageView topBarSearch;
    RecyclerView listProduct;
    RecyclerView rvReasonPhoto;
    ImageView ivSelectPhoto;
    EditText et_reason_dec;
    TextView tv_text_num;
    RelativeLayout rl_choose_reason;
    TextView submit;
    BaseTagTextView baseProductItemBaseTagView;
    TextView tvReason;
    private RejectionCheckProductAdapter productAdapter;
    private List<ConfirmOrderBean> products = new ArrayList<>();

    private ReturnPhotoAdapter photoAdapter;
    private List<UploadPicBean> uploadPics = new ArrayList<>();
    private List<String> picUrls = new ArrayList<>();
    /**
     * Passed to the image viewer as is_delete; nothing here changes it, so the viewer is always
     * opened with deletion allowed.
     */
    private boolean deletable = true;
    private List<ShopCertificatesBean> certificates = new ArrayList<>();
    private ImageUploader photoUploader;
    /**
     * photoCount and uploadedCount track one upload batch: photoCount is set to the number of
     * picked files, and uploadedCount counts finished callbacks until the two match.
     */
    private int photoCount;
    private int uploadedCount;
    private RejectionReasonBean selectedReason;
    private String orderId;

    private List<RefusedReplenishParams.RefusedProduct> refusedProducts = new ArrayList<>();
    /**
     * Starts empty and is replaced by the id of the reason returned from
     * RejectionCheckReasonActivity; it is sent back to that screen to pre-check the choice and is
     * also included in the submitted request.
     */
    private String reasonId = "";
    private String deliveryAddressId;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_rejection_submit;
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        orderId = getIntent().getStringExtra("orderId");
        deliveryAddressId = getIntent().getStringExtra("selectDeliveryAddressId");
    }

    @Override
    protected void initViews() {
        setStatusBarStyle();
        topBarTitle.setText("\u6574\u5355\u9000\u6b3e");
        topBarSearch.setVisibility(View.GONE);
        listProduct.setLayoutManager(new LinearLayoutManager(context));
        productAdapter = new RejectionCheckProductAdapter(context, products);
        listProduct.setAdapter(productAdapter);
        photoUploader = new ImageUploader(this);
        photoAdapter = new ReturnPhotoAdapter(this, uploadPics, this);
        rvReasonPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvReasonPhoto.setAdapter(photoAdapter);
        // The photo row stays hidden until an upload succeeds; onPicUploaded and onPhotoDelete
        // switch it back and forth.
        rvReasonPhoto.setVisibility(View.GONE);
        ivSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the total at five: with 3 photos held, the picker is opened for 5 - 3 = 2
                // more, and at 5 a toast is shown instead.
                if (uploadPics.size() == 5) {
                    ToastUtils.showLong("\u6700\u591a\u53ea\u80fd\u4e0a\u4f205\u5f20\u56fe\u7247\uff01");
                    return;
                } else {
                    openPicPicker(5 - uploadPics.size());
                }
            }
        });
        et_reason_dec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length against a fixed 200, so "  ab  " displays
                // 2/200; the text itself is not cut here.
                int leng = s.toString().trim().length();
                tv_text_num.setText(leng + "/" + 200);
            }
        });

        rl_choose_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RejectionSubmitActivity.this, RejectionCheckReasonActivity.class);
                intent.putExtra("reasonId", reasonId);
                // onActivityResult checks request code 0 together with result code 4 to read the
                // chosen reason.
                startActivityForResult(intent, 0);
            }
        });

    }

    @Override
    protected void bindListeners() {
        loadOrder(orderId);
    }

    public void loadOrder(String orderId) {
        new AfterSalesApi().confirmOrder(orderId, new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                handleOrder((ConfirmOrderData) data);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {

            }
        });
    }

    /**
     * Runs once the order loads. The product list is appended to the list the adapter already
     * holds, the supplier name goes into the tag view, and each product yields a RefusedProduct
     * built from its batch id and order detail id with 0 as the third argument. These entries are
     * what submitRefund later sends.
     */
    public void handleOrder(ConfirmOrderData data) {
        // 商品列表
        products.addAll(data.getProductList());
        productAdapter.notifyDataSetChanged();
        baseProductItemBaseTagView.setTagText(data.getSupplyName(), "", "", "0");
        for (int i = 0; i < products.size(); i++) {
            ConfirmOrderBean product = products.get(i);
            RefusedReplenishParams.RefusedProduct refusedProduct = new RefusedReplenishParams.RefusedProduct
                    (product.getBatchId(),
                            product.getOrderDetailId(), 0);
            refusedProducts.add(refusedProduct);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11100 belongs to the photo picker opened by openPicPicker; the picked files
        // are uploaded one by one, and every callback, success or failure, goes through
        // onPicUploaded.
        if (data != null && resultCode == RESULT_OK && requestCode == 11100) {
            List<PhotoInfo> list = (List<PhotoInfo>) data.getSerializableExtra("select_pic");
            if (null == list || list.size() <= 0) {
                return;
            }
            showProgress();
            photoCount = list.size();
            // The counters are reset before any upload starts so that onPicUploaded detects the
            // end of this batch only.
            uploadedCount = 0;
            for (int i = 0; i < photoCount; i++) {
                File image = new File(list.get(i).getPhotoPath());
                photoUploader.upload(-1, image, new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploadSuccess(UploadPicBean picInfo) {
                        dismissProgress();
                        onPicUploaded(picInfo);
                    }

                    @Override
                    public void onUploadFailure(String error) {
                        dismissProgress();
                        ToastUtils.showLong(error);
                        onPicUploaded(null);
                    }
                });
            }
        } else if (resultCode == 4) {
            // The reason screen answers with result code 4 and the chosen bean under "express";
            // its name is shown, and its id is kept for the request and for the next visit.
            if (requestCode == 0) {
                selectedReason = (RejectionReasonBean) data.getSerializableExtra("express");
                tvReason.setText(selectedReason.getName());
                reasonId = selectedReason.getId();
            }
        } else if (data != null && resultCode == 4884 && requestCode == 4884) {
            List<ShopCertificatesBean> image_list = (List<ShopCertificatesBean>) data.getSerializableExtra
                    ("image_url");
            certificates.clear();
            certificates.addAll(image_list);
            // The upload list and the submitted URLs are both rebuilt from what the viewer kept.
            uploadPics.clear();
            picUrls.clear();
            for (int i = 0; i < image_list.size(); i++) {
                UploadPicBean uploadPicBean = new UploadPicBean();
                uploadPicBean.setUrl(image_list.get(i).getImgUrl());
                uploadPics.add(uploadPicBean);
                picUrls.add(uploadPicBean.getUrl());
            }
            photoAdapter.notifyDataSetChanged();
        } else if (resultCode == 5) {
            Intent intent = new Intent();
            intent.putExtra("saveOcsRmaApply", "success");
            setResult(0, intent);
            finish();
        }
    }

    private void openPicPicker(int cnt) {
        Intent intent = new Intent(this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", cnt);
        startActivityForResult(intent, 11100);
    }

    /**
     * Called once per finished upload, with the new picture on success or null on failure. A
     * success is appended to all three photo lists; picking 3 files where one fails brings
     * uploadedCount to 3 and adds 2 pictures, and then the row is refreshed.
     */
    private void onPicUploaded(UploadPicBean picInfo) {
        uploadedCount = uploadedCount + 1;
        if (null != picInfo) {
            uploadPics.add(picInfo);
            picUrls.add(picInfo.getUrl());
            ShopCertificatesBean shopCertificatesBean = new ShopCertificatesBean();
            shopCertificatesBean.setImgUrl(picInfo.getUrl());
            certificates.add(shopCertificatesBean);
        }
        // The photo row is refreshed once every upload of the batch has finished, whether each
        // one succeeded, failed or returned null.
        if (uploadedCount == photoCount) {
            dismissProgress();
            rvReasonPhoto.setVisibility(uploadPics.isEmpty() ? View.GONE : View.VISIBLE);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPhotoClick(int position, int picLoc) {
        openBigImage(position, picLoc);
    }

    /**
     * The viewer receives the whole certificates list plus both positions, and its result is
     * handled under request code 4884.
     */
    private void openBigImage(int index_position, int index) {
        Intent intent = new Intent(this, BigImageActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("is_delete", deletable);
        intent.putExtra("image_url", (Serializable) certificates);
        intent.putExtra("index_position", index_position);
        startActivityForResult(intent, 4884);
    }

    /**
     * certificates entries are matched by the URL of the photo at picLoc, whereas uploadPics and
     * picUrls are removed at that same picLoc index.
     */
    @Override
    public void onPhotoDelete(int position, int picLoc) {
        for (int i = 0; i < certificates.size(); i++) {
            if (certificates.get(i).getImgUrl().equals(uploadPics.get(picLoc).getUrl())) {
                certificates.remove(i);
            }
        }
        if (!ListUtils.isEmpty(uploadPics) && uploadPics.get(picLoc) != null) {
            uploadPics.remove(picLoc);
        }
        picUrls.remove(picLoc);
        photoAdapter.notifyDataSetChanged();
        if (uploadPics == null || uploadPics.size() == 0) {
            rvReasonPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * RejectionSubmitActivity_ViewBinding attaches this to the back button and the submit button;
     * any other id falls through with no effect.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.order_top_bar_back:
                finish();
                break;
            case R.id.submit:
                submitForm();
                break;
        }
    }

    /**
     * Checks stop at the first failure and show a toast. A reason must have been picked, meaning
     * the label is neither empty nor its fixed placeholder text, the description must not be
     * blank, and at least one photo URL must exist.
     */
    private void submitForm() {
        if (tvReason.getText().toString().equals("") || tvReason.getText().toString().equals("\u8bf7\u9009\u62e9")) {
            ToastUtils.showLong("\u8bf7\u9009\u7533\u8bf7\u539f\u56e0\uff01");
            return;
        }
        if (et_reason_dec.getText().toString().trim().equals("")) {
            ToastUtils.showLong("\u8bf7\u586b\u5199\u7533\u8bf7\u62d2\u6536\u7684\u5177\u4f53\u539f\u56e0\uff01");
            return;
        }
        if (picUrls == null || picUrls.size() == 0) {
            ToastUtils.showLong("\u8bf7\u5148\u4e0a\u4f20\u56fe\u7247\uff01");
            return;
        }
        StringBuffer image_url = new StringBuffer();
        // The URLs are joined with commas and no trailing one, so ["a","b","c"] becomes "a,b,c".
        for (int i = 0; i < picUrls.size(); i++) {
            image_url.append(i == picUrls.size() - 1 ? picUrls.get(i) : picUrls.get(i) + ",");
        }
        submitRefund(deliveryAddressId, orderId, "4", et_reason_dec.getText().toString(), reasonId, image_url.toString(),
                refusedProducts);
    }

    public void submitRefund(String delivery_address_id, String order_id, String refund_info_type, String reason_desc
            , String reason_id, String image_url, List<RefusedReplenishParams.RefusedProduct> refused_products) {

        // Gson turns the params object into a JSON string that is sent to checkAfterSales; a
        // success shows a toast and closes the screen, and an error shows the server message.
        RefusedReplenishParams params = new RefusedReplenishParams(delivery_address_id, reason_desc,
                refused_products, order_id, refund_info_type, reason_id, image_url);
        Gson gson = new Gson();
        String json = gson.toJson(params);

        new AfterSalesApi().checkAfterSales(json, new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                handleSubmitResult((String) data);
            }

            @Override
            public void onError(String code, String message, Throwable throwable) {
                ToastUtils.showLong(message);

            }
        });
    }

    public void handleSubmitResult(String data) {
        ToastUtils.showLong("\u63d0\u4ea4\u6210\u529f\uff01");
        finish();
    }

    /**
     * 6.0以上设置白色状态栏及深色状态栏图标
     */
    private void setStatusBarStyle() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; below
        // it the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the status bar
            // background, so setStatusBarColor would have no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.WHITE);
        }
    }

}
