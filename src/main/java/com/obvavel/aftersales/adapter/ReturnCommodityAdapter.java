/*
 * Lists the products chosen for a return, one row each with picture, name, bought quantity and the
 * amount to return. Rows read products and returnNums at the same index, so returnNums needs at
 * least as many entries as products. Both lists are held by reference, and no click handling is
 * set on the rows.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.aftersale.OrderProductBeanBean;
import com.obvavel.util.ImageLoader;

import java.util.List;

/**
 * 退货列表
 */

public class ReturnCommodityAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<OrderProductBeanBean> products;
    private List<Integer> returnNums;

    public ReturnCommodityAdapter(Context context, List<OrderProductBeanBean> products, List<Integer> returnNums) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.products = products;
        this.returnNums = returnNums;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_return_commodity, parent, false);
        ReturnCommodityAdapter.ReturnCommodityViewHolder holder = new ReturnCommodityAdapter.ReturnCommodityViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The row count follows products alone, not returnNums.
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReturnCommodityAdapter.ReturnCommodityViewHolder commodityViewHolder = holder instanceof ReturnCommodityAdapter.ReturnCommodityViewHolder ? (ReturnCommodityAdapter.ReturnCommodityViewHolder) holder : null;
        if (commodityViewHolder == null) {
            return;
        }
        commodityViewHolder.tvProductName.setText(products.get(position).getProductName());
        // A quantity of 3 shows as "已购买3件".
        commodityViewHolder.tvBuyNum.setText("已购买" + products.get(position).getQuantity() + "件");
        // The context is used only for this image load.
        ImageLoader.load(context, products.get(position).getProductPicUrl(),
                commodityViewHolder.ivProductImg);
        // String.valueOf on the boxed count turns 2 into "2" and a null entry into "null".
        commodityViewHolder.tvReturnNum.setText("" + String.valueOf(returnNums.get(position)));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ReturnCommodityViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProductImg;
        TextView tvProductName;
        TextView tvBuyNum;
        TextView tvReturnNum;

        public ReturnCommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
