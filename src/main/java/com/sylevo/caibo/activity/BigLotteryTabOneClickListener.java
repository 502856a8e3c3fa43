/*
 * Shows the tab one items and then the current items, redraws tabThreeAdapter's rows, and only
 * while showHistory is set reloads tabOneAdapter with the tab one history and redraws it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 大乐透投注页面选项按钮监听器
 */
class BigLotteryTabOneClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryTabOneClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showItems(activity.getTabOneItems());
        activity.showItems(activity.getCurrentItems());
        activity.tabThreeAdapter.notifyDataSetChanged();
        if (activity.showHistory) {
            activity.tabOneAdapter.setItems(activity.getTabOneHistory());
            activity.tabOneAdapter.notifyDataSetChanged();
        }
    }
}
