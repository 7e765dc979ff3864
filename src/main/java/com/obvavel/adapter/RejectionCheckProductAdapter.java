/*
 * Shows the products of a rejection check in RecyclerView rows: image, name, maker, and the
 * purchase count twice, once as a sentence and once after an "X". onCreateViewHolder inflates one
 * row layout per holder, and the holder's constructor binds its views. onBindViewHolder fills them
 * from the ConfirmOrderBean at the same position. The list is kept as given, and its size gives
 * the row count.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.ConfirmOrderBean;
import com.obvavel.util.ImageLoader;
import com.obvavel.util.ListUtils;

import java.util.List;

public class RejectionCheckProductAdapter extends RecyclerView.Adapter {

  private Context context;
  private LayoutInflater inflater;
  private List<ConfirmOrderBean> products;

  public RejectionCheckProductAdapter(Context context, List<ConfirmOrderBean> orders) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    products = orders;
  }

  @Override
  public int getItemCount() {
    return ListUtils.size(products);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_rejection_product, parent, false);
    return new RejectionProductViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // A holder of any other kind is left untouched. onCreateViewHolder only makes
    // RejectionProductViewHolder, so in practice no row is skipped.
    RejectionProductViewHolder viewHolder = null;
    if (holder instanceof RejectionProductViewHolder) {
      viewHolder = (RejectionProductViewHolder) holder;
    }
    if (viewHolder == null) return;
    ImageLoader.load(this.context, products.get(position).getProductPicUrl(), viewHolder.iv_product_img);
    viewHolder.tvProductName.setText(products.get(position).getProductName());
    // For a buy number of 3, this reads "已购买3件" and the next line reads "X3".
    viewHolder.tv_buy_num.setText("已购买" + products.get(position).getBuyNumber() + "件");
    viewHolder.tvReturnNum.setText("X" + products.get(position).getBuyNumber());
    viewHolder.factoryName.setText(products.get(position).getFactoryName());
  }

  public class RejectionProductViewHolder extends RecyclerView.ViewHolder {
    ImageView iv_product_img;
    TextView tvProductName;
    TextView tv_buy_num;
    TextView tvReturnNum;
    TextView factoryName;

    public RejectionProductViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
