/*
 * Shows each express company's carrier name with a checkbox and reports taps by position. The
 * listener is optional and is set after construction. The adapter never changes the checked flags
 * itself. Until the owner updates them and rebinds, a tapped checkbox shows its own toggled tick
 * while the data stays unchanged.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvavel.R;
import com.obvavel.api.data.aftersale.ExpressData;

import java.util.ArrayList;

/**
 * 回寄--选择快递公司. Single-choice list: the tick comes from each company's checked flag, which
 * the listener sets before refreshing.
 */
public class ChooseExpressAdapter extends RecyclerView.Adapter {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private ArrayList<ExpressData> expresses;
    private OnExpressClickListener listener;

    public interface OnExpressClickListener {
        void onExpressClick(int position);
    }

    /**
     * The list is kept by reference, so getItemCount and binding follow the owner's changes after
     * a notify call.
     */
    public ChooseExpressAdapter(Context context, ArrayList<ExpressData> expresses) {
        this.inflater = LayoutInflater.from(context);
        this.expresses = expresses;
    }

    /**
     * Read when a tap happens, not when a row is bound, so a listener set after rows exist still
     * receives taps.
     */
    public void setListener(OnExpressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpressViewHolder(inflater.inflate(R.layout.choose_express_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ExpressViewHolder viewHolder = (ExpressViewHolder) holder;
        viewHolder.name.setText(expresses.get(position).getCarrierName());
        viewHolder.check.setChecked(expresses.get(position).isChecked());
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set or after it is set to null.
                if (listener != null) {
                    listener.onExpressClick(position);
                }
            }
        };
        viewHolder.check.setOnClickListener(click);
        // The row container and the checkbox share one handler, so either tap reports the same
        // position.
        viewHolder.item.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return expresses.size();
    }

    static class ExpressViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        TextView name;
        View item;

        /**
         * Finds the checkbox, name and clickable container of choose_express_item once per
         * inflated row.
         */
        ExpressViewHolder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.cb_choose_express);
            name = (TextView) view.findViewById(R.id.tv_express_name);
            item = view.findViewById(R.id.ll_item_choose_reason);
        }
    }
}
