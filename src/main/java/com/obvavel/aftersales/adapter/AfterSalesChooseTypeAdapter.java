/*
 * Binds one row per type from the list the owner passed in and reports taps to the owner by
 * adapter position. The adapter never writes to the beans. Until the owner updates them and asks
 * for a rebind, a tapped checkbox shows its own toggled tick while the data stays as it was.
 */
package com.obvavel.aftersales.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvavel.R;
import com.obvavel.api.data.AfterSalesWrongShipBean;

import java.util.List;

/**
 * Single-choice list of second-level after-sales types (drug report, receipt, wrong shipment).
 * The checked mark comes from each type's selected flag; the listener sets the flags and refreshes.
 */
public class AfterSalesChooseTypeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. Binding and getItemCount read it live, so the owner's edits
     * to the beans appear after a notify call.
     */
    private List<AfterSalesWrongShipBean.TypeListBean> types;
    /**
     * Must be non-null: every tap calls it without a check.
     */
    private OnTypeClickListener listener;

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

    public AfterSalesChooseTypeAdapter(List<AfterSalesWrongShipBean.TypeListBean> types, OnTypeClickListener listener) {
        this.types = types;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_after_sales_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;
        viewHolder.name.setText(types.get(position).getTypeName());
        // Boolean.TRUE.equals shows a null selected flag as unchecked instead of unboxing it and
        // throwing.
        viewHolder.check.setChecked(Boolean.TRUE.equals(types.get(position).getSelected()));
        // One handler serves both the checkbox and the whole row. A tap on either reports the
        // position this row was bound with.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(position);
            }
        };
        viewHolder.check.setOnClickListener(click);
        viewHolder.itemView.setOnClickListener(click);
        // The last row has no divider.
        viewHolder.line.setVisibility(position == types.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Looks up the three views of list_after_sales_item once per inflated row, so each bind only
     * sets values on them.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        TextView name;
        View line;

        TypeViewHolder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.cb_choose_after_sales);
            name = (TextView) view.findViewById(R.id.tv_name);
            line = view.findViewById(R.id.rp_line);
        }
    }
}
