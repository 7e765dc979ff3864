/*
 * Shows a paged sales list with pull-to-refresh and load-more. Both gestures and the header's
 * refresh go through loadSales, which fetches one page with the header's sort settings and hands
 * the rows to the adapter. One SalesHeader instance is shared by the header view and the adapter,
 * so a filter change only needs a redraw. currentPage advances only after a page loads.
 */
package com.obvavel.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenlavel.android.net.ApiListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obvavel.R;
import com.obvavel.adapter.SalesAdapter;
import com.obvavel.api.aftersale.SalesTaskApi;
import com.obvavel.api.data.SalesData;
import com.obvavel.bean.SalesHeader;
import com.obvavel.util.StringUtils;
import com.obvavel.view.SalesHeaderView;

public class MainSalesFragment extends BaseFragment
    implements XRecyclerView.LoadingListener, SalesHeaderView.SalesHeaderListener {

  SalesHeaderView mHeaderView;
  XRecyclerView mRecycleView;

  private SalesAdapter adapter;
  private SalesHeader salesHeader = new SalesHeader();
  /**
   * Last page loaded successfully; load-more asks for the one after it.
   */
  private int currentPage = 1;

  private SalesTaskApi salesApi = new SalesTaskApi();

  private void loadSales(final int page) {
    // Page 1 means a fresh list, so old rows are cleared before the request; the adapter is null
    // until initViews has run.
    if (adapter != null && page == 1) {
      adapter.clear();
    }

    showProgress();
    SalesHeader.Filter sortFlagFilter = salesHeader.getSortFlagFilter();
    // Order flag 2 maps to desc and any other value to asc.
    salesApi.loadSalesData(page, salesHeader.getPageType(),
        sortFlagFilter.getOrderFlag() == 2 ? "desc" : "asc", sortFlagFilter.getSortType(),
        new ApiListener() {
          @Override public void onSuccess(Object o) {
            SalesData salesData = (SalesData) o;

            MainSalesFragment.this.currentPage = page;
            adapter.setClues(page == 1, salesData.getClue());

            if (mRecycleView != null) {
              // Stops load-more at the last page: with 3 total pages, loading page 3 disables it,
              // and onRefresh2 turns it back on.
              if (currentPage >= salesData.getTotalPage()) {
                mRecycleView.setLoadingMoreEnabled(false);
              }

              // One callback serves both refresh and load-more, so both indicators are completed.
              mRecycleView.refreshComplete();
              mRecycleView.loadMoreComplete();
            }
            dismissProgress();
          }

          @Override public void onError(String err, String message, Throwable t) {
            if (!StringUtils.isEmpty(message)) {
              showToast(message);
            }

            // currentPage is left unchanged on failure, so the next load-more retries the same
            // page.
            if (mRecycleView != null) {
              mRecycleView.reset();
            }

            dismissProgress();
          }
        });
  }

  public static MainSalesFragment newInstance() {
    return new MainSalesFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_main_sales;
  }

  @Override protected void initViews(View root) {
    mHeaderView.setData(salesHeader, this);

    mRecycleView.setLayoutManager(new LinearLayoutManager(context));
    mRecycleView.setPullRefreshEnabled(true);
    mRecycleView.setLoadingMoreEnabled(true);
    mRecycleView.setLoadingListener(this);

    adapter = new SalesAdapter(context, salesHeader);
    mRecycleView.setAdapter(adapter);
  }

  @Override protected void loadData() {

  }

  @Override public void onRefresh2() {
    mRecycleView.setLoadingMoreEnabled(true);
    loadSales(1);
  }

  @Override public void onFilterChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override public void onBack() {
    getActivity().finish();
  }

  @Override public void onLoadMore() {
    loadSales(currentPage + 1);
  }

  @Override public void onRefresh() {
    onRefresh2();
  }
}
