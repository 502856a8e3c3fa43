/*
 * Records the header height and sets the content view's minimum height to header plus scroll view
 * height (120 + 800 = 920), then sends empty message 2 to the activity's handler; getHeight is 0
 * before layout, so real sizes need a laid-out screen.
 */
package com.sylevo.caibo.activity;

/**
 * 大乐透投注界面计算高度任务
 */
class BigLotteryHeightTask implements Runnable {

    final GCBigLotteryActivity activity;

    BigLotteryHeightTask(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerHeight = activity.headerView.getHeight();
        activity.contentView.setMinimumHeight(activity.headerView.getHeight() + activity.scrollView.getHeight());
        activity.messageHandler.sendEmptyMessage(2);
    }

}
