/*
 * Drives load-more paging for the expert list. Scrolling marks when the bottom is near, and when
 * scrolling stops there the next page is requested with the footer shown.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class RollExpertScrollListener implements AbsListView.OnScrollListener {
    final RollExpertActivity activity;

    RollExpertScrollListener(RollExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible row reaches the second-to-last item. For example, rows 10 to
        // 19 of 20 give 10 + 10 >= 19.
        activity.isRefreshing = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.isRefreshing) {
            // curPage is raised before the range check. Past totalPages the footer is removed and
            // the counter stays raised. A failed load gives the page back in
            // RollExpertListCallback.
            activity.curPage++;
            if (activity.curPage <= activity.totalPages) {
                activity.setFootVisible(activity.listView, activity.footerView, true);
                activity.loadExperts();
            } else {
                activity.removeFooter(activity.listView, activity.footerView);
            }
        }
    }
}
