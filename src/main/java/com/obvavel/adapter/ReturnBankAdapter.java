/*
 * Lists bank names in RecyclerView rows, colors the first match of a search keyword in each name,
 * and reports the tapped name to OnBankSelectListener. updateData swaps in a new list and keyword
 * and redraws every row. Until it is first called, the keyword stays null and nothing is
 * highlighted. Rows are inflated from the parent's context, and the stored context only supplies
 * the highlight color.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.ReturnBankInfo;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;

public class ReturnBankAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ReturnBankInfo> banks;
    /**
     * Null or empty means no highlighting.
     */
    private String keyword;
    private OnBankSelectListener clickListener;

    public interface OnBankSelectListener {
        void onBankSelected(String bankName);
    }

    public ReturnBankAdapter(Context context, ArrayList<ReturnBankInfo> banks, OnBankSelectListener clickListener) {
        this.context = context;
        this.banks = banks;
        this.clickListener = clickListener;
    }


    /**
     * Replaces the list and the keyword together; notifyDataSetChanged rebinds all rows because no
     * finer change is reported.
     */
    public void updateData(ArrayList<ReturnBankInfo> banks, String keyword) {
        this.banks = banks;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(banks);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String bankName = banks.get(position).getBankName();
        viewHolder.tvBankName.setText(bankName);

        // Only the first occurrence, found by indexOf, is colored. For "China Bank" with keyword
        // "Bank", start is 6 and the span covers 6 up to 10. The else branch sets plain text so
        // that a recycled row drops an earlier highlight.
        if (!TextUtils.isEmpty(keyword) && bankName.contains(keyword)) {
            int start = bankName.indexOf(keyword);
            SpannableString spannableString = new SpannableString(bankName);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_blue)), start, start + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvBankName.setText(spannableString);
        } else {
            viewHolder.tvBankName.setText(bankName);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The name is read at tap time from the list the adapter holds at that moment.
                    clickListener.onBankSelected(banks.get(position).getBankName());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_bank, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static, so it keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
