/*
 * Shows the tab two items and then the current items, redraws tabFourAdapter's rows, and only
 * while showHistory is set reloads tabTwoAdapter with the tab two history and redraws it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 大乐透投注页面选项按钮监听器
 */
class BigLotteryTabTwoClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryTabTwoClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showItems(activity.getTabTwoItems());
        activity.showItems(activity.getCurrentItems());
        activity.tabFourAdapter.notifyDataSetChanged();
        if (activity.showHistory) {
            activity.tabTwoAdapter.setItems(activity.getTabTwoHistory());
            activity.tabTwoAdapter.notifyDataSetChanged();
        }
    }

}
