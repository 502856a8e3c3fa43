/*
 * Loads more data for the current filter whenever the list is scrolled to its end.
 */
package com.sylevo.caibo.activity;

import android.widget.AbsListView;

class GuoGuanTongJiScrollListener implements AbsListView.OnScrollListener {
    final GuoGuanTongJiActivity activity;
    
    GuoGuanTongJiScrollListener(GuoGuanTongJiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The condition also holds for an empty list (0 + 0 >= 0) and on every scroll callback
        // while at the end, so `loadData` can be called repeatedly.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadData(activity.currentFilter);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
