/*
 * Shows one page of a shared icon list in a grid: each adapter is built with a page index
 * (`position`) and a page size, and turns its local positions into list indices by adding
 * `position * itemsPerPage`. `getView` reuses item views through a holder kept in the view tag,
 * loads the icon image and name, and gives icons that have an H5 URL a click that records a
 * tracking event and opens that URL in `WebViewActivity`.
 */
package com.obvavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.analytics.StatisticsFacade;
import com.obvavel.bean.HomeIconBean;
import com.obvavel.util.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class HomeIconAdapter extends BaseAdapter {

    private Context context;
    /**
     * Page index of this adapter, not a row position; the `position` parameters of the overridden
     * methods shadow it, so it is always read as `this.position`.
     */
    private int position;
    private int itemsPerPage;
    List<HomeIconBean> items;

    public HomeIconAdapter(List<HomeIconBean> items, Context context, int position, int itemsPerPage) {
        this.items = items;
        this.context = context;
        this.position = position;
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    public int getCount() {
        // A page is full unless the list ends on it. Example: with 10 items and 8 per page, page 0
        // gives 8 because 10 > 8, and page 1 gives 10 - 8 = 2. With exactly 8 items, page 0 gives
        // 8 - 0 = 8 through the second branch.
        return items.size() > (position + 1) * itemsPerPage ? itemsPerPage : (items.size() - position * itemsPerPage);
    }

    @Override
    public Object getItem(int position) {
        // Local position plus the page offset; e.g. local 3 on page 1 with 8 per page reads item
        // 11.
        return items.get(position + this.position * itemsPerPage);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list index, so it is unique across all pages that share the list.
        return position + this.position * itemsPerPage;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IconViewHolder holder;
        if (convertView == null) {
            holder = new IconViewHolder();
            // The item is inflated without a parent, so layout params in the root of `item_icon`
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_icon, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.text_icon);
            holder.activityArea = (LinearLayout) convertView.findViewById(R.id.ll_activity_area);
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }
        // `index` and `url` are final so the click listener below keeps the values of this bind,
        // even after the view is reused for another icon.
        final int index = position + this.position * itemsPerPage;
        final String url = this.items.get(index).getH5Url();
        // Icons with an empty H5 URL get their listener cleared, so a recycled view does not keep
        // a listener from an earlier icon.
        if (!TextUtils.isEmpty(url)) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tracking event reports the absolute index and the icon name under a
                    // fixed item id.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action", "click");
                    map.put("itemId", "I1005");
                    map.put("itemPosition", index + "");
                    map.put("itemTitle", items.get(index).getIconName());
                    StatisticsFacade.track(map);
                    Intent intent = new Intent(context,WebViewActivity.class);
                    intent.putExtra("url",url);
                    context.startActivity(intent);
                }
            });
        } else {
            convertView.setOnClickListener(null);
        }
        // The image and title are set on every bind, so a reused view always shows the current
        // icon.
        ImageLoader.load(context, this.items.get(index).getIconUrl(), holder.iconView);
        holder.titleView.setText(this.items.get(index).getIconName());
        return convertView;
    }

    class IconViewHolder {
        ImageView iconView;
        TextView titleView;
        LinearLayout activityArea;
    }
}
