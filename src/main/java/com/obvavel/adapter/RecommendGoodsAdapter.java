/*
 * Lists recommended goods as RecyclerView rows with a title, an optional subtitle and, for type
 * "1" items, a remark that shows a count with its inner text colored. Each row reports taps to the
 * OnRecommendClickListener with its bound position and item, and quick repeat taps are dropped.
 * The data list is kept as given, and its size gives the row count. onCreateViewHolder inflates
 * one row layout, whose holder binds its views in its constructor.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlavel.android.common.Strings;
import com.obvavel.R;
import com.obvavel.api.data.RecommendGoodsData;
import com.obvavel.util.ListUtils;

import java.util.List;

public class RecommendGoodsAdapter extends RecyclerView.Adapter {

    private List<RecommendGoodsData> data;
    private Context context;
    private LayoutInflater inflater;
    private OnRecommendClickListener clickListener;

    public RecommendGoodsAdapter(List<RecommendGoodsData> list, Context context, OnRecommendClickListener listener) {
        this.data = list;
        this.context = context;
        clickListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.rv_item_tab_recommend_goods, parent, false);
        return new RecommendViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, but onCreateViewHolder only creates RecommendViewHolder, so every
        // holder arriving here is one.
        final RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        final RecommendGoodsData item = data.get(position);
        viewHolder.tvItemRecommendTitle.setText(item.getTitle());

        // The subtitle is hidden for null or empty content and shown again otherwise, because a
        // recycled row may still carry its earlier visibility.
        if (Strings.isNullOrEmpty(item.getContent())) {
            viewHolder.tvItemRecommendSubtTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvItemRecommendSubtTitle.setText(item.getContent());
            viewHolder.tvItemRecommendSubtTitle.setVisibility(View.VISIBLE);
        }

        if ("1".equals(item.getType())) {//品种汇总类目
            // A null or empty count is treated as 0. Any other value must be an integer string, or
            // Integer.parseInt throws NumberFormatException. A count of 0 or less hides the
            // remark.
            int count = Strings.isNullOrEmpty(item.getCount()) ? 0 : Integer.parseInt(item.getCount());
            if (count > 0) {
                // The original count string, not the parsed int, fills the resource text.
                viewHolder.tvItemRecommendRemark.setText(colorizeCount(context.getResources().getString(R.string.tv_total_kinds_remark, item.getCount())));
                viewHolder.tvItemRecommendRemark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvItemRecommendRemark.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvItemRecommendRemark.setVisibility(View.GONE);
        }
        // Taps on the whole row that come within 1000 ms of the last accepted tap are dropped. A
        // null listener makes taps do nothing.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(viewHolder.itemView, 1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            }
        });
    }

    /**
     * Colors every character except the first and last with #FF2D5D; for content of length 6,
     * indices 1 to 4 are colored. The content needs at least two characters, otherwise the end
     * falls before the start and setSpan throws.
     */
    private SpannableStringBuilder colorizeCount(String content) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D5D"))
                , 1, content.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(data);
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        ImageView ivItemRecommendIcon;
        TextView tvItemRecommendTitle;
        TextView tvItemRecommendSubtTitle;
        TextView tvItemRecommendRemark;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position and item of a tapped row.
     */
    public interface OnRecommendClickListener {
        void onItemClick(int poss, RecommendGoodsData item);
    }

}
