/*
 * Shows a list of function entries, each row an icon loaded from a URL with a text label, and
 * reports taps to an OnItemClickListener by adapter position. onCreateViewHolder inflates a row
 * and its ViewHolder binds the views through ButterKnife. onBindViewHolder then fills them from
 * the FunctionData at that position. A tap runs from the row view through itemClick to the
 * listener.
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
import com.obvavel.api.data.FunctionData;
import com.obvavel.util.ImageLoader;

import java.util.List;

public class FunctionsAdapter extends RecyclerView.Adapter {
    private Context context;

    private OnItemClickListener listener;

    private List<FunctionData> functions;

    public FunctionsAdapter(Context context, List<FunctionData> functions, OnItemClickListener listener) {
        this.context = context;
        this.functions = functions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return functions == null ? 0 : functions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionData function = functions.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The visible label is the entry's icon name.
        vh.title.setText(function.getIconName());

        ImageLoader.load(context, function.getIconUrl(), vh.icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_function, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView title;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void itemClick() {
            // getAdapterPosition follows the current adapter order. It can be
            // RecyclerView.NO_POSITION (-1) while the holder is being removed or a data change has
            // not yet been laid out, and that value is passed on unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
