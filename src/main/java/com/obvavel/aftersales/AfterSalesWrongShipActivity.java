/*
 * Runs the screen where a user files a wrong-shipment or missing-shipment after-sales request for
 * an order passed in through the launching Intent. At startup it asks the presenter for the
 * request types and order products and shows the types in one list. Picking a type fills a second
 * list with the order's products, each with a count of zero. Photos are picked in another screen,
 * uploaded one by one, and kept in two lists that stay in step: one for display and one for the
 * enlarged-image viewer. Submit checks that a type and at least one selected product with a
 * nonzero count exist, then builds a request bean for the presenter. The hideLoading and
 * logWarning callbacks then either show a success dialog, whose confirm broadcasts a status change
 * and closes the screen, or show the message in a toast.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.BigImageActivity;
import com.obvavel.R;
import com.obvavel.aftersales.adapter.AfterSalesChooseTypeAdapter;
import com.obvavel.aftersales.adapter.AfterSalesWrongShipAdapter;
import com.obvavel.aftersales.adapter.ReturnPhotoAdapter;
import com.obvavel.aftersales.presenter2.AfterSalesPresenter;
import com.obvavel.aftersales.view.AfterSalesView;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.api.data.OrderBean;
import com.obvavel.api.data.aftersale.AfterSalesSubmitBean;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;
import com.obvavel.upload.ImageUploader;
import com.obvavel.util.ListUtils;
import com.obvavel.network.data.UploadPicBean;
import com.obvavel.widget.OneButtonTipsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后 商品错漏发页面
 */
public class AfterSalesWrongShipActivity extends BaseActivity<AfterSalesPresenter>
        implements AfterSalesWrongShipAdapter.OnReturnNumChangeListener, ReturnPhotoAdapter.OnPhotoActionListener, AfterSalesView, OneButtonTipsDialog.OnTipsConfirmListener {

    @BindView(R.id.rvAfterSalesWrongShip)
    RecyclerView rvAfterSalesWrongShip;
    /**
     * Shows typeList; its click handler in bindListeners sets serviceTypeId and rebuilds the
     * product rows.
     */
    private AfterSalesChooseTypeAdapter wrongShipTypeAdapter;

    /**
     * Read from the "order" extra; its id is used for both fetch and submit, and its product list
     * supplies spec and price for the rows.
     */
    private OrderBean orderBean;

    private AfterSalesWrongShipAdapter wrongShipAdapter;
    @BindView(R.id.rvWrongShip)
    RecyclerView rvWrongShip;
    /**
     * Replaced by the adapter's selected list on each count change; submit only counts products
     * that appear here and are marked selected.
     */
    List<AfterSalesWrongShipBean.ProductListBean> productList = new ArrayList<>();
    /**
     * Last response passed to showWrongShip; each type click copies its product list into
     * selectedProducts.
     */
    private AfterSalesWrongShipBean wrongShipData;
    @BindView(R.id.after_sales_wrong_line)
    TextView afterSalesWrongLine;
    @BindView(R.id.after_sales_wrong_reason_photo)
    RecyclerView afterSalesWrongReasonPhoto;
    @BindView(R.id.after_sales_wrong_upload_photo)
    TextView afterSalesWrongUploadPhoto;
    @BindView(R.id.after_sales_wrong_reason_des)
    TextView afterSalesWrongReasonDes;
    RelativeLayout afterSalesWrongReasonDesView;
    @BindView(R.id.after_sales_wrong_dec_et)
    EditText afterSalesWrongDecEt;
    RelativeLayout afterSalesWrongDecEtView;
    @BindView(R.id.after_sales_wrong_num)
    TextView afterSalesWrongNum;
    @BindView(R.id.tv_after_sales_submit)
    TextView tvAfterSalesSubmit;
    /**
     * Set by the validation loop in submitAfterSales and reset to false in hideLoading and
     * logWarning, so every new submit runs the check again.
     */
    private boolean hasSelectedProduct = false;
    /**
     * Backing list of wrongShipAdapter; it is refilled in place on each type click, so the adapter
     * keeps seeing the same list object.
     */
    private List<AfterSalesWrongShipBean.ProductListBean> selectedProducts = new ArrayList<>();
    private List<AfterSalesWrongShipBean.TypeListBean> typeList = new ArrayList<>();
    //订单商品归还数量集合
    private Map<AfterSalesWrongShipBean.ProductListBean, Integer> productCountMap = new HashMap<>();
    private String checkTypeName;
    /**
     * Only the value "0" makes a type click fill the product rows; with any other value the
     * product list stays empty.
     */
    private String needChooseOrderDetail;
    /**
     * Empty until a type is clicked, and submit refuses to run while it is empty; "30" means wrong
     * shipment and every other id means missing shipment.
     */
    private String serviceTypeId = "";

    @Override
    public void onReturnNumChanged(Map<AfterSalesWrongShipBean.ProductListBean, Integer> productCountMap, List<AfterSalesWrongShipBean.ProductListBean> selectedList) {
        this.productCountMap = productCountMap;
        for (Map.Entry<AfterSalesWrongShipBean.ProductListBean, Integer> entry : productCountMap.entrySet()) {

        }
        if (!ListUtils.isEmpty(selectedList)) {
            productList.clear();
            productList.addAll(selectedList);
        }

    }


    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_after_sales_wrong_ship;
    }

    @Override
    protected void onPreInit() {
        // The presenter is created here, before the intent data is read and the views are set up,
        // because bindListeners uses it.
        presenter = new AfterSalesPresenter(this, this);
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        orderBean = (OrderBean) getIntent().getSerializableExtra("order");
        checkTypeName = getIntent().getStringExtra("checkTypeName");
        // Optional flag that decides whether a type click fills the product list.
        needChooseOrderDetail = getIntent().getStringExtra("needChooseOrderDetail");
        customerId = getIntent().getStringExtra("customerId");
    }

    //客户id
    private String customerId;


    /**
     * 售后订单的图片集合
     */
    private List<UploadPicBean> uploadedPics;
    private ReturnPhotoAdapter returnPhotoAdapter;

    @Override
    protected void initViews() {
        setTitleStyle(1);
        setTitle("商品错漏发");
        picUploader = new ImageUploader(this);
        addDescriptionWatcher();
        initPhotoList();
        tvAfterSalesSubmit.setOnClickListener(this);
    }

    @Override
    protected void bindListeners() {
        // The fetch runs only when both the order and its id are present; the result arrives
        // through showWrongShip.
        if (orderBean != null) {
            if (orderBean.getOrderId() != null) {
                //调用后台接口相关数据
                presenter.fetchAfterSales(orderBean.getOrderId(), "2");
            }
        }
        rvAfterSalesWrongShip.setLayoutManager(new LinearLayoutManager(context));
        wrongShipTypeAdapter = new AfterSalesChooseTypeAdapter(typeList, new AfterSalesChooseTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(int position) {
                // Keeps a single selection: every type is cleared and then only the clicked one is
                // marked.
                serviceTypeId = typeList.get(position).getTypeId();
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                wrongShipTypeAdapter.notifyDataSetChanged();
                // Clearing the counts here stops counts entered under the previous type from
                // carrying over to the new one.
                productCountMap.clear();
                if ("0".equals(needChooseOrderDetail)) {
                    selectedProducts.clear();
                    // Each product starts unselected with a return count of 0.
                    selectedProducts.addAll(wrongShipData.getProductList());
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        selectedProducts.get(i).setSelected(false);
                        selectedProducts.get(i).setInputReturnNum(0);
                    }
                    //设置标题
                    llChooseType.setVisibility(View.VISIBLE);
                    // "30" labels the heading and every row as wrong-shipped; any other type id
                    // labels them as missing.
                    if (serviceTypeId.equals("30")) {
                        tvChooseType.setText("请选择错发的商品");
                    } else {
                        tvChooseType.setText("请选择漏发的商品");
                    }

                    for (int i = 0; i < selectedProducts.size(); i++) {
                        if (serviceTypeId.equals("30")) {
                            selectedProducts.get(i).setTvWrongShip("错发数量");
                        } else {
                            selectedProducts.get(i).setTvWrongShip("漏发数量");
                        }
                    }
                    // Matches each row to the order's products by spuCode and copies spec and
                    // price, turning the price into a String; if several order products share a
                    // spuCode, the last match wins.
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        for (int j = 0; j < orderBean.getProductList().size(); j++) {
                            if (selectedProducts.get(i).getSpuCode().equals(orderBean.getProductList().get(j).getSpuCode())) {
                                selectedProducts.get(i).setSpec(orderBean.getProductList().get(j).getSpec());
                                selectedProducts.get(i).setProductPrice(String.valueOf(orderBean.getProductList().get(j).getProductPrice()));
                            }
                        }
                    }
                    // Seeds a zero count for each row, so the map has one key per displayed
                    // product.
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        productCountMap.put(selectedProducts.get(i), 0);
                    }
                    wrongShipAdapter.notifyDataSetChanged();
                }


            }
        });
        rvAfterSalesWrongShip.setAdapter(wrongShipTypeAdapter);


        rvWrongShip.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given selectedProducts and productCountMap, and the type click handler
        // changes both in place, so notifyDataSetChanged is enough to show the new rows.
        wrongShipAdapter = new AfterSalesWrongShipAdapter(context, this, selectedProducts, productCountMap);
        rvWrongShip.setAdapter(wrongShipAdapter);


    }


    /**
     * 图片上传服务
     */
    private ImageUploader picUploader;


    @Override
    public void showErrorCode(int code, String msg) {

    }

    @Override
    public void showWrongShip(AfterSalesWrongShipBean data) {
        // A null response is ignored, and the types are replaced only when the response holds at
        // least one.
        if (data != null) {
            wrongShipData = data;
            //如果有typelist，则直接展示
            if (!ListUtils.isEmpty(data.getTypeList())) {
                typeList.clear();
                typeList.addAll(data.getTypeList());
                wrongShipTypeAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void hideLoading() {
        // Besides closing the progress, this shows the success dialog; the flag is reset so a
        // later submit checks again.
        hasSelectedProduct = false;
        dismissProgress();
        showSuccessDialog();
    }

    @Override
    public void logInfo(String text, String msg) {

    }

    @Override
    public void logWarning(String text, String msg) {
        // Resets the flag so the user can submit again, and shows the message in a toast only
        // while context is non-null.
        hasSelectedProduct = false;
        dismissProgress();
        if (context != null) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void logError(String operation, String text, Throwable throwable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the photo picker's result; 4884 is the image viewer's result, and there the
        // result code must also be 4884.
        if ((data != null) && (resultCode == RESULT_OK) && (requestCode == 1)) {
            List<PhotoInfo> selectedPics = (List<PhotoInfo>) data.getSerializableExtra("select_pic");

            if ((selectedPics != null) && (selectedPics.size() > 0)) {
                //开始上传图片
                showProgress();
                // The counters are reset for each batch. Example: if 3 photos are picked and 2
                // uploads succeed and 1 fails, uploadedCount reaches 3 and 2 photos are added.
                picTotal = selectedPics.size();
                uploadedCount = 0;
                for (int i = 0; i < picTotal; i++) {
                    picUploader.upload(-1,
                            new File(selectedPics.get(i).getPhotoPath()),
                            new ImageUploader.UploadCallback() {
                                @Override
                                public void onUploadSuccess(UploadPicBean data) {
                                    dismissProgress();
                                    onPicUploaded(data);
                                }

                                @Override
                                public void onUploadFailure(String error) {
                                    dismissProgress();
                                    ToastUtils.showLong(error);
                                    onPicUploaded(null);
                                }
                            });
                }

            }
        } else if ((data != null) && (resultCode == 4884) && (requestCode == 4884)) {
            // The viewer returns the full remaining list, and both lists are rebuilt from it so
            // they stay in step. Example: delete 1 of 10 in the viewer, 9 remain, and since 9 < 10
            // the upload button shows again.
            List<ShopCertificatesBean> img = (List<ShopCertificatesBean>) data.getSerializableExtra("image_url");
            shopCertificates.clear();
            shopCertificates.addAll(img);
            uploadedPics.clear();
            for (int k = 0; k < img.size(); k++) {
                UploadPicBean img1 = new UploadPicBean();
                img1.setUrl(img.get(k).getImgUrl());
                uploadedPics.add(img1);
            }
            returnPhotoAdapter.notifyDataSetChanged();
            afterSalesWrongLine.setVisibility(ListUtils.isEmpty(uploadedPics) ? View.GONE : View.VISIBLE);
            afterSalesWrongUploadPhoto.setVisibility(ListUtils.size(uploadedPics) >= getMaxNumPhoto() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 已上传照片的数量
     */
    private int uploadedCount;

    /**
     * 所选照片的数量
     */
    private int picTotal;

    private void onPicUploaded(UploadPicBean data) {
        // Failed uploads reach this method with null from onUploadFailure, so every callback is
        // counted. A null result is counted but adds no photo.
        uploadedCount++;
        // The display list and the certificate list each get an entry with the same URL, which
        // lets onPhotoDelete find the matching certificate.
        if (data != null) {
            uploadedPics.add(data);
            ShopCertificatesBean bean = new ShopCertificatesBean();
            bean.setImgUrl(data.getUrl());
            shopCertificates.add(bean);
        }
        // The photo list is refreshed only after the last callback of the batch; the upload button
        // is hidden once 10 photos are held.
        if (uploadedCount == picTotal) {
            dismissProgress();
            afterSalesWrongLine.setVisibility(View.VISIBLE);
            afterSalesWrongUploadPhoto.setVisibility(View.VISIBLE);
            //普通刷新
            returnPhotoAdapter.notifyDataSetChanged();
            afterSalesWrongUploadPhoto.setVisibility(ListUtils.size(uploadedPics) >= getMaxNumPhoto() ? View.GONE : View.VISIBLE);
        }
    }


    //图片说明字数
    private final int maxDescLength = 200;
    //图片最大字示数量
    private final int maxPhotoCount = 10;

    //附件图片合集
    private List<ShopCertificatesBean> shopCertificates = new ArrayList<>();

    private void addDescriptionWatcher() {
        afterSalesWrongDecEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                limitDescription(s.toString());
            }
        });
    }

    /**
     * setText fires this watcher again with the cut text, which then takes the else branch and
     * updates the counter. Example: pasting 230 characters shows a toast, keeps the first 200,
     * puts the cursor at the end, and the counter then shows 200.
     */
    private void limitDescription(String text) {
        if (text.length() > getMaxNumDesc()) {
            ToastUtils.showLong("最多只可输入" + getMaxNumDesc() + "字");
            String newText = text.substring(0, getMaxNumDesc());
            afterSalesWrongDecEt.setText(newText);
            afterSalesWrongDecEt.setSelection(getMaxNumDesc());
        } else {
            afterSalesWrongNum.setText(getResources().getString(R.string.after_sales_receipt_num, text.length()));
        }
    }

    /**
     * Sends a click on the upload-photo view to onAddPhotoClicked; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after_sales_wrong_upload_photo:
                //上传图片
                onAddPhotoClicked();
                break;
        }
    }

    private void onAddPhotoClicked() {
        // The picker is only asked for the slots left. Example: 7 photos held lets it pick up to
        // 3.
        if (ListUtils.size(uploadedPics) == getMaxNumPhoto()) {
            ToastUtils.showLong("已达最大上传个数");
        } else {
            openPhotoPicker(getMaxNumPhoto() - uploadedPics.size());
        }
    }

    private void openPhotoPicker(int imgNumRemaining) {
        // The remaining count goes out as "select_pic_num"; the chosen photos come back under
        // "select_pic" with request code 1.
        Intent intent = new Intent(AfterSalesWrongShipActivity.this, SelectPicWayActivity.class);
        intent.putExtra("select_pic_num", imgNumRemaining);
        startActivityForResult(intent, 1);
    }


    private void openBigImage(int adapterPosition, int position) {
        // The viewer may delete photos ("is_delete" is true) and sends the remaining list back
        // under "image_url" with code 4884.
        Intent intent = new Intent(this, BigImageActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("is_delete", true);
        intent.putExtra("image_url", (Serializable) shopCertificates);
        intent.putExtra("index_position", adapterPosition);
        startActivityForResult(intent, 4884);
    }


    private void initPhotoList() {
        // Created here in initViews, together with its adapter, which shows the list in a
        // horizontal row with nested scrolling turned off.
        uploadedPics = new ArrayList<>();
        returnPhotoAdapter = new ReturnPhotoAdapter(AfterSalesWrongShipActivity.this, uploadedPics, this);
        afterSalesWrongReasonPhoto.setNestedScrollingEnabled(false);
        afterSalesWrongReasonPhoto.setLayoutManager(new LinearLayoutManager(
                AfterSalesWrongShipActivity.this, LinearLayoutManager.HORIZONTAL, false));
        afterSalesWrongReasonPhoto.setAdapter(returnPhotoAdapter);
    }

    private int getMaxNumDesc() {
        return maxDescLength;
    }

    private int getMaxNumPhoto() {
        return maxPhotoCount;
    }

    @Override
    public void onPhotoClick(int position, int photoIndex) {
        openBigImage(position, photoIndex);
    }

    @Override
    public void onPhotoDelete(int position, int photoIndex) {
        // Removes the certificate whose URL matches the photo being deleted, then removes the
        // display entry at the same index.
        for (int i = 0; i < shopCertificates.size(); i++) {
            if (shopCertificates.get(i).getImgUrl().equals(uploadedPics.get(photoIndex).getUrl())) {
                shopCertificates.remove(i);
            }
        }
        uploadedPics.remove(photoIndex);
        returnPhotoAdapter.notifyDataSetChanged();
        // With no photos left the divider is hidden; the last line then decides the upload button,
        // and since 0 < 10 it is shown again.
        if (ListUtils.isEmpty(uploadedPics)) {
            afterSalesWrongLine.setVisibility(View.GONE);
            afterSalesWrongUploadPhoto.setVisibility(View.GONE);
        }
        afterSalesWrongUploadPhoto.setVisibility(ListUtils.size(uploadedPics) >= getMaxNumPhoto() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The back layout leaves the screen and the submit view starts submitAfterSales; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.common_title_back_layout:
                goBack();
                break;
            case R.id.tv_after_sales_submit:
                submitAfterSales();
                break;
            default:
                break;

        }

    }

    private void submitAfterSales() {
        //调用接口成功后在展示提交成功提示
        if (serviceTypeId.equals("")) {
            ToastUtils.showLong("请选择错漏发类型");
            return;
        }
        // An entry counts only if its product id appears in productList, that product is marked
        // selected, and its count is nonzero.
        for (Map.Entry<AfterSalesWrongShipBean.ProductListBean, Integer> entry : productCountMap.entrySet()) {
            for (int i = 0; i < productList.size(); i++) {

                if (entry.getKey().getProductId().equals(productList.get(i).getProductId()) && productList.get(i).getSelected() && entry.getValue() != 0) {
                    hasSelectedProduct = true;
                    break;
                }
            }
            if (hasSelectedProduct) {
                break;
            }
        }
        if (!hasSelectedProduct) {
            ToastUtils.showLong("请选择商品");
            return;
        }
        // Builds "orderDetailId-count" pairs joined by commas and then drops the trailing comma.
        // Example: detail 101 with count 2 and detail 205 with count 1 give "101-2,205-1", in
        // HashMap iteration order.
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry entry : productCountMap.entrySet()) {
            for (int i = 0; i < productList.size(); i++) {
                if (((AfterSalesWrongShipBean.ProductListBean) entry.getKey()).getProductId().equals(productList.get(i).getProductId()) && productList.get(i).getSelected() && (Integer) entry.getValue() != 0) {
                    stringBuffer.append(((AfterSalesWrongShipBean.ProductListBean) entry.getKey()).getOrderDetailId() + "-" + entry.getValue() + ",");
                    break;
                }
            }
        }
        String goods;
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            goods = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        } else {
            goods = "";
        }


        String mmType;

        //类型 30 为错发，其余为漏发
        if (serviceTypeId.equals("30")) {
            mmType = "1";
        } else {
            mmType = "2";
        }

        //货单信息封装
        AfterSalesSubmitBean afterSalesSubmitBean = new AfterSalesSubmitBean();
        afterSalesSubmitBean.setSoNo(orderBean.getOrderId());
        afterSalesSubmitBean.setServiceTypeId(serviceTypeId);
        afterSalesSubmitBean.setDescription(afterSalesWrongDecEt.getText().toString());
        afterSalesSubmitBean.setImgPath(joinImagePaths());
        afterSalesSubmitBean.setMmType(mmType);
        afterSalesSubmitBean.setGoodsInfo(goods);
        afterSalesSubmitBean.setCustomerId(customerId);
        afterSalesSubmitBean.setBdName(orderBean.getBdName());
        afterSalesSubmitBean.setSource("bd");
        // From here the progress stays up until hideLoading or logWarning closes it.
        showProgress();
        if (serviceTypeId.equals("30")) {
            tvChooseType.setText("请选择错发的商品");
        } else {
            tvChooseType.setText("请选择漏发的商品");
        }
        presenter.submitAfterSales(afterSalesSubmitBean);
    }

    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.ll_choose_type)
    LinearLayout llChooseType;

    /**
     * Adds a comma after every URL, the last one included, and returns an empty string when there
     * are no photos. Example: URLs a and b give "a,b,".
     */
    private String joinImagePaths() {
        String imgPath = "";
        for (int i = 0; i < ListUtils.size(uploadedPics); i++) {
            imgPath += (uploadedPics.get(i)).getUrl() + ",";
        }
        return imgPath;
    }

    private void showSuccessDialog() {
        OneButtonTipsDialog dialog = new OneButtonTipsDialog();
        // Back and outside taps cannot close the dialog, so the only way out is confirm, which
        // calls onConfirm.
        dialog.setKeyBackCancelable(false);
        dialog.setOutsideCancelable(false);
        dialog.setListener(this);
        dialog.setMessage(getResources().getString(R.string.submit_after_sales_success));
        dialog.showDialog(getSupportFragmentManager(), "OneButtonDialog");
    }

    @Override
    public void onConfirm(int requestCode) {
        // The broadcast is sent before finish so listeners learn the status changed as this screen
        // closes.
        sendStatusChangedBroadcast();
        finish();
    }

    /**
     * 发送状态更改的广播
     */
    private void sendStatusChangedBroadcast() {
        // Goes through LocalBroadcastManager, so only receivers registered in this app for
        // "after_status_change" get it.
        Intent intent = new Intent();
        intent.setAction("after_status_change");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}
