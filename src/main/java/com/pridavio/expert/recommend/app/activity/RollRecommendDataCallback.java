/*
 * Applies one page of the match-recommendation reply to RollRecommendActivity. It ends the loading
 * state, records the page count and section sizes on the owner, merges the matches into
 * owner.matches and refreshes the adapter. totalCount is this reply's playing-match count and
 * lastCount its waiting-match count. RollRecommendItemClickListener relies on both to map list
 * positions, and totalPages bounds the scroll listener's paging.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.model.RollRecommendBean;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;

class RollRecommendDataCallback implements DataCallback<RollRecommendBean> {
    final RollRecommendActivity owner;

    RollRecommendDataCallback(RollRecommendActivity owner) {
        this.owner = owner;
    }

    public void handleRecommendData(RollRecommendBean rollRecommendObserver) {
        owner.closeLogoWaitDialog();
        owner.showLoading = false;
        owner.ptrFrameLayout.refreshComplete();// 下拉刷新结束
        owner.totalPages = rollRecommendObserver.getResult().getMatchesWaiting().getPageInfo().getTotalPage();
        owner.totalCount = rollRecommendObserver.getResult().getMatchesPlaying().size();
        owner.lastCount = rollRecommendObserver.getResult().getMatchesWaiting().getData().size();
        Logger.info("滚球推荐——playingSize = " + owner.totalCount + ",waitingSize = "
                + owner.lastCount + ",totalPage = " + owner.totalPages);
        // The adapter gets the playing-section size only on page 1, but it gets the waiting size
        // on every page.
        if (1 == owner.curPage) {
            owner.matchAdapter.setIngCount(owner.totalCount);
        }
        owner.matchAdapter.setBeforeCount(owner.lastCount);
        // Page 1 replaces the list, so a refresh or timer reload does not duplicate rows. Later
        // pages append playing matches first, then waiting ones.
        if (1 == owner.curPage && !owner.matches.isEmpty()) {
            owner.matches.clear();
        }
        if (owner.totalCount > 0) {
            owner.matches.addAll(rollRecommendObserver.getResult().getMatchesPlaying());
        }

        if (owner.lastCount > 0) {
            owner.matches.addAll(rollRecommendObserver.getResult().getMatchesWaiting().getData());
        }

        // When the merged list is empty, the refresh layout is hidden and the empty view is shown.
        if (owner.matches.size() == 0) {
            owner.ptrFrameLayout.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            owner.ptrFrameLayout.setVisibility(View.VISIBLE);
            owner.emptyLayout.setVisibility(View.GONE);
        }

        owner.matchAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the list is left as it was, and a failed next page is given back to the page
     * counter.
     */
    @Override
    public void onFailed() {
        if (owner.curPage > 1) {
            owner.curPage--;
        }
        owner.closeLogoWaitDialog();
        owner.ptrFrameLayout.refreshComplete();// 下拉刷新结束
    }

    @Override
    public void onSuccess(RollRecommendBean o) {
        RollRecommendBean rollRecommendObserver = (RollRecommendBean) o;
        handleRecommendData(rollRecommendObserver);
    }
}
