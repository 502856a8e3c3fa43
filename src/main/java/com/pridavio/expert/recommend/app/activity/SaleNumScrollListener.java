/*
 * Requests the next page of sales detail when scrolling stops near the end of the list, as long as
 * curPage stays within owner.pageIndex, the total page count.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class SaleNumScrollListener implements AbsListView.OnScrollListener {
    final SaleNumActivity owner;

    SaleNumScrollListener(SaleNumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // This is true once the visible rows reach the second-to-last item. For example, first 0,
        // visible 9 and total 10 gives 9 >= 9.
        owner.isRefreshing = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && owner.isRefreshing) {
            // curPage advances before the check. SaleNumDetailCallback.onFailed steps it back if
            // that page fails.
            owner.curPage++;
            if (owner.curPage <= owner.pageIndex) {
                owner.loadMonthDetail(owner.expertName, owner.selectedYear.substring(0, 4),
                        owner.selectedMonth.substring(0, 2), owner.curPage + "", owner.pageSize);
            }
        }
    }
}
