/*
 * Three controls change the count for each product: the checkbox, plus and minus. All three go
 * through changeCount, which writes the bean and copies the value into the map the owner shares.
 * It then rebinds every row and hands the owner the map with a freshly built list of ticked
 * products. Unticking keeps the product's entry and count in the map, so the selected list, not
 * the map, tells which products are ticked.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.R;
import com.obvavel.api.data.AfterSalesWrongShipBean;
import com.obvavel.util.ImageLoader;
import com.obvavel.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Products of a wrong or missing shipment, each with a checkbox and a -/+ count (1 up to the
 * purchased count). Every change writes the count into the shared map and reports the map with
 * the ticked products.
 */
public class AfterSalesWrongShipAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to load product pictures.
     */
    private Context context;
    private OnReturnNumChangeListener listener;
    private List<AfterSalesWrongShipBean.ProductListBean> products;
    /**
     * Shared with the owner by reference and keyed by the product bean itself. The same map
     * instance is reported on every change.
     */
    private Map<AfterSalesWrongShipBean.ProductListBean, Integer> productCountMap;

    public interface OnReturnNumChangeListener {
        void onReturnNumChanged(Map<AfterSalesWrongShipBean.ProductListBean, Integer> productCountMap, List<AfterSalesWrongShipBean.ProductListBean> selectedList);
    }

    public AfterSalesWrongShipAdapter(Context context, OnReturnNumChangeListener listener, List<AfterSalesWrongShipBean.ProductListBean> products,
                                      Map<AfterSalesWrongShipBean.ProductListBean, Integer> productCountMap) {
        this.context = context;
        this.listener = listener;
        this.products = products;
        this.productCountMap = productCountMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WrongShipViewHolder(LayoutInflater.from(context).inflate(R.layout.return_purchase_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WrongShipViewHolder viewHolder = (WrongShipViewHolder) holder;
        final AfterSalesWrongShipBean.ProductListBean product = products.get(position);
        viewHolder.name.setText(product.getProductName());
        // getProductCount returns a String, since plus parses it, so this shows the text and is
        // not read as a resource id.
        viewHolder.number.setText(product.getProductCount());
        viewHolder.spec.setText(product.getSpec());
        viewHolder.price.setText(PriceFormatter.formatYuan(product.getProductPrice()));
        // 错发数量 or 漏发数量, set by the screen from the chosen type
        viewHolder.label.setText(product.getTvWrongShip());
        ImageLoader.load(context, product.getProductPicUrl(), viewHolder.image);
        // Shows the bean's current count. Making the field unfocusable keeps the keyboard away, so
        // only the buttons and the checkbox change the value.
        viewHolder.count.setText(String.valueOf(product.getInputReturnNum()));
        viewHolder.count.setFocusable(false);
        viewHolder.check.setChecked(Boolean.TRUE.equals(product.getSelected()));
        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked is the new
                // state.
                product.setSelected(viewHolder.check.isChecked());
                // A ticked product counts at least one.
                int num = product.getInputReturnNum();
                // Ticking a product at 0 stores 1, and ticking one at 3 keeps 3. Unticking keeps
                // the current count but drops the product from the selected list.
                changeCount(product, viewHolder.check.isChecked() && num == 0 ? 1 : num);
            }
        });
        // Plus and minus change the count without touching the selected flag. An unticked
        // product's count still reaches the map, but the product is only in the selected list once
        // its checkbox is ticked.
        viewHolder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is the purchased count parsed from its string. With purchased
                // "5" and a current 5, plus only shows the toast and the count stays 5. A
                // non-numeric purchased count makes parseInt throw NumberFormatException.
                if (product.getInputReturnNum() >= Integer.parseInt(product.getProductCount())) {
                    ToastUtils.showLong("数量不能大于采购数量！");
                } else {
                    changeCount(product, product.getInputReturnNum() + 1);
                }
            }
        });
        viewHolder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is 1 whatever the tick state. At 1, or at 0 for a product never
                // ticked, minus only shows the toast.
                if (product.getInputReturnNum() <= 1) {
                    ToastUtils.showLong("数量不能小于1！");
                } else {
                    changeCount(product, product.getInputReturnNum() - 1);
                }
            }
        });
    }

    /**
     * The bean and map are updated before the rebind so every row redraws with the new count. The
     * selected list is then rebuilt from all products' flags, so the owner receives the whole
     * current selection and not just this row.
     */
    private void changeCount(AfterSalesWrongShipBean.ProductListBean product, int num) {
        product.setInputReturnNum(num);
        productCountMap.put(product, num);
        // Rebinds every row rather than the one that changed. This rebind is also what refreshes
        // the count field's text.
        notifyDataSetChanged();
        List<AfterSalesWrongShipBean.ProductListBean> selected = new ArrayList<>();
        for (AfterSalesWrongShipBean.ProductListBean item : products) {
            if (Boolean.TRUE.equals(item.getSelected())) {
                selected.add(item);
            }
        }
        // Called without a null check, so the listener passed to the constructor must be non-null.
        listener.onReturnNumChanged(productCountMap, selected);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class WrongShipViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView number;
        TextView spec;
        TextView price;
        TextView label;
        ImageView image;
        EditText count;
        CheckBox check;
        ImageView plus;
        ImageView minus;

        /**
         * Finds the row's ten views of return_purchase_item once, so each bind only sets values
         * and listeners.
         */
        WrongShipViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_product_name);
            number = (TextView) view.findViewById(R.id.tv_number);
            spec = (TextView) view.findViewById(R.id.spec);
            price = (TextView) view.findViewById(R.id.price);
            label = (TextView) view.findViewById(R.id.tv_max_num);
            image = (ImageView) view.findViewById(R.id.iv_product_img);
            count = (EditText) view.findViewById(R.id.tv_applocation_number);
            check = (CheckBox) view.findViewById(R.id.cb_rp);
            plus = (ImageView) view.findViewById(R.id.iv_plus);
            minus = (ImageView) view.findViewById(R.id.iv_minus);
        }
    }
}
