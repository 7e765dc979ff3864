/*
 * Shows a list of return types, each row with a checkbox, a name and a divider line. The adapter
 * does not change selection itself: a tap on the checkbox or on the row hands the position to the
 * listener, which is expected to update the items' checked flags and refresh the list, and each
 * bind then mirrors isChecked onto the checkbox. The divider is hidden on the last row only.
 * setItemSelectListener must be called before any row is tapped, because the listener is invoked
 * without a null check.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.ReturnTypeBean;

import java.util.List;

public class AfterSalesChooseAdapter extends RecyclerView.Adapter{

    private Context context;                                                                        //上下文
    private List<ReturnTypeBean> items;                                                             //数据源
    private LayoutInflater inflater;
    /**
     * Set through setItemSelectListener; there is no default.
     */
    private OnItemSelectListener listener;

//=======================================ViewHolder===================================================================
    public class ChooseAfterSalesViewHolder extends RecyclerView.ViewHolder{

        CheckBox cbChooseExpress;
        TextView tvExpressName;
        RelativeLayout rlAfterSalesCheck;
        TextView rpLine;


        /**
         * ButterKnife.bind fills the four fields through the generated row binding, using the ids
         * of list_after_sales_item.
         */
        public ChooseAfterSalesViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Keeps the caller's list by reference, so changes made to it show after the adapter is
     * notified.
     */
    public AfterSalesChooseAdapter(List<ReturnTypeBean> items,Context context){
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

//=========================================接口回调======================================================================
    public void setItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
    }

    public interface OnItemSelectListener{
        void onItemSelected(int position);
    }

//=========================================继承RecycleView的方法========================================================
    @Override
    public int getItemCount(){
        // items must not be null, or counting the rows throws.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.list_after_sales_item, parent, false);
        return new ChooseAfterSalesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position){
        ChooseAfterSalesViewHolder viewHolder = null;
        // A holder of any other type is left untouched and the bind returns early.
        if (holder instanceof ChooseAfterSalesViewHolder){
            viewHolder = (ChooseAfterSalesViewHolder) holder;
        }
        if (viewHolder == null){
            return;
        }

        viewHolder.tvExpressName.setText(items.get(position).getTypeName());
        // Both states are set explicitly because a recycled holder still shows the previous row's
        // checkbox state.
        if (items.get(position).isChecked()){
            viewHolder.cbChooseExpress.setChecked(true);
        }else {
            viewHolder.cbChooseExpress.setChecked(false);
        }

        // position is captured at bind time, so the listener gets the index the row had when it
        // was last bound.
        viewHolder.cbChooseExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(position);
            }
        });

        // The whole row area reports the same position as the checkbox, so either tap has the same
        // effect.
        viewHolder.rlAfterSalesCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(position);
            }
        });

        // Index of the last row: with 3 items it is 2, so only row 2 hides its line; with one
        // item, row 0 hides it.
        int dataSize = items.size() - 1;
        if (position == dataSize){
            viewHolder.rpLine.setVisibility(View.GONE);
        }else {
            viewHolder.rpLine.setVisibility(View.VISIBLE);
        }
    }
}
