/*
 * Lists a string array as the rows of a selection dialog. Each row gets a background from its
 * place in the list (only, top, middle or bottom), so together the rows form one rounded block.
 * Clicks and long presses report the row position to the registered `OnItemClickListener`. The
 * overridden `RecyclerView` callbacks delegate to the typed `inflateViewHolder` and
 * `bindViewHolder` methods.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvavel.R;

public class SelectDialogAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private String[] titles;
    private Context context;
    private OnItemClickListener listener;

    public SelectDialogAdapter(Context context, String[] titles) {
        inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.context = context;
    }

    /**
     * Inflating with the parent but without attaching lets the row use the layout params of
     * `RecyclerView`. The text view is looked up once here and kept in the holder.
     */
    public TitleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.selected_dialog_item, parent, false);
        TitleViewHolder holder = new TitleViewHolder(itemView);
        holder.titleView = (TextView) itemView.findViewById(R.id.selected_dialog_item_tv);
        return holder;
    }

    /**
     * The listener should be set before rows are bound. `bindViewHolder` sets handlers only while
     * a listener is present.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(TitleViewHolder holder, final int position) {
        final String title = titles[position];
        holder.titleView.setText(title);
        // The single-row case is checked first, so a one-item list gets the "only" shape instead
        // of "top". With three titles, row 0 gets top, row 1 center and row 2 bottom.
        if (titles.length == 1) {
            holder.titleView.setBackgroundResource(R.drawable.dialog_item_bg_only);
        } else if (position == 0) {
            holder.titleView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
        } else if (position == titles.length - 1) {
            holder.titleView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
        } else {
            holder.titleView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
        }
        if (listener != null) {
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is reported. It matches the title because
                    // the array is never changed after construction.
                    listener.onItemClick(position);
                }
            });
            holder.titleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onItemLongClick(position);
                    // Returning true consumes the long press so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` always returns a `TitleViewHolder`.
        bindViewHolder((TitleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both callbacks receive the index into the title array.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
