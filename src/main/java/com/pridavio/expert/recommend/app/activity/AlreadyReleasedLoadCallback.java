/*
 * Receives one page of released-plan history for an AlreadyReleasedFigrue screen and merges it
 * into that activity's list. Page 1 replaces the list and later pages append. An empty page drops
 * the list footer, and success or failure both end the pull-to-refresh animation.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.AlreadyFigureHis;
import com.pridavio.expert.recommend.app.util.Logger;

class AlreadyReleasedLoadCallback implements DataCallback<AlreadyFigureHis> {

    final AlreadyReleasedFigrue activity;
    final String pageNumber;

    AlreadyReleasedLoadCallback(AlreadyReleasedFigrue activity, String pageNumber) {
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    public void handleHistory(AlreadyFigureHis his) {
        Logger.info("数字彩已发方案 历史-->size = " + his.getResult().getData().size());
        // The server's total page count is stored before the data checks, so it is updated even
        // when this page is empty.
        activity.resultCount = his.getResult().getPageInfo().getTotalPage();
        activity.hisPtrFrame.refreshComplete();
        if (his.getResult().getData().size() == 0) {
            activity.removeFooter(activity.hisListView, activity.footAdapter);
        }

        // pageNumber must parse as an integer. "1" clears the old rows first so a refresh replaces
        // them, while "2" keeps them and appends.
        if (Integer.parseInt(pageNumber) == 1) {
            activity.hisList.clear();
        }
        activity.hisList.addAll(his.getResult().getData());
        activity.hisAdapter.notifyDataSetChanged();

        // All three empty-state views are hidden, then the text is shown again only when the
        // merged list is empty, not merely this page.
        activity.haveRestButton.setVisibility(View.GONE);
        activity.emptyImage.setVisibility(View.GONE);
        activity.noHistoryTv.setVisibility(View.GONE);

        if (activity.hisList.size() == 0) {
            activity.noHistoryTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(AlreadyFigureHis data) {
        handleHistory((AlreadyFigureHis) data);
    }

    /**
     * On failure the list is left as it was.
     */
    @Override
    public void onFailed() {
        activity.hisPtrFrame.refreshComplete();
    }
}
