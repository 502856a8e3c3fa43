/*
 * Loads further pages of RollRecommendActivity when the user stops scrolling near the end of the
 * list, as long as curPage stays within totalPages.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.AbsListView;

class RollRecommendScrollListener implements AbsListView.OnScrollListener {
    final RollRecommendActivity owner;

    RollRecommendScrollListener(RollRecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // "Near the end" means the visible rows reach the second-to-last item. For example, first
        // 10, visible 8 and total 19 gives 18 >= 18.
        owner.isRefreshing = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && owner.isRefreshing) {
            // curPage advances before the bound check. If that load fails, the data callback's
            // onFailed steps it back.
            owner.curPage++;
            if (owner.curPage <= owner.totalPages) {
                owner.setFootVisible(owner.listView, owner.footerView, true);
                owner.loadMatches(); // 加载下一页
            } else {
                owner.removeFooter(owner.listView, owner.footerView);
            }
        }
    }
}
