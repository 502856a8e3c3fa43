/*
 * Reads the rank header and footer heights and stores the header height. It sets the container's
 * minimum height to the sum of both, e.g. 120 plus 80 gives 200, and then sends handler message 2.
 */
package com.sylevo.caibo.activity;

class RankLayoutHeightRunnable implements Runnable {
    private final LotteryRankFiveActivity activity;

    RankLayoutHeightRunnable(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.rankHeaderHeight = this.activity.rankHeaderView.getHeight();
        this.activity.rankContainer.setMinimumHeight(this.activity.rankHeaderView.getHeight() + this.activity.rankFooterView.getHeight());
        this.activity.handler.sendEmptyMessage(2);
    }
}
