/*
 * Lists tasks as simple rows with a title, a description and a divider, and reports the task type
 * of a tapped row to an OnTaskClickListener. The list passed to the constructor is used as given,
 * and getItemCount treats a null list as empty. A row's click goes from the ButterKnife binding to
 * itemClick, which looks the task up by the holder's current adapter position.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.TaskData;

import java.util.List;

public class TasksAdapter extends RecyclerView.Adapter {

    private List<TaskData> tasks;
    private Context context;
    private OnTaskClickListener listener;

    public interface OnTaskClickListener{
        void onTaskClick(String type);
    }

    /**
     * tasks may be null; with no setter here, the owner must call a notify method after changing
     * the list.
     */
    public TasksAdapter(Context context, List<TaskData> tasks,OnTaskClickListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskData task = tasks.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null entry keeps the texts the recycled holder showed before; only the divider is
            // still updated.
            if (task != null) {
                viewHolder.title.setText(task.getContent());
                // desc is filled from a format string resource with the task title as its
                // argument, while title takes the task content.
                viewHolder.desc.setText(context.getResources().getString(R.string.task_title, task.getTitle()));
            }
            int last = tasks.size() - 1;
            View divider = viewHolder.divider;
            // Only the last row hides its divider: with 4 tasks, position 3 hides it and positions
            // 0 to 2 show it. The VISIBLE branch matters because a recycled holder that was last
            // may come back hidden.
            if (position == last) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_task, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView desc;
        View divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition can be NO_POSITION (-1) during layout changes; such taps are ignored.
         */
        void itemClick() {
           int position = getAdapterPosition();
           if (position == RecyclerView.NO_POSITION) {
               return;
           }
           // The position is read at tap time rather than captured at bind time, so a row that
           // moved since its bind still reports the right task.
           listener.onTaskClick(tasks.get(position).getType());
        }
    }
}
