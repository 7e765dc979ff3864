/*
 * Lists saved addresses and flags the one whose code and name both match the current selection.
 * The selection starts out null. setSelected or updateData can change it later, and each triggers
 * a full rebind. onBindViewHolder then calls isSelected for each row. A tap reports the row's
 * AddressBean to the listener, which may be null.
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
import com.obvavel.db.address.dbbean.AddressBean;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsAddressAdapter extends RecyclerView.Adapter {


    private List<AddressBean> addresses;
    private LayoutInflater inflater;
    private Context context;
    private AddressOptBean selected;

    private AddressSelectListener listener;


    public CollectGoodsAddressAdapter(List<AddressBean> addresses, Context context, AddressSelectListener listener) {
        this.addresses = addresses;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null selection, or one with an empty code, marks no row. Otherwise both code and name must
     * match, so a row with the same code but another name stays unmarked. A row with a null code
     * or name throws here.
     */
    private boolean isSelected(AddressBean bean) {
        if (selected == null) {
            return false;
        }
        if (TextUtils.isEmpty(selected.getInfoCode())) {
            return false;
        }
        return bean.code.equals(selected.getInfoCode()) && bean.name.equals(selected.getInfoName());
    }


    /**
     * notifyDataSetChanged rebinds every row, so the flag moves without reloading the list.
     */
    public void setSelected(AddressOptBean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the list held by reference, so the caller's list changes too. Passing
     * that same list back keeps its contents, and null addresses throw.
     */
    public void updateData(List<AddressBean> addresses, AddressOptBean selected) {
        // When the constructor received null, a new list is created here. From then on the adapter
        // owns its list instead of sharing the caller's.
        if (this.addresses == null) {
            this.addresses = new ArrayList<>();
        }
        this.selected = selected;
        List<AddressBean> copy = new ArrayList<>(addresses);
        this.addresses.clear();
        this.addresses.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(this.addresses);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectGoodsAdderssViewHolder h = (CollectGoodsAdderssViewHolder) holder;
        final AddressBean bean = addresses.get(position);
        h.itemFlag.setVisibility(isSelected(bean) ? View.VISIBLE : View.GONE);
        h.itemName.setText(bean.name);
        // The last row hides its divider. With 3 addresses, position 2 hides it.
        h.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so a tap reports this bind's bean and not one left
        // over from a recycled row.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddressSelected(bean);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.collect_goods_address_item, parent, false);
        return new CollectGoodsAdderssViewHolder(view);

    }

    /**
     * Receives the tapped AddressBean itself, not its position.
     */
    public interface AddressSelectListener {

        void onAddressSelected(AddressBean addressBean);
    }

    class CollectGoodsAdderssViewHolder extends RecyclerView.ViewHolder {


        TextView itemName;
        ImageView itemFlag;
        View divider;

        public CollectGoodsAdderssViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
