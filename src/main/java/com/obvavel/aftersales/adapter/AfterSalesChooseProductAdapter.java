/*
 * Lists the products of a wrong-shipment after-sales case, each row showing a selection icon, a
 * picture, the name, the batch number and the count. Selection lives in each product's selected
 * flag; a tap on the row only reports the position to the listener given at construction, and the
 * icon reflects the flag on the next bind. The listener must not be null, as it is called
 * unchecked.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.util.ImageLoader;

import java.util.List;

public class AfterSalesChooseProductAdapter extends RecyclerView.Adapter {
    private OnProductSelectListener listener;
    private Context context;
    /**
     * Held by reference, so the list and its selected flags can be changed from outside and shown
     * after the adapter is notified.
     */
    private List<AfterSalesWrongShipBean.ProductListBean> products;

    public interface OnProductSelectListener {
        void onProductSelected(int position);
    }

    public AfterSalesChooseProductAdapter(Context context, List<AfterSalesWrongShipBean.ProductListBean> products, OnProductSelectListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_after_sales_choose_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast has no type check, since onCreateViewHolder only ever creates this ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AfterSalesWrongShipBean.ProductListBean product = products.get(position);
        // The icon is picked from the selected flag on every bind, so recycled rows always show
        // the current product's state.
        viewHolder.icon.setImageResource(product.getSelected() ? R.drawable.shopcart_selected_on : R.drawable.rp_not_check);
        ImageLoader.load(context, product.getProductPicUrl(), viewHolder.ivProductImg);
        viewHolder.tvProductName.setText(product.getProductName());
        // Both texts are formatted string resources; the count is turned into a String by
        // concatenation, e.g. 3 becomes "3", before it fills its placeholder.
        viewHolder.tvBatchNumber.setText(context.getString(R.string.after_sales_batch_number, product.getBatchNo()));
        viewHolder.tvProductNumber.setText(context.getString(R.string.after_sales_product_number, product.getProductCount() + ""));
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index the row had when it was bound.
                listener.onProductSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView ivProductImg;
        TextView tvProductName;
        TextView tvBatchNumber;
        TextView tvProductNumber;
        LinearLayout item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
