/*
 * Shows today's task items in a RecyclerView, each row carrying the customer name, type, level,
 * status, task name and score. Taps are reported with the position and item to an
 * OnItemClickListener. The expanded flag caps the row count: getItemCount shows at most three rows
 * while it is TRUE and every row otherwise. Both setters rebind all rows after changing the flag,
 * and setExpandToggle also updates the caller's label and arrow views to match it.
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

import com.zenlavel.android.common.Strings;
import com.obvavel.R;
import com.obvavel.api.data.TodayTaskData;

import java.util.List;

public class TodayTaskDetailAdapter extends RecyclerView.Adapter {
    private List<TodayTaskData.DataBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    //展开全部
    private Boolean expanded;

    private TodayTaskDetailAdapter.OnItemClickListener listener;

    /**
     * The caller's list is kept, not copied, so clearData empties the caller's list too; expanded
     * stays null here, so getItemCount shows every row until a setter runs.
     */
    public TodayTaskDetailAdapter(List<TodayTaskData.DataBean> dataList, Context context, OnItemClickListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public void setExpanded(boolean expanded){
        this.expanded=expanded;
        notifyDataSetChanged();
    }

    /**
     * Example: true sets the first label and the down arrow and limits five items to three rows;
     * false sets the other label and the up arrow and shows all five.
     */
    public void setExpandToggle(boolean expanded,TextView textView, ImageView imageView){
        this.expanded=expanded;
        if(this.expanded){
            textView.setText("展开全部");
            imageView.setImageResource(R.drawable.ic_arrow_down);
        }else{
            textView.setText("收回全部");
            imageView.setImageResource(R.drawable.ic_arrow_top);
        }
        notifyDataSetChanged();
    }

    /**
     * The Boolean is unboxed, so a setter must run first or this throws NullPointerException.
     */
    public boolean isExpanded(){
        return expanded;
    }

    public void clearData(){
        // A null list is left alone and no refresh is sent.
        if(this.dataList!=null){
            this.dataList.clear();
            notifyDataSetChanged();
        }
    }



    public interface OnItemClickListener {
        void onItemClick(int index, TodayTaskData.DataBean item);
    }


    @Override
    public int getItemCount() {
        int size=dataList == null ? 0 : dataList.size();
        // Boolean.TRUE.equals treats a null flag as not TRUE. Example: with 5 items the count is 3
        // when expanded is TRUE and 5 otherwise; with 2 items it is 2 in both cases.
        if(size>3&&Boolean.TRUE.equals(expanded))size=3;
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaskViewHolder viewHolder = (TaskViewHolder) holder;
        final TodayTaskData.DataBean item=dataList.get(position);
        viewHolder.tvItemTaskCustomerName.setText(item.getCustomerName());
        if (!Strings.isNullOrEmpty(item.getCustomerTypeName())) {
            viewHolder.tvItemTaskCustomerType.setVisibility(View.VISIBLE);
            viewHolder.tvItemTaskCustomerType.setText(item.getCustomerTypeName());
        } else {
            // INVISIBLE keeps the empty type view's space, so the row layout does not shift
            // between items with and without a type.
            viewHolder.tvItemTaskCustomerType.setVisibility(View.INVISIBLE);
        }
        if (!Strings.isNullOrEmpty(item.getCustomerLevel())) {
            viewHolder.tvItemTaskCustomerLevel.setVisibility(View.VISIBLE);
            // The level is shown with a fixed suffix appended.
            viewHolder.tvItemTaskCustomerLevel.setText(item.getCustomerLevel()+"类");
        } else {
            viewHolder.tvItemTaskCustomerLevel.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvItemTaskStatus.setText(item.getProcessStatusName());
        viewHolder.tvItemTaskDesc.setText(item.getTaskName());
        // A score of -99 hides both the value and its label; any other score is shown as text.
        if (item.getTaskScore() == -99) {
            viewHolder.tvItemTaskPintValue.setVisibility(View.INVISIBLE);
            viewHolder.tvItemTaskPint.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvItemTaskPintValue.setVisibility(View.VISIBLE);
            viewHolder.tvItemTaskPint.setVisibility(View.VISIBLE);
            // Concatenating with the empty string turns the score into a String for setText.
            viewHolder.tvItemTaskPintValue.setText("" + item.getTaskScore());
        }
        // debounced click on the whole item
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(viewHolder.itemView, 850L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are captured at bind time, so a tap reports the values from
                // this holder's latest bind; the 850 ms debouncing ignores repeat taps inside that
                // window.
                if(listener!=null){
                    listener.onItemClick(position,item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.rv_item_tab_today_task,parent,false);
        return new TaskViewHolder(view);
    }

    class TaskViewHolder extends RecyclerView.ViewHolder{

        TextView tvItemTaskCustomerName;
        TextView tvItemTaskCustomerType;
        TextView tvItemTaskCustomerLevel;
        TextView tvItemTaskStatus;
        TextView tvItemTaskDesc;
        TextView tvItemTaskPintValue;
        TextView tvItemTaskPint;

        public TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
