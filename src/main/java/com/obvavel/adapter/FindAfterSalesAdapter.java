/*
 * Lists after-sales entries, each with a title and a remark derived from the entry's customer
 * count. Row taps pass through ClickGuard and reach a listener with the position and the entry.
 * The remark rules are those of the customer chance list. Zero gives a fixed text. A positive
 * count gives the formatted main_remark with the count coloured. A negative count hides the
 * remark.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.FindAfterSalesData;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.ListUtils;

import java.util.List;

public class FindAfterSalesAdapter extends RecyclerView.Adapter {
    private List<FindAfterSalesData> afterSales;
    private Context context;

    private LayoutInflater inflater;

    private OnAfterSaleClickListener listener;

    public FindAfterSalesAdapter(List<FindAfterSalesData> afterSales, Context context, OnAfterSaleClickListener listener) {
        this.afterSales = afterSales;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Colours indices 1 through count.length(). For count "5", only index 1 is coloured. The
     * formatted remark must put the count right after one leading character and be at least
     * count.length() + 1 long, or setSpan throws.
     */
    private SpannableStringBuilder buildRemarkSpan(String remark, String count) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(remark);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D5D")), 1, count.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(afterSales);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        FindAfterSalesViewHolder findAfterSalesViewHolder = (FindAfterSalesViewHolder) holder;
        final FindAfterSalesData afterSalesData = afterSales.get(position);
        findAfterSalesViewHolder.findAfterSalesItemTitle.setText(afterSalesData.getTitle());

        // getCustomerCount is a string that is parsed on each bind. Null or non-numeric text
        // throws NumberFormatException.
        int customerCount = Integer.parseInt(afterSalesData.getCustomerCount());
        if (customerCount == 0) {
            findAfterSalesViewHolder.findAfterSalesItemRemark.setText("无");
            findAfterSalesViewHolder.findAfterSalesItemRemark.setVisibility(View.VISIBLE);
        } else if (customerCount > 0) {
            findAfterSalesViewHolder.findAfterSalesItemRemark.setText(buildRemarkSpan(context.getResources()
                    .getString(R.string.main_remark, afterSalesData.getCustomerCount()), afterSalesData.getCustomerCount()));
            findAfterSalesViewHolder.findAfterSalesItemRemark.setVisibility(View.VISIBLE);
        } else {
            // A negative count hides the remark. The VISIBLE calls in the other branches undo that
            // on recycled rows.
            findAfterSalesViewHolder.findAfterSalesItemRemark.setVisibility(View.GONE);
        }

        findAfterSalesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickGuard.canClick refuses returns here. The listener, which may be
                // null, is checked next.
                if (!ClickGuard.canClick()) {
                    return;
                }
                if (listener != null) {
                    // position is fixed at bind time, so it gives the entry's place as of the
                    // row's last bind.
                    listener.onAfterSalesSelected(position, afterSalesData);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.find_after_sales_adapter_item, parent, false);
        return new FindAfterSalesViewHolder(view);
    }

    class FindAfterSalesViewHolder extends RecyclerView.ViewHolder {
        TextView findAfterSalesItemTitle;
        TextView findAfterSalesItemRemark;


        public FindAfterSalesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnAfterSaleClickListener {
        void onAfterSalesSelected(int position, FindAfterSalesData data);
    }
}
