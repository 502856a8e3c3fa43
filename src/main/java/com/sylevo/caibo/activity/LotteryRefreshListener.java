/*
 * Pull-to-refresh callback that marks the refresh as pull-triggered and asks the activity to
 * reload.
 */
package com.sylevo.caibo.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.cp365library.PullToRefreshBase;


class LotteryRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MyLotteryActivity activity;

    LotteryRefreshListener(MyLotteryActivity lotteryActivity) {
        activity = lotteryActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Set before refreshData, so the flag is already true while the reload runs.
        activity.isPullRefresh = true;
        activity.refreshData();
    }
}
