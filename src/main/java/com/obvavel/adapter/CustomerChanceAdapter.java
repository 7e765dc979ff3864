/*
 * Lists customer chances, each with a title, an optional subtitle and a remark built from the
 * item's customer count. Row taps pass through ClickGuard to a listener. onBindViewHolder picks
 * the remark from the parsed count. Zero shows a fixed text. A positive count shows the
 * main_remark string with the count coloured. A negative count hides the remark.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.CustomerChanceData;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.ListUtils;

import java.util.List;

public class CustomerChanceAdapter extends RecyclerView.Adapter {
    private List<CustomerChanceData> chances;
    private Context context;

    private LayoutInflater inflater;

    private OnChanceClickListener listener;

    public CustomerChanceAdapter(List<CustomerChanceData> chances, Context context, OnChanceClickListener listener) {
        this.chances = chances;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Colours indices 1 up to but not including count.length() + 1. For count "12", indices 1 and
     * 2 are coloured. This covers the count only when the formatted remark puts it right after one
     * leading character. A remark shorter than count.length() + 1 makes setSpan throw.
     */
    private SpannableStringBuilder buildRemarkSpan(String remark, String count) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(remark);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D5D")), 1, count.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(chances);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CustomerChanceViewHolder h = (CustomerChanceViewHolder) holder;
        final CustomerChanceData chanceData = chances.get(position);
        h.customerChanceItemTitle.setText(chanceData.getTitle());
        // Empty or null content hides the subtitle. The VISIBLE call in the other branch restores
        // it on rows recycled from a hidden one.
        if (TextUtils.isEmpty(chanceData.getContent())) {
            h.customerChanceItemSubtitle.setVisibility(View.GONE);
        } else {
            h.customerChanceItemSubtitle.setText(chanceData.getContent());
            h.customerChanceItemSubtitle.setVisibility(View.VISIBLE);
        }
        // The count arrives as a string and is parsed on every bind. A null or non-numeric value
        // throws NumberFormatException and stops the bind.
        int customerCount = Integer.parseInt(chanceData.getCustomerCount());
        if (customerCount == 0) {
            h.customerChanceItemRemark.setText("无");
            h.customerChanceItemRemark.setVisibility(View.VISIBLE);
        } else if (customerCount > 0) {
            // The raw string, not the parsed int, is formatted and measured. For "007" the text
            // keeps its zeros and the span runs from 1 to 4.
            h.customerChanceItemRemark.setText(buildRemarkSpan(context.getResources()
                    .getString(R.string.main_remark, chanceData.getCustomerCount()), chanceData.getCustomerCount()));
            h.customerChanceItemRemark.setVisibility(View.VISIBLE);
        } else {
            h.customerChanceItemRemark.setVisibility(View.GONE);
        }

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickGuard.canClick refuses is dropped before the listener is
                // reached.
                if (!ClickGuard.canClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onChanceSelected(position, chanceData);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.customer_chance_adapter_item, parent, false);
        return new CustomerChanceViewHolder(view);
    }

    class CustomerChanceViewHolder extends RecyclerView.ViewHolder {
        TextView customerChanceItemTitle;
        TextView customerChanceItemSubtitle;
        TextView customerChanceItemRemark;


        public CustomerChanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnChanceClickListener {
        void onChanceSelected(int position, CustomerChanceData data);
    }
}
