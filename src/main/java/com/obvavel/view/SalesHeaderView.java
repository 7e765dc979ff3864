/*
 * Header bar for a sales data page, driven by a SalesHeader: a page title, a column label, and up
 * to three sortable columns taken from the shown filters. Tapping the title opens a popup for
 * picking the page type, and tapping the filter label opens a popup for choosing which filters are
 * shown. Each change updates the header, redraws via refreshColumns, and tells the listener:
 * onRefresh2 after a page or sort change, and onFilterChanged after a plain filter change. setData
 * must come before any click handling, because header and listener are used without null checks.
 */
package com.obvavel.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.bean.SalesHeader;
import com.obvavel.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售数据页面标题栏
 */
public class SalesHeaderView extends LinearLayout {

    /**
     * Views assigned by ButterKnife.bind in initViews.
     */
    LinearLayout llBack;
    TextView salesTitle, column0Text, column1Text, column2Text, column3Text, salesFilter;
    ImageView column1Img, column2Img, column3Img;
    ViewGroup column1, column2, column3;
    private SalesHeader header;
    private SalesHeaderListener listener;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Cleared and refilled each time the filter popup is built.
     */
    private List<CheckBox> filterBoxes = new ArrayList<>();

    public SalesHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 修改排序方式
     */
    private void toggleSortOrder(int index) {
        // index is the column tag, 0 to 2. The tapped filter's flag goes to 2 if it was 1,
        // otherwise to 1, and every other flag goes to 0, so one column sorts at a time. For
        // example [0,1,0] with tap 0 gives [1,0,0], and a second tap gives [2,0,0]. An index past
        // the shown list is ignored.
        List<SalesHeader.Filter> filters = header.getShowedFilters();
        if (index < filters.size()) {
            SalesHeader.Filter filter = filters.get(index);
            filter.setOrderFlag(filter.getOrderFlag() == 1 ? 2 : 1);
            for (int i = 0; i < filters.size(); i++) {
                if (i != index) {
                    filters.get(i).setOrderFlag(0);
                }
            }
            refreshColumns();
            listener.onRefresh2();
        }
    }

    private void onFilterChecked(CheckBox checkBox) {
        // isChecked already holds the new state of the click, and a rejected change is undone by
        // resetting it. This keeps between 1 and 3 filters shown.
        if (checkBox.isChecked()) {
            if (header.getShowedFiltersCount() >= 3) {
                checkBox.setChecked(false);
                showToast("亲，最多只能选择3项哦");
                return;
            }
            // The tag is an index into the full filter list, not into the shown list.
            header.getFilters().get((int) checkBox.getTag()).setShow(true);
        } else {
            if (header.getShowedFiltersCount() <= 1) {
                checkBox.setChecked(true);
                showToast("亲，最少也要选择1项吧");
                return;
            }

            SalesHeader.Filter filter = header.getFilters().get((int) checkBox.getTag());
            filter.setShow(false);
            // The hidden filter held the sort, so the sort moves to the first filter still shown,
            // and onRefresh2 fires instead of onFilterChanged. The hide is applied before
            // getShowedFilters is read.
            if (filter.getOrderFlag() > 0) {
                header.getShowedFilters().get(0).setOrderFlag(1);
                refreshColumns();
                listener.onRefresh2();
                return;
            }
        }
        refreshColumns();
        listener.onFilterChanged();
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void refreshColumns() {
        // pageType indexes the static pageTitles and pageLabels arrays.
        salesTitle.setText(SalesHeader.pageTitles[header.getPageType()]);
        column0Text.setText(SalesHeader.pageLabels[header.getPageType()]);
        List<SalesHeader.Filter> filters = header.getShowedFilters();
        // Columns fill in order. With two shown filters, column1 and column2 are visible and
        // column3 is gone. The sort icon shows for flag 1 or 2 alike.
        if (filters.size() > 0) {
            column1.setVisibility(VISIBLE);
            column1Text.setText(filters.get(0).getTitle());
            if (filters.get(0).getOrderFlag() > 0) {
                column1Img.setImageResource(R.drawable.sales_sort_yes);
            } else {
                column1Img.setImageResource(R.drawable.sales_sort_no);
            }
            column1.setTag(0); //绑定点击事件需要用到序号
        } else {
            column1.setVisibility(GONE);
        }
        if (filters.size() > 1) {
            column2.setVisibility(VISIBLE);
            column2Text.setText(filters.get(1).getTitle());
            if (filters.get(1).getOrderFlag() > 0) {
                column2Img.setImageResource(R.drawable.sales_sort_yes);
            } else {
                column2Img.setImageResource(R.drawable.sales_sort_no);
            }
            column2.setTag(1);
        } else {
            column2.setVisibility(GONE);
        }
        if (filters.size() > 2) {
            column3.setVisibility(VISIBLE);
            column3Text.setText(filters.get(2).getTitle());
            if (filters.get(2).getOrderFlag() > 0) {
                column3Img.setImageResource(R.drawable.sales_sort_yes);
            } else {
                column3Img.setImageResource(R.drawable.sales_sort_no);
            }
            column3.setTag(2);
        } else {
            column3.setVisibility(GONE);
        }
    }

    //显示下拉菜单
    private void showPopup(final int type) {

        View contentView = inflater.inflate(R.layout.sales_popup_view, null);
        // type 0 builds the page-type chooser and any other value builds the filter chooser. The
        // popup covers the window and takes focus.
        final PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);

        // A tap on the popup's root, outside the items, closes it.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        WrapView linearLayout = (WrapView) contentView.findViewById(R.id.sales_popup_items);
        linearLayout.removeAllViews();
        if (type == 0) {
            for (int i = 0; i < SalesHeader.pageTitles.length; i++) {
                ViewGroup checkBoxGgroup = (ViewGroup) inflater.inflate(R.layout.sales_popup_item, null);
                final CheckBox checkBox = (CheckBox) checkBoxGgroup.getChildAt(0);
                checkBox.setText(SalesHeader.pageTitles[i]);
                checkBox.setChecked(header.getPageType() == i);
                checkBox.setTag(i);
                // LayoutParams resolves to LinearLayout.LayoutParams here, since this class
                // extends LinearLayout.
                LayoutParams layoutParams = (LayoutParams) checkBox.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(context, 10);
                layoutParams.topMargin = DensityUtils.dp2px(context, 5);
                layoutParams.rightMargin = DensityUtils.dp2px(context, 10);
                layoutParams.bottomMargin = DensityUtils.dp2px(context, 10);
                checkBox.setLayoutParams(layoutParams);
                checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a page switches to it, redraws, reloads and closes the popup.
                        // Filters keep their show and sort state across page changes.
                        header.setPageType((int) checkBox.getTag());
                        refreshColumns();
                        listener.onRefresh2();
                        popup.dismiss();
                    }
                });
                linearLayout.addView(checkBoxGgroup);
            }
        } else {//筛选项目
            filterBoxes.clear();
            for (int i = 0; i < header.getFilters().size(); i++) {
                SalesHeader.Filter filter = header.getFilters().get(i);
                ViewGroup checkBoxGgroup = (ViewGroup) inflater.inflate(R.layout.sales_popup_item, null);
                final CheckBox checkBox = (CheckBox) checkBoxGgroup.getChildAt(0);
                checkBox.setText(filter.getTitle());
                checkBox.setChecked(filter.isShow());
                checkBox.setTag(i);
                LayoutParams layoutParams = (LayoutParams) checkBox.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(context, 5);
                layoutParams.topMargin = DensityUtils.dp2px(context, 5);
                layoutParams.rightMargin = DensityUtils.dp2px(context, 5);
                layoutParams.bottomMargin = DensityUtils.dp2px(context, 10);
                checkBox.setLayoutParams(layoutParams);
                checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFilterChecked(checkBox);
                    }
                });
                filterBoxes.add(checkBox);
                linearLayout.addView(checkBoxGgroup);
            }
        }
        // Makes the item area consume its own taps, so taps between items do not reach the root's
        // dismiss listener.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        popup.showAtLocation(this, Gravity.TOP, 0, 0);
    }

    public void initViews() {
        context = getContext();
        inflater = LayoutInflater.from(context);
        // Inflates with this view as root, so the layout becomes its children. Runs from the
        // constructor, before setData.
        View view = inflater.inflate(R.layout.sales_title_view, this);
        ButterKnife.bind(this, view);
    }

    public void setData(SalesHeader header, SalesHeaderListener listener) {
        this.header = header;
        this.listener = listener;
        refreshColumns();
        // Triggers a load right away with the initial header state.
        this.listener.onRefresh2();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back_layout:
                if (listener != null) {//点击标题栏返回按钮
                    listener.onBack();
                }
                break;
            case R.id.sales_title:
            case R.id.sales_filter:
                // The title opens the page-type popup (0) and the filter label opens the filter
                // popup (1).
                showPopup(v.getId() == R.id.sales_title ? 0 : 1);
                break;
            case R.id.sales_column_1:
            case R.id.sales_column_2:
            case R.id.sales_column_3:
                // The tag is the position written by refreshColumns, which matches the
                // shown-filter index used by toggleSortOrder.
                int tagIndex = (int) v.getTag();
                toggleSortOrder(tagIndex);
                break;
        }
    }

    public interface SalesHeaderListener {
        void onRefresh2();

        void onFilterChanged();

        void onBack();
    }
}
