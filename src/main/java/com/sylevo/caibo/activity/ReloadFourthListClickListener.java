/*
 * Shows the fourth group's items and notifies adapterFourth so that list redraws. It then shows
 * the selected items again, so the selection is what ends up shown last.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ReloadFourthListClickListener implements View.OnClickListener {
    private final LotteryRankFiveActivity activity;

    ReloadFourthListClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showItems(this.activity.fourthGroupItems());
        this.activity.adapterFourth.notifyDataSetChanged();
        this.activity.showItems(this.activity.selectedItems());
    }
}
