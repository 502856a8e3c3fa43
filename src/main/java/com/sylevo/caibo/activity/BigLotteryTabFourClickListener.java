/*
 * Shows the tab four items and then the current items, redraws tabTwoAdapter's rows, and only
 * while showHistory is set reloads tabFourAdapter with the tab four history and redraws it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 大乐透投注页面选项按钮监听器
 */
class BigLotteryTabFourClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryTabFourClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showItems(activity.getTabFourItems());
        activity.showItems(activity.getCurrentItems());
        activity.tabTwoAdapter.notifyDataSetChanged();
        if (activity.showHistory) {
            activity.tabFourAdapter.setItems(activity.getTabFourHistory());
            activity.tabFourAdapter.notifyDataSetChanged();
        }
    }
}
