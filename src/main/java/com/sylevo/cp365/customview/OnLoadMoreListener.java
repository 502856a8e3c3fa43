package com.sylevo.cp365.customview;

/**
 * Callbacks from the list footer: one for fetching more, one for retrying.
 */
public interface OnLoadMoreListener {

    /**
     * This function will be called when load more is triggered
     */
    void onLoadMore();

    /**
     * This function will be called when retry is triggered
     */
    void onRetry();
}
