/*
 * Bridges list view callbacks to LotteryListActivity. Refresh and load-more are forwarded to the
 * activity, plain view clicks are ignored, and item clicks open LotteryDetailsActivity for the
 * tapped issue using the activity's lotteryId and extraText.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.LotteryList;
import com.zentarex.widget.LoadMoreFooterController;

class LotteryListEventHandler implements ListViewCallback {

    private final LotteryListActivity activity;

    LotteryListEventHandler(LotteryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshList();
    }

    @Override
    public void onClick(View view, int id) {
    }

    @Override
    public void onItemClick(LoadMoreFooterController listView, View view, int position) {
        // List positions are offset by one against the adapter, so position 1 reads adapter item
        // 0.
        LotteryList.LotteryByIssue lotteryByIssue = (LotteryList.LotteryByIssue) this.activity.adapter.getItem(position - 1);
        // A null item ends the click without any navigation.
        if (lotteryByIssue == null) {
            return;
        } else if ((this.activity.lotteryId.equals("113") || this.activity.lotteryId
                .equals("001")) && (position == 1)) {
			/* 跳转到最新一期 */
            Intent intent = LotteryDetailsActivity.newIntent(this.activity, this.activity.lotteryId, lotteryByIssue.issue,
                    this.activity.extraText, false, true);
            // Only for lottery ids "113" and "001", and only for the top row at position 1, is the
            // six-argument newIntent used with a trailing true. Every other case uses the
            // five-argument form.
            this.activity.startActivity(intent);
        } else {
            Intent intent = LotteryDetailsActivity.newIntent(this.activity, this.activity.lotteryId, lotteryByIssue.issue,
                    this.activity.extraText, false);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        this.activity.loadMoreList();
    }
}
