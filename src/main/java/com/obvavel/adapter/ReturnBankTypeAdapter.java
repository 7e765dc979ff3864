/*
 * Lists bank types by name in RecyclerView rows, colors the first match of a search keyword in
 * each name, and hands the whole tapped InvoiceBankBean to OnBankTypeSelectListener. updateData
 * replaces the list and keyword and redraws every row. Before its first call, the keyword is null
 * and no name is highlighted. Rows use the item_return_bank layout inflated from the parent's
 * context, and the stored context only supplies the highlight color.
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
import com.obvavel.bean.InvoiceBankBean;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;

public class ReturnBankTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<InvoiceBankBean> types;
    /**
     * Null or empty turns highlighting off.
     */
    private String keyword;
    private OnBankTypeSelectListener clickListener;

    public interface OnBankTypeSelectListener {
        void onBankTypeSelected(InvoiceBankBean bankNo);
    }

    public ReturnBankTypeAdapter(Context context, ArrayList<InvoiceBankBean> types, OnBankTypeSelectListener clickListener) {
        this.context = context;
        this.types = types;
        this.clickListener = clickListener;
    }


    /**
     * Both values change together, and notifyDataSetChanged rebinds all rows.
     */
    public void updateData(ArrayList<InvoiceBankBean> types, String keyword) {
        this.types = types;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(types);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String bankType = types.get(position).getName();
        viewHolder.tvBankName.setText(bankType);

        // Only the first occurrence is colored, and the end is exclusive. For "Construction" with
        // keyword "struct", start is 3 and the span covers 3 up to 9. The else branch resets plain
        // text for recycled rows.
        if (!TextUtils.isEmpty(keyword) && bankType.contains(keyword)) {
            int start = bankType.indexOf(keyword);
            SpannableString spannableString = new SpannableString(bankType);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_blue)), start, start + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvBankName.setText(spannableString);
        } else {
            viewHolder.tvBankName.setText(bankType);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The bean is looked up at tap time in the list the adapter holds then, using
                    // the position bound here.
                    clickListener.onBankTypeSelected(types.get(position));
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
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
