/*
 * Lists products of interest; each row shows an image, name, specification, manufacturer, supplier
 * and a price. Every row is inflated from one layout, and ButterKnife binds the holder's views. On
 * bind, fields from the InterestedProductData at that position are copied into those views. Prices
 * go through formatPrice and then buildPriceSpan, so a missing price shows a placeholder and the
 * leading character is drawn smaller.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.InterestedProductData;
import com.obvavel.util.ImageLoader;
import com.obvavel.util.ListUtils;
import com.obvavel.util.PriceFormatter;

import java.util.List;

public class InterestedAdapter extends RecyclerView.Adapter {

    private InterestedItemListener listener;

    private Context context;

    private List<InterestedProductData> products;

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public InterestedAdapter(InterestedItemListener listener, List<InterestedProductData> products, Context context) {
        this.listener = listener;
        this.products = products;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.often_buy_list_item, parent, false);
        return new ProductViewHolder(view);
    }

    /**
     * A null or empty price string gives the placeholder. Any other string is parsed as a double
     * and formatted by PriceFormatter, so text that is not a number throws NumberFormatException.
     */
    private String formatPrice(String p) {
        if (TextUtils.isEmpty(p)) {
            return "\u00a5 --";
        }
        return PriceFormatter.formatYuan(Double.valueOf(p));
    }

    private SpannableStringBuilder buildPriceSpan(String p) {
        // The span covers only the character at index 0, set to 10 dip. For an empty price that is
        // the yen sign of the placeholder, and the rest keeps the layout's text size.
        SpannableStringBuilder builder = new SpannableStringBuilder(formatPrice(p));
        // smaller currency sign
        builder.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ProductViewHolder) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            InterestedProductData interestedProductData = products.get(position);
            // A null entry skips every setter, so the recycled row keeps whatever it showed last.
            if (interestedProductData != null) {
                    // With no image URL the image is cleared, so a recycled row does not keep its
                    // previous image.
                    if(!TextUtils.isEmpty(interestedProductData.getProductImageUrl())) {
                        ImageLoader.load(context, interestedProductData.getProductImageUrl(), viewHolder.productImg);
                    } else {
                        viewHolder.productImg.setImageDrawable(null);
                    }
                    viewHolder.productName.setText(interestedProductData.getProductName());
                    viewHolder.productUnit.setText(interestedProductData.getSpecification());
                    viewHolder.productFirm.setText(interestedProductData.getManufactures());
                    viewHolder.productSupply.setText(interestedProductData.getSupplyName());
                    // The description area is hidden on every bind, so no product's description is
                    // shown in this list.
                    viewHolder.productDescView.setVisibility(View.GONE);
                    viewHolder.productPrice.setText(buildPriceSpan(interestedProductData.getProductPrice()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(products);
    }

    /**
     * Holds the row's views, which ButterKnife fills in the constructor through
     * InterestedAdapter$ProductViewHolder_ViewBinding.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView productImg;
        TextView productName;
        TextView productUnit;
        TextView productFirm;
        TextView productSupply;
        TextView productPrice;
        TextView productDesc;
        View productDescView;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {

        }
    }


    public interface InterestedItemListener {
    }
}
