/*
 * Shows the tab three items and then the current items, redraws tabOneAdapter's rows, and only
 * while showHistory is set reloads tabThreeAdapter with the tab three history and redraws it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 大乐透投注页面选项按钮监听器
 */
class BigLotteryTabThreeClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryTabThreeClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showItems(activity.getTabThreeItems());
        activity.showItems(activity.getCurrentItems());
        activity.tabOneAdapter.notifyDataSetChanged();
        if (activity.showHistory) {
            activity.tabThreeAdapter.setItems(activity.getTabThreeHistory());
            activity.tabThreeAdapter.notifyDataSetChanged();
        }
    }
}
