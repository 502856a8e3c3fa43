package com.zentarex.widget;

class LoadMoreListener implements com.handmark.pulltorefresh.cp365library.k {

    final LoadMoreFooterController owner;

    LoadMoreListener(LoadMoreFooterController owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Auto-load needs both flags; loadMore itself still rejects overlapping requests.
        if (owner.autoLoadEnabled && owner.hasMore) {
            owner.loadMore();
        }
    }

}
