/*
 * Routes list events from LotteryListActivity: pull-to-refresh goes to refreshList, load-more goes
 * to loadMoreList, plain view clicks are ignored, and an item click opens LotteryDetailsActivity
 * for the tapped issue.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.LotteryList;
import com.zentarex.common.util.log.Logger;
import com.zentarex.widget.LoadMoreFooterController;

class HorseLotteryListCallback implements ListViewCallback {
    final LotteryListActivity activity;
    HorseLotteryListCallback(LotteryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view, int actionId) {
        // Ignore.
    }
    
    @Override
    public void onRefresh() {
        activity.refreshList();
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreList();
    }

    @Override
    public void onItemClick(LoadMoreFooterController controller, View view, int position) {
        // The adapter is read at position - 1, so position 1 maps to the first adapter item. A
        // null item ends the click with nothing opened.
        LotteryList.LotteryByIssue lotteryByIssue = (LotteryList.LotteryByIssue) activity.lotteryListView.getAdapter().getItem(position - 1);
        if (lotteryByIssue == null) {
            return;
        }
        
        // For lotteries 113 and 001 the first item passes a flag instead of the drawn number.
        if ((activity.lotteryId.equals("113") || activity.lotteryId.equals("001")) && position == 1) {
            activity.startActivity(LotteryDetailsActivity.newIntent(activity, activity.lotteryId, lotteryByIssue.issue, activity.extraText, false, true));
            return;
        }

        Logger.debug("DEBUG", "mLotteryId = " + activity.lotteryId + ",lotteryByIssue.issue =" + lotteryByIssue.issue + ",lotteryByIssue.lotteryNumber=" + lotteryByIssue.lotteryNumber);
        // Every other row, and every row for other lottery ids, opens details through the
        // five-argument newIntent with false as its last value.
        activity.startActivity(LotteryDetailsActivity.newIntent(activity, activity.lotteryId, lotteryByIssue.issue, activity.extraText, false));
    }
}
