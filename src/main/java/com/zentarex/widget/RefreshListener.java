/*
 * Handles a pull-to-refresh gesture for the controller: when refresh is off the pull is ended at
 * once; otherwise the header's last-updated label is set to the current date and time and the
 * callback fetches new data.
 */
package com.zentarex.widget;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final LoadMoreFooterController owner;

    RefreshListener(LoadMoreFooterController owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!owner.refreshEnabled) {
            refreshView.onRefreshComplete();
            return;
        }
        String label = DateUtils.formatDateTime(owner.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // There is no null check here, so the callback must be set while refresh is enabled.
        owner.listener.onRefresh();
    }

}
