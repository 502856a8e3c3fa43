/*
 * Loads the next page of followed experts when a scroll comes to rest near the end of the list.
 * onScroll records in the activity's refreshing flag whether the end is reached, and
 * onScrollStateChanged acts on that flag once scrolling is idle. Paging stops when currentPage
 * passes scrollOffset, the page total from the last reply.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class MyAttentionScrollListener implements AbsListView.OnScrollListener {
    final MyAttentionActivity activity;

    MyAttentionScrollListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end counts as reached when the visible rows come within one of the total. For
        // example, with 20 rows and 5 visible starting at 14, 19 >= 19.
        if (totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount - 1) {
            activity.refreshing = true;
        } else {
            activity.refreshing = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && activity.refreshing) {
            // The page is incremented before the check, and MyAttentionDataCallback.onFailed steps
            // it back if the load fails. Past the last page, the footer is removed instead.
            activity.currentPage++;
            if (activity.currentPage <= activity.scrollOffset) {
                activity.setFootVisible(activity.listView, activity.footerView, true);
                activity.loadAttentionList(String.valueOf(activity.currentPage), activity.pageSize);
            } else {
                activity.removeFooter(activity.listView, activity.footerView);
            }
        }
    }
}
