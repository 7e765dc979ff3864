/*
 * Shows sales clue rows in a four-column table whose layout follows a shared SalesHeader. The page
 * type picks what the first column shows and whether taps do anything, and up to three shown
 * filters decide which counts fill the other columns. Clues come in through setClues and are drawn
 * by bindItem, which also stores each clue on its holder. On a page type of zero or less, tapping
 * a count column opens the task detail page for that clue's user with the tapped column's sort
 * type.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.api.data.SalesData;
import com.obvavel.bean.SalesHeader;
import com.obvavel.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private SalesHeader header;
    private List<SalesData.Clue> clues = new ArrayList<>();

    public SalesAdapter(Context context, SalesHeader header) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.header = header;
    }

    /**
     * Maps the filter's sort type code "1" to "6" to the matching count on the clue; for example,
     * sort type "3" with a getViewNoBuyCnt of 7 returns "7". Any other code returns "0". Code "6"
     * parses the order count string, which throws NumberFormatException if it is not a whole
     * number.
     */
    private String getColumnValue(SalesData.Clue clue, SalesHeader.Filter filter) {
        int value = 0;

        switch (filter.getSortType()) {
            case "1":
                value = clue.getInvalidCstCnt();
                break;
            case "2":
                value = clue.getScNoBuyCnt();
                break;
            case "3":
                value = clue.getViewNoBuyCnt();
                break;
            case "4":
                value = clue.getLstBuyNoLoginCnt();
                break;
            case "5":
                value = clue.getLstBuyLoginCnt();
                break;
            case "6":
                value = Integer.parseInt(clue.getOrderCount());
                break;
        }

        return value + "";
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView column0;
        TextView column1;
        TextView column2;
        TextView column3;

        SalesData.Clue clue;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // column0 gets no listener, so only the three count columns react to taps.
            column1.setOnClickListener(this);
            column2.setOnClickListener(this);
            column3.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only a page type of zero or less opens the detail page; higher page types ignore
            // taps.
            if (header.getPageType() > 0)
                return;

            List<SalesHeader.Filter> filters = header.getShowedFilters();
            // column1 maps to the first shown filter, column2 to the second and column3 to the
            // third; if that filter is not shown, the sort type stays "1".
            String type = "1";

            if (filters.size() >= 1 && v.getId() == R.id.sales_column_1)
                type = filters.get(0).getSortType();
            else if (filters.size() >= 2 && v.getId() == R.id.sales_column_2)
                type = filters.get(1).getSortType();
            else if (filters.size() >= 3 && v.getId() == R.id.sales_column_3)
                type = filters.get(2).getSortType();

            Intent intent = IntentUtils.createIntent(context, R.string.host_task_detail);
            intent.putExtra("TASK_DETAIL_PAGE", type);
            intent.putExtra("USER_ID", clue.getUserId());
            context.startActivity(intent);
        }
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.item_sales, viewGroup, false);

        return new ItemHolder(view);
    }

    public void clear() {
        clues.clear();
        notifyDataSetChanged();
    }

    public void bindItem(ItemHolder h, int i) {
        // The index is read before the null checks, so i must lie within the list.
        SalesData.Clue clue = clues.get(i);

        if (h == null || clue == null)
            return;

        h.clue = clue;

        // Page type 0 shows getBdName, 1 the city and 2 the province.
        if (header.getPageType() == 0)
            h.column0.setText(clue.getBdName());
        else if (header.getPageType() == 1)
            h.column0.setText(clue.getCity());
        else if (header.getPageType() == 2)
            h.column0.setText(clue.getProvince());

        List<SalesHeader.Filter> filters = header.getShowedFilters();

        // Columns past the number of shown filters are hidden; with two filters, column1 and
        // column2 show filters 0 and 1 and column3 is gone.
        if (filters.size() > 0) {
            h.column1.setVisibility(View.VISIBLE);
            h.column1.setText(getColumnValue(clue, filters.get(0)));
        } else
            h.column1.setVisibility(View.GONE);

        if (filters.size() > 1) {
            h.column2.setVisibility(View.VISIBLE);
            h.column2.setText(getColumnValue(clue, filters.get(1)));
        } else
            h.column2.setVisibility(View.GONE);

        if (filters.size() > 2) {
            h.column3.setVisibility(View.VISIBLE);
            h.column3.setText(getColumnValue(clue, filters.get(2)));
        } else
            h.column3.setVisibility(View.GONE);

        // Even rows get the first color and odd rows the second, so row 3 gets #FAFAFA.
        h.itemView.setBackgroundColor(Color.parseColor(((i %2) == 0) ? "#FFFFFF" : "#FAFAFA"));
    }

    public void setClues(boolean clear, List<SalesData.Clue> clues) {
        // With clear false, the new clues are appended after the current ones; with clear true,
        // they replace them.
        if (clear)
            this.clues.clear();
        this.clues.addAll(clues);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clues.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        bindItem((ItemHolder) vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }
}
