/*
 * Triggers paging for a RecyclerView through a shared LoadMoreHelper. onScrolled stores the last
 * visible adapter position in the helper. When scrolling stops on the last item,
 * onScrollStateChanged sets the helper's hasMore flag, hides the retry text, shows the footer and
 * its progress view, and calls onLoadMore. While hasMore stays true the trigger does not fire
 * again.
 */
package com.sylevo.cp365.customview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final LoadMoreHelper footer;
    final OnLoadMoreListener loadMoreListener;

    LoadMoreScrollListener(LoadMoreHelper footer, OnLoadMoreListener listener) {
        this.footer = footer;
        this.loadMoreListener = listener;
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int childCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // The pre-decrement turns the item count into the last index. With 20 items,
        // --totalItemCount is 19, so a stored position of 19 fires. childCount > 0 keeps an empty
        // or not-yet-laid-out list from triggering.
        if (childCount > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && footer.pageIndex >= --totalItemCount
                && !footer.hasMore) {
            // Setting the flag first makes later idle events fail the !hasMore test, so the
            // listener is called at most once until the flag is reset.
            footer.hasMore = true;
            footer.retryText.setVisibility(View.INVISIBLE);
            footer.footerView.setVisibility(View.VISIBLE);
            footer.loadProgress.setVisibility(View.VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast means this listener works only with a LinearLayoutManager; any other layout
        // manager throws ClassCastException on the first scroll.
        footer.pageIndex = layoutManager.findLastVisibleItemPosition();
    }
}
