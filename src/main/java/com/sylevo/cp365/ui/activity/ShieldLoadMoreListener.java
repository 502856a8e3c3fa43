/*
 * Pager callbacks for the shield merchant list. Retry restarts from page 1 as a refresh, and
 * load-more fetches the next page.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.OnLoadMoreListener;

class ShieldLoadMoreListener implements OnLoadMoreListener {
    final ShieldMerchantActivity activity;

    ShieldLoadMoreListener(ShieldMerchantActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRetry() {
        // The page is reset before the refresh request, which uses this counter.
        activity.pageNumber = 1;
        activity.loadMerchants(true);
    }

    @Override
    public void onLoadMore() {
        activity.loadMerchants(false);
    }
}
