/*
 * Triggers `activity.loadMore` whenever the list is scrolled to its end.
 */
package com.sylevo.caibo.activity;

import android.widget.AbsListView;

class GenDanUserScrollListener implements AbsListView.OnScrollListener {
    final GenDanUserListActivity activity;
    
    GenDanUserScrollListener(GenDanUserListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The check holds once the last visible row reaches the total, for example first 10 plus 5
        // visible against 15 total. It also holds for an empty list (0 + 0 >= 0) and on each
        // further scroll callback at the end, so `loadMore` can be called repeatedly.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
