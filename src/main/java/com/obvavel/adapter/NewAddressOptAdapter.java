/*
 * Shows a list of address options, marks the one that matches the current selection with a flag,
 * and passes a tapped option to an AddressSelectListener. The selection is held in the selected
 * field. It is set through setSelected, or together with new data through updateAddresses, and
 * both redraw every row. onBindViewHolder uses isSelected to decide per row whether the flag
 * shows. A tap only notifies the listener; the flag moves only when one of those two methods is
 * called.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class NewAddressOptAdapter extends RecyclerView.Adapter {

    private List<AddressOptBean> addresses;

    private Context context;

    private LayoutInflater inflater;

    private AddressSelectListener listener;

    private AddressOptBean selected;

    public NewAddressOptAdapter(List<AddressOptBean> addresses, Context context, AddressSelectListener listener) {
        this.addresses = addresses;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A row counts as selected only when both its info code and info name equal the selection's.
     * With no selection, or a selection whose code is empty, no row shows the flag.
     */
    private boolean isSelected(AddressOptBean bean) {
        if(selected == null) {
            return false;
        }
        if(TextUtils.isEmpty(selected.getInfoCode())) {
            return false;
        }
        return bean.getInfoCode().equals(selected.getInfoCode()) && bean.getInfoName().equals(selected.getInfoName());
    }

    public void setSelected(AddressOptBean bean) {
        this.selected = bean;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the existing list in place, so the list object given to the
     * constructor is cleared and refilled. If the field is null, a new ArrayList is created first.
     */
    public void updateAddresses(List<AddressOptBean> list, AddressOptBean selected) {
        if(addresses == null) {
            addresses = new ArrayList<>();
        }
        this.selected = selected;
        addresses.clear();
        addresses.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.collect_goods_address_item, parent, false);
        return new NewAddressOptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewAddressOptViewHolder viewHolder = (NewAddressOptViewHolder) holder;
        final AddressOptBean address = addresses.get(position);
        viewHolder.itemFlag.setVisibility(isSelected(address) ? View.VISIBLE : View.GONE);
        viewHolder.itemName.setText(address.getInfoName());
        // The divider is hidden only under the last row. With 3 addresses, position 2 equals 3 - 1
        // and gets GONE, while positions 0 and 1 keep it visible.
        viewHolder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind so it captures the address now at this position. It
        // replaces any listener left over from the row's previous use.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onAddressSelected(address);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(addresses);
    }


    class NewAddressOptViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;

        ImageView itemFlag;

        View divider;

        public NewAddressOptViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressSelectListener {
        void onAddressSelected(AddressOptBean selectedAddressBean);
    }
}
