/*
 * Shows address options in a RecyclerView, marks the one whose name matches the selection, and
 * forwards taps to a listener. onCreateViewHolder inflates a row whose holder binds its views and
 * registers itself as the row's click listener. onBindViewHolder fills the row and stores the bean
 * in the holder, so a tap reports the bean last bound there. The selection is fixed at
 * construction.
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
import com.obvavel.bean.AddressOptBean;
import com.obvavel.util.ListUtils;

import java.util.List;

public class AddressOptAdapter extends RecyclerView.Adapter {


    private List<AddressOptBean> beans;
    private LayoutInflater inflater;
    private NewAddressOptAdapter.AddressSelectListener listener;
    private AddressOptBean selected;

    public AddressOptAdapter(List<AddressOptBean> beans, Context context, AddressOptBean selected, NewAddressOptAdapter.AddressSelectListener listener) {
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(beans);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        StationViewHolder stationViewHolder = (StationViewHolder) holder;
        final String beanName = beans.get(position).getInfoName();
        stationViewHolder.stationName.setText(beanName);
        // The holder keeps the bean so onClick reports the item this row showed at its last bind.
        stationViewHolder.bean = beans.get(position);

        // Rows match the selection by name only, so two options with equal names both show the
        // mark. A null selected makes every bind throw.
        if (selected.getInfoName().equals(beanName)) {
            stationViewHolder.stationSelector.setVisibility(View.VISIBLE);
            stationViewHolder.stationSelector.setBackgroundResource(R.drawable.address_select);
        } else {
            // GONE clears the mark on a recycled row that showed it before.
            stationViewHolder.stationSelector.setVisibility(View.GONE);
        }



        int count = getItemCount();
        int position1 = count - 1;
        View stationDivider = stationViewHolder.stationDivider;
        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (position == position1) {
            stationDivider.setVisibility(View.GONE);
        } else {
            stationDivider.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.common_opt_item_layout, parent, false);
        return new StationViewHolder(inflate);

    }


    class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView stationName;
        ImageView stationSelector;
        View stationDivider;

        AddressOptBean bean;

        public StationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            listener.onAddressSelected(bean);
        }
    }
}
