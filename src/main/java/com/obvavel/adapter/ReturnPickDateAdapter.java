/*
 * Shows the pickup dates offered for an after-sales return, one row per date, each with the date's
 * description and a background that marks whether that date is checked. The checked flag lives on
 * each date bean and is only read here. A tap just passes the row position to the
 * OnDateSelectListener, so whoever receives it must change the flags and refresh the adapter for
 * the highlight to move.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.ReturnPickUpBean;
import com.obvavel.util.ListUtils;

import java.util.List;

/**
 * 申请售后取件日期列表适配器
 */
public class ReturnPickDateAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; the adapter never adds, removes or copies entries.
     */
    private List<ReturnPickUpBean.OcsRmaCarrierPickupValidAppointTimeDTOsBean> dates;
    private OnDateSelectListener dateSelectListener;

    public ReturnPickDateAdapter(Context context, List<ReturnPickUpBean.OcsRmaCarrierPickupValidAppointTimeDTOsBean> dates) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dates = dates;
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(dates);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReturnPickDateViewHolder viewHolder = holder instanceof ReturnPickDateViewHolder ? (ReturnPickDateViewHolder) holder : null;
        if (viewHolder == null) {
            return;
        }
        // A checked date gets the white background and every other date gets bg2; both branches
        // set it so a reused holder never keeps an old background.
        if (dates.get(position).isCheck()) {
            viewHolder.pickDateView.setBackgroundResource(R.color.white);
        } else {
            viewHolder.pickDateView.setBackgroundResource(R.color.bg2);
        }
        viewHolder.pickDate.setText(dates.get(position).getAppointDateDesc());
        viewHolder.pickDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a listener must be set before the
                // first tap.
                dateSelectListener.onDateSelected(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_pick_time, parent, false);
        return new ReturnPickDateViewHolder(v);
    }

    public class ReturnPickDateViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout pickDateView;
        TextView pickDate;

        public ReturnPickDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(int position);
    }
}
