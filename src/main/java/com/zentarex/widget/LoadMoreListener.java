/*
 * On each last-row event, loads more only while auto-load is on and the latest setHasMore call
 * reported more data.
 */
package com.zentarex.widget;

class LoadMoreListener implements com.handmark.pulltorefresh.cp365library.PullToRefreshBase.OnLastItemVisibleListener {

    final LoadMoreFooterController owner;

    LoadMoreListener(LoadMoreFooterController owner) {
        this.owner = owner;
    }

    @Override
    public void onLastItemVisible() {
        if (owner.autoLoadEnabled && owner.hasMore) {
            owner.loadMore();
        }
    }

}
