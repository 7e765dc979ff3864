/*
 * Builds the filter set for a sales-lead screen. The constructor seeds six Filter entries, three
 * of them shown. Callers read the shown subset and the one filter that drives sorting, and
 * getSortFlagFilter may change that filter's orderFlag. pageTitles and pageLabels each hold three
 * entries, in the same order as the pageType values documented below.
 */
package com.obvavel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 机构销售线索筛选类数据
 */

public class SalesHeader {

    /**
     * Order matches pageLabels: entry 0 with "BD", 1 with "市", 2 with "省".
     */
    public static final String[] pageTitles = {
            "销售线索-BD",
            "销售线索-城市",
            "销售线索-省区"
    };

    public static final String[] pageLabels = {
            "BD",
            "市",
            "省"
    };

    /**
     * 类型.0：BD 主管（包含大区经理）；1：城市经理；2.省区经理
     */
    private int pageType = 0;

    private List<Filter> filters;

    /**
     * Indexes 0 to 5 match the list positions. The first three filters are shown, and only 未付款
     * starts with a non-zero orderFlag (2), so getSortFlagFilter returns it while it stays shown.
     */
    public SalesHeader() {
        filters = new ArrayList<>();
        filters.add(new Filter(0, "未付款", true,2,"6"));
        filters.add(new Filter(1, "未满金额", true,0,"1"));
        filters.add(new Filter(2, "加车未下单", true,0,"2"));
        filters.add(new Filter(3, "浏览未下单", false,0,"3"));
        filters.add(new Filter(4, "当月未登陆", false,0,"4"));
        filters.add(new Filter(5, "超30天未登陆", false,0,"5"));
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Builds a new list on each call, keeping the order of filters. The Filter objects in it are
     * the same ones this header holds, so changing them changes the header.
     */
    public List<Filter> getShowedFilters() {
        List<Filter> showFilters = new ArrayList<>();
        for (Filter filter : filters) {
            if (filter.isShow()) {
                showFilters.add(filter);
            }
        }
        return showFilters;
    }

    /**
     * Rebuilds the shown list just to count it. The default filters give 3.
     */
    public int getShowedFiltersCount() {
        return getShowedFilters().size();
    }

    /**
     * Returns the first shown filter whose orderFlag is above 0. If none has one, it sets the
     * first shown filter's orderFlag to 1, so later calls find it directly. With the defaults it
     * returns 未付款. If 未付款 is hidden, it returns 未满金额 and sets its orderFlag from 0 to 1. With no
     * shown filters, get(0) throws IndexOutOfBoundsException.
     */
    public Filter getSortFlagFilter() {
        List<Filter> showFilters = getShowedFilters();
        for (Filter filter : showFilters) {
            if (filter.getOrderFlag() > 0) {
                return filter;
            }
        }
        Filter filter = showFilters.get(0);
        filter.setOrderFlag(1);
        return filter;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Non-static inner class, so every Filter, including one made with the no-argument
     * constructor, needs an enclosing SalesHeader instance.
     */
    public class Filter {
        private int index;
        private String title;
        private boolean isShow;
        /**
         * Only whether it is above 0 matters in this class; getSortFlagFilter never compares
         * sizes.
         */
        private int orderFlag;
        private String sortType;

        public Filter() {
        }

        public Filter(int index, String title, boolean isShow, int orderFlag, String sortType) {
            this.index = index;
            this.title = title;
            this.isShow = isShow;
            this.orderFlag = orderFlag;
            this.sortType = sortType;
        }

        public int getIndex() {
            return index;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public String getSortType() {
            return sortType!= null?sortType:"";
        }

        public String getTitle() {
            return title;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
