/*
 * Lists the hour ranges available for a return pickup, one row per range, showing its start and
 * end text joined by a dash. Each bean's checked flag decides the text color and whether the check
 * image shows, and the adapter only reads that flag. A tap only forwards the row position to the
 * OnTimeSelectListener, which has to update the flags and refresh the list.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.ReturnPickUpBean;

import java.util.List;

/**
 * 申请售后提货时间列表适配器
 */
public class ReturnPickTimeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ReturnPickUpBean.OcsRmaPickupAppointTimeHourDTOsBean> times;
    private OnTimeSelectListener timeSelectListener;

    public ReturnPickTimeAdapter(Context context, List<ReturnPickUpBean.OcsRmaPickupAppointTimeHourDTOsBean> times) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.times = times;
    }

    public void setTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so the list passed to the constructor must not be null.
        return times.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused for the row they were made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReturnPickTimeViewHolder viewHolder = holder instanceof ReturnPickTimeViewHolder ? (ReturnPickTimeViewHolder) holder : null;
        if (viewHolder == null) {
            return;
        }
        // The two strings are joined as given, with a single hyphen and no spaces.
        viewHolder.pickDate.setText(times.get(position).getValidPickupStartTimeStr() + "-" + times.get(position).getValidPickupEndTimeStr());
        viewHolder.pickDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the bind-time position; the listener must be set before any row is
                // tapped.
                timeSelectListener.onTimeSelected(position);
            }
        });
        // Both branches set the color and the image visibility, so a reused holder never keeps the
        // previous checked look.
        if (times.get(position).isCheck()) {
            viewHolder.pickDate.setTextColor(Color.parseColor("#5577FB"));
            viewHolder.pickImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pickDate.setTextColor(Color.parseColor("#333333"));
            viewHolder.pickImg.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the date list's item_pick_time layout; this holder also binds the pick_img view
        // in it.
        View v = inflater.inflate(R.layout.item_pick_time, parent, false);
        return new ReturnPickTimeViewHolder(v);
    }

    public class ReturnPickTimeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout pickDateView;
        TextView pickDate;
        ImageView pickImg;

        public ReturnPickTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(int position);
    }
}
