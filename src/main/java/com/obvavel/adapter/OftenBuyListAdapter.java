/*
 * Shows products in RecyclerView rows, each with image, name, spec, maker, supplier, price and a
 * count line whose wording and number depend on the type given at construction. onCreateViewHolder
 * inflates the row layout, and the holder's constructor binds its views. onBindViewHolder then
 * copies one OftenListProductData into those views. The type picks the count both for the
 * description text and for whether its container is shown. The list passed in is kept as given,
 * and its size gives the row count.
 */
package com.obvavel.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.OftenListProductData;
import com.obvavel.util.ImageLoader;
import com.obvavel.util.ListUtils;
import com.obvavel.util.PriceFormatter;

import java.util.List;

public class OftenBuyListAdapter extends RecyclerView.Adapter {

    private OnProductClickListener clickListener;
    private List<OftenListProductData> products;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Selects the reported count: 0 uses getPmCount, 1 uses getPvCount and 2 uses getOrderCount.
     */
    private int type;

    public OftenBuyListAdapter(OnProductClickListener clickListener, List<OftenListProductData> products, Activity activity, int type) {
        this.clickListener = clickListener;
        this.products = products;
        this.activity = activity;
        this.type = type;
        inflater = LayoutInflater.from(activity);
    }

    // the first character (currency sign) is drawn smaller
    private SpannableStringBuilder buildPriceSpan(String price) {
        SpannableStringBuilder span = new SpannableStringBuilder(formatPrice(price));
        // The size 10 is in dp because the second argument is true, and the span covers index 0 up
        // to 1.
        span.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Fills the type's string resource with the matching count; a type other than 0, 1 or 2 gives
     * an empty description.
     */
    private String buildDescText(OftenListProductData model) {
        switch (type) {
            case 0:
                return activity.getResources().getString(R.string.hot_sale_desc, model.getPmCount());
            case 1:
                return activity.getResources().getString(R.string.often_see_desc, model.getPvCount());
            case 2:
                return activity.getResources().getString(R.string.often_buy_desc, model.getOrderCount());
        }
        return "";
    }

    /**
     * Returns the same count that buildDescText uses for types 0, 1 and 2; any other type falls
     * back to getPmCount.
     */
    private String descCount(OftenListProductData model) {
        switch (type) {
            case 1:
                return model.getPvCount();
            case 2:
                return model.getOrderCount();
            default:
                return model.getPmCount();
        }
    }

    /**
     * An empty or null price shows the yen sign followed by dashes. Any other value must parse as
     * a double, or Double.valueOf throws NumberFormatException.
     */
    private String formatPrice(String price) {
        return TextUtils.isEmpty(price) ? "\u00a5 --" : PriceFormatter.formatYuan(Double.valueOf(price));
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(products);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ProductViewHolder, so this check passes for every holder
        // this adapter makes. A null list entry leaves the row's views as they were.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            OftenListProductData model = products.get(position);
            if (model != null) {
                // The image load is skipped for an empty path, and the image is cleared so a
                // recycled holder does not keep the image it showed before.
                if (!TextUtils.isEmpty(model.getImgPath())) {
                    ImageLoader.load(activity, model.getImgPath(), productHolder.productImg);
                } else {
                    productHolder.productImg.setImageDrawable(null);
                }
                productHolder.productName.setText(model.getSpuName());
                productHolder.productUnit.setText(model.getSpec());
                productHolder.productFirm.setText(model.getFactoryName());
                productHolder.productSupply.setText(model.getSupplyName());
                productHolder.productDesc.setText(buildDescText(model));
                // Visibility follows the same count that the type uses to build the text.
                productHolder.productDescView.setVisibility(TextUtils.isEmpty(descCount(model)) ? View.GONE : View.VISIBLE);
                productHolder.productPrice.setText(buildPriceSpan(model.getPrice()));
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.often_buy_list_item, parent, false);
        return new ProductViewHolder(view);
    }

    public interface OnProductClickListener {
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor through the matching
     * ViewBinding class.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView productImg;
        TextView productName;
        TextView productUnit;
        TextView productFirm;
        TextView productSupply;
        TextView productPrice;
        TextView productDesc;
        View productDescView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
