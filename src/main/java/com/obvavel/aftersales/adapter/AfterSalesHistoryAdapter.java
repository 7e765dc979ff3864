/*
 * Shows a list of after-sales history records in a RecyclerView and picks one of three row layouts
 * for each record from its first type id. getItemViewType returns that id, onCreateViewHolder maps
 * it to a holder class, and onBindViewHolder dispatches to that holder's bindData. bindData reads
 * the record at the position from the shared items list and sets text, visibility and images. Rows
 * with several products either nest a horizontal ProductImageAdapter or add up to three thumbnail
 * views. Clicks are passed on by position to an ItemActionListener, which may be null.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.obvavel.R;
import com.obvavel.api.data.aftersale.AfterSalesHistoryBean;
import com.obvavel.util.ImageLoader;

import java.util.List;

public class AfterSalesHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Used for image loading and for creating layout managers, nested adapters and thumbnail
     * views.
     */
    private Context context;

    /**
     * Stored as passed in; counts and binds read it directly, so any change to it needs an adapter
     * notify call before the RecyclerView shows it.
     */
    private List<AfterSalesHistoryBean> items;
    private LayoutInflater inflater;
    /**
     * May be null; each click handler checks for that before calling it.
     */
    private ItemActionListener listener;

    public AfterSalesHistoryAdapter(Context context, List<AfterSalesHistoryBean> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener=listener;
        // Created once and reused by onCreateViewHolder for all three row layouts and passed to no
        // other code.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is ignored rather than bound.
        if (holder == null) {
            return;
        }
        // Dispatch is by holder class; a holder of any other class is left unbound here.
        if (holder instanceof DrugReportViewHolder) {
            ((DrugReportViewHolder) holder).bindData(position);
        }else if (holder instanceof ReturnCheckViewHolder) {
            ((ReturnCheckViewHolder) holder).bindData(position);
        }else if (holder instanceof ReceiptViewHolder) {
            ((ReceiptViewHolder) holder).bindData(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 2, 4 and 5 share the drug report row, -1 gets the return row, and every other
        // value falls through to the receipt row.
        if (viewType == 2||viewType== 4||viewType== 5) {//药品上报
            return new DrugReportViewHolder(inflater.inflate(R.layout.item_after_sales_drug_report, parent, false));
        }else if (viewType == -1){
            return new ReturnCheckViewHolder(inflater.inflate(R.layout.item_after_sales_return, parent, false));
        }
        return new ReceiptViewHolder(inflater.inflate(R.layout.item_after_sales_receipt, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The record's first type id is used directly as the view type, so onCreateViewHolder
        // receives it unchanged.
        return items.get(position).getFirstTypeId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for view types 2, 4 and 5; its row shows either one product in detail or a horizontal
     * strip of product images.
     */
    public class DrugReportViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail;
        TextView tvTitle;
        TextView tvTime;
        LinearLayout llCheckItem;
        RecyclerView rvImgList;
        RelativeLayout rvImgView;
        LinearLayout llItem;
        RelativeLayout rlOneProduct;
        LinearLayout llOrderProductIconView;
        LinearLayout llOrderProDel;
        ImageView ivPic;
        TextView tvProName;
        TextView tvProPrice;
        TextView tvProGuige;
        TextView tvProNum;
        TextView tvStatus;
        /**
         * Replaced by a new adapter each time a record with more or fewer than one product is
         * bound.
         */
        private ProductImageAdapter productAdapter;
        public DrugReportViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields through the matching _ViewBinding class; bindData depends on
            // them being set.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is captured as final, so every click handler reports the position this row
         * had when it was bound.
         */
        public void bindData(final int position) {
            tvTitle.setText(items.get(position).getFirstTypeName());
            tvTime.setText(items.get(position).getApplyTimeStr());
            tvDetail.setText(items.get(position).getSecondTypeName());
            tvStatus.setText(items.get(position).getStatusStr());
            // Read once and tested by size below; a null product list would throw at that size
            // check.
            final List<AfterSalesHistoryBean.ProductListBean> productList = items.get(position).getProductList();
            // Four areas of the row pass on the same item click, so tapping the image strip or its
            // container acts like tapping the row.
            llCheckItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            rvImgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            rvImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            // Exactly one product shows the single-product block. Zero or several products take
            // the image strip branch, where an empty list gives an empty strip.
            if (productList.size() == 1) {
                rlOneProduct.setVisibility(View.VISIBLE);
                rvImgList.setVisibility(View.GONE);
                llOrderProDel.setVisibility(View.VISIBLE);
                llOrderProductIconView.setVisibility(View.GONE);
                tvProName.setText(items.get(position).getProductList().get(0).getProductName());

                // Replaced just below by the formatted price.
                tvProPrice.setText("¥ "+items.get(position).getProductList().get(0).getPrice());

                double productPrice = items.get(position).getProductList().get(0).getPrice();
                // Formats to two decimals in the default locale, so a price of 12.5 shows as ¥
                // 12.50; a price of exactly zero gets the fixed text ¥ 0.00.
                String productPriceStr2 = String.format("%.2f", productPrice);
                if (productPrice == 0) {
                    tvProPrice.setText("¥ 0.00");
                } else {
                    tvProPrice.setText("¥ "+productPriceStr2);
                }

                tvProGuige.setText(items.get(position).getProductList().get(0).getSpecification());
                // getItemViewType() here is this holder's own type, so a type 2 record shows the
                // applied count and types 4 and 5 show the product count.
                if (getItemViewType() == 2) {
                    tvProNum.setText("x"+items.get(position).getProductList().get(0).getApplyCount());
                }else {
                    tvProNum.setText("x"+items.get(position).getProductList().get(0).getProductCount());
                }

                ImageLoader.load(context,items.get(position).getProductList().get(0).getMainImgPath(),ivPic);
            } else {
                rlOneProduct.setVisibility(View.GONE);
                rvImgList.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and adapter are created on every bind, because
                // the holder may be reused for a record with a different product list.
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
                gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvImgList.setLayoutManager(gridLayoutManager);
                productAdapter = new ProductImageAdapter(context,productList);
                rvImgList.setAdapter(productAdapter);
            }
        }
    }


    /**
     * Feeds the horizontal image strip of DrugReportViewHolder: one ImgViewHolder for each
     * product, each showing that product's main image.
     */
    public class ProductImageAdapter extends RecyclerView.Adapter {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Held by reference; its size is the item count.
         */
        List<AfterSalesHistoryBean.ProductListBean> productList;
        public ProductImageAdapter(Context context,List<AfterSalesHistoryBean.ProductListBean> productList) {
            this.context = context;
            this.productList = productList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only ImgViewHolder instances are bound; any other holder returns without loading an
            // image.
            ImgViewHolder viewHolder = null;
            if (holder instanceof ImgViewHolder) {
                viewHolder = (ImgViewHolder) holder;
            }
            if (viewHolder == null) {
                return;
            }
            ImageLoader.load(context,productList.get(position).getMainImgPath(),viewHolder.imgAfterSales);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one view type, so every row uses the same image layout.
            return new ImgViewHolder(inflater.inflate(R.layout.item_after_sales_img, parent, false));
        }

        @Override
        public int getItemCount() {
            return productList.size();
        }
    }

    /**
     * Row holder for one product image; ButterKnife.bind fills its field in the constructor.
     */
    public class ImgViewHolder extends RecyclerView.ViewHolder {


        ImageView imgAfterSales;
        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for view type -1. It sets the status, claim label, refund price, buttons and product
     * details of a record, and passes on three kinds of click.
     */
    public class ReturnCheckViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llReturnCheckItem;
        TextView tvShopName;
        TextView tvReturnStatus;
        TextView tvReturnWay;
        TextView tvReturnCheckPrice;
        TextView tvCancelReturn;
        TextView tvReturnSend;
        LinearLayout llOrderProductIconView;
        LinearLayout llOrderProDel;
        ImageView ivPic;
        TextView tvProName;
        TextView tvProPrice;
        TextView tvProGuige;
        TextView tvProNum;
        TextView tvProDate;
        TextView tvProPihao;
        RelativeLayout rl_view;
        TextView tv_txt_return;
        TextView tvTime;
        ImageView return_img;
        LinearLayout return_type_view;
        TextView compensate;
        public ReturnCheckViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Order matters: the cancel button's visibility is set before the rl_view check near the
         * end, which reads it.
         */
        public void bindData(final int position) {
            tvReturnStatus.setText(items.get(position).getStatusStr());
            tvTime.setText(items.get(position).getApplyTimeStr());

            // An rmaBizType of "1" or "2" hides the return type line and puts a fixed label in
            // compensate. Any other value, including null or empty, shows the second type name and
            // the back-way name instead. TextUtils.isEmpty is checked first, so equals is never
            // reached on null.
            if (!TextUtils.isEmpty(items.get(position).getRmaBizType()) && items.get(position).getRmaBizType().equals("1")){
                return_type_view.setVisibility(View.GONE);
                compensate.setVisibility(View.VISIBLE);
                compensate.setText("极速理赔");
            }else{
                if (!TextUtils.isEmpty(items.get(position).getRmaBizType()) && items.get(position).getRmaBizType().equals("2")) {
                    return_type_view.setVisibility(View.GONE);
                    compensate.setVisibility(View.VISIBLE);
                    compensate.setText("小额理赔");
                }else{
                    return_type_view.setVisibility(View.VISIBLE);
                    compensate.setVisibility(View.GONE);
                    // Three spaces separate the two names, so names A and B give "A   B".
                    tvReturnWay.setText(items.get(position).getSecondTypeName() + "   " + items.get(position).getBackWayName());
                }
            }


            // The refund amount and its label appear only when rmaType is 0.
            if (items.get(position).getRmaType() == 0) {
                tv_txt_return.setVisibility(View.VISIBLE);
                tvReturnCheckPrice.setVisibility(View.VISIBLE);
            } else {
                tv_txt_return.setVisibility(View.GONE);
                tvReturnCheckPrice.setVisibility(View.GONE);
            }

            // Only status 0 shows the cancel button, and that visibility later decides whether
            // rl_view stays shown.
            if (items.get(position).getStatus() == 0) {
                tvCancelReturn.setVisibility(View.VISIBLE);
            }else{
                tvCancelReturn.setVisibility(View.GONE);
            }

            // When refundAmount is null the price text is not set here. Otherwise parseDouble
            // throws on a non-numeric value; "3.5" shows as ¥ 3.50, and "0" or "0.00" shows ¥
            // 0.00.
            if (items.get(position).getRefundAmount() != null) {
                double orderPrice = Double.parseDouble(items.get(position).getRefundAmount());
                String orderPriceStr2 = String.format("%.2f", Double.parseDouble(items.get(position).getRefundAmount()));
                if (orderPrice == 0) {
                    tvReturnCheckPrice.setText("¥ 0.00");
                } else {
                    tvReturnCheckPrice.setText("¥ "+orderPriceStr2);
                }

            }

            // A secondTypeId of 1 picks the change_purchase drawable; every other id gets
            // return_purchase.
            if (items.get(position).getSecondTypeId() == 1) {
                return_img.setImageResource(R.drawable.change_purchase);
            }else{
                return_img.setImageResource(R.drawable.return_purchase);
            }

            // Same rmaBizType test as above. For other values the first type name is shown only
            // when supplyName is non-null; otherwise the shop name text is left unchanged.
            if (!TextUtils.isEmpty(items.get(position).getRmaBizType()) && items.get(position).getRmaBizType().equals("1")){
                tvShopName.setText("极速理赔");
            }else{
                if (!TextUtils.isEmpty(items.get(position).getRmaBizType()) && items.get(position).getRmaBizType().equals("2")) {
                    tvShopName.setText("小额理赔");
                }else{
                    if (items.get(position).getSupplyName() != null) {
                        tvShopName.setText(items.get(position).getFirstTypeName());
                    }
                }
            }


            // One product fills the detail block; any other count rebuilds the icon strip.
            if (items.get(position).getProductList().size() == 1) {
                llOrderProDel.setVisibility(View.VISIBLE);
                llOrderProductIconView.setVisibility(View.GONE);
                tvProName.setText(items.get(position).getProductList().get(0).getProductName());

                tvProPrice.setText("¥ " + items.get(position).getProductList().get(0).getPrice());

                double productPrice = items.get(position).getProductList().get(0).getPrice();
                String productPriceStr2 = String.format("%.2f", productPrice);
                if (productPrice == 0) {
                    tvProPrice.setText("¥ 0.00");
                } else {
                    tvProPrice.setText("¥ "+productPriceStr2);
                }

                tvProGuige.setText(items.get(position).getProductList().get(0).getSpecification());
                // Unlike the drug report row, this row always shows the applied count.
                tvProNum.setText("x" + items.get(position).getProductList().get(0).getApplyCount());
                ImageLoader.load(context,items.get(position).getProductList().get(0).getMainImgPath(),ivPic);
            } else {
                llOrderProDel.setVisibility(View.GONE);
                llOrderProductIconView.setVisibility(View.VISIBLE);
                // Removes thumbnails added by an earlier bind, because holders are reused and the
                // loop below only appends.
                llOrderProductIconView.removeAllViews();
                List<AfterSalesHistoryBean.ProductListBean> productListBeans = items.get(position).getProductList();
                // at most three thumbnails
                for (int i = 0; i < productListBeans.size(); i++) {
                    // Index 3 and above end the loop, so five products give thumbnails for indexes
                    // 0, 1 and 2.
                    if (i > 2) {
                        break;
                    }
                    ImageView imageView = new ImageView(context);
                    // Each thumbnail is 80 by 80 with a left margin of 12, converted from dp.
                    LinearLayout.LayoutParams img_params = new LinearLayout.LayoutParams(SizeUtils.dp2px(80f), SizeUtils.dp2px(80f));
                    img_params.setMargins(SizeUtils.dp2px(12f), 0, 0, 0);
                    imageView.setLayoutParams(img_params);
                    AfterSalesHistoryBean.ProductListBean orderProductBean = productListBeans.get(i);
                    ImageLoader.load(context,orderProductBean.getMainImgPath(),imageView);
                    // Thumbnails are appended in list order, left to right.
                    llOrderProductIconView.addView(imageView);
                }
            }

            // The bar rl_view is hidden only when both the send and the cancel buttons are gone;
            // the cancel button's state comes from the status check above.
            if (tvReturnSend.getVisibility() == View.GONE && tvCancelReturn.getVisibility() == View.GONE) {
                rl_view.setVisibility(View.GONE);
            }else{
                rl_view.setVisibility(View.VISIBLE);
            }


            // The row tap, the cancel button and the send button each report the bound position to
            // a different listener method.
            llReturnCheckItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });

            tvCancelReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelClick(position);
                    }
                }
            });

            tvReturnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSendClick(position);
                    }
                }
            });
        }
    }


    /**
     * Holder for every view type other than 2, 4, 5 and -1; it shows title, time and status, plus
     * optional detail, end time and description lines.
     */
    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail;
        TextView tvTitle;
        TextView tvTime;
        LinearLayout llCheckItem;
        TextView tvDescription;
        TextView tvEndTime;
        TextView tvStatus;
        public ReceiptViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final int position) {
            tvTitle.setText(items.get(position).getFirstTypeName());
            tvTime.setText(items.get(position).getApplyTimeStr());

            // equals is called on the value returned, so this and the two checks below need
            // non-null strings; an empty value hides the line.
            if (items.get(position).getSecondTypeName().equals("")) {
                tvDetail.setVisibility(View.GONE);
            }else{
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(items.get(position).getSecondTypeName());
            }


            if (items.get(position).getCompleteDateStr().equals("")) {
                tvEndTime.setVisibility(View.GONE);
            }else{
                tvEndTime.setVisibility(View.VISIBLE);
                // The completion date follows a fixed prefix label.
                tvEndTime.setText("处理完成时间：" + items.get(position).getCompleteDateStr());
            }


            if (items.get(position).getCompleteContent().equals("")) {
                tvDescription.setVisibility(View.GONE);
            }else{
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(items.get(position).getCompleteContent());
            }
            tvStatus.setText(items.get(position).getStatusStr());



            // Only the whole row is clickable here; receipt rows have no cancel or send actions.
            llCheckItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }


    /**
     * Each callback gets the adapter position captured when the row was last bound.
     */
    public interface ItemActionListener {
        void onItemClick(int position);
        /**
         * Fired only by the cancel button of return rows.
         */
        void onCancelClick(int position);
        /**
         * Fired only by the send button of return rows.
         */
        void onSendClick(int position);
    }

}
