/*
 * Shows the second group's items and notifies secondColumnAdapter so that column redraws. It then
 * shows the selected items again, so the selection is what ends up shown last.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SevenStartSecondListClickListener implements View.OnClickListener {
    private final LotterySevenStartActivity activity;

    SevenStartSecondListClickListener(LotterySevenStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showItems(this.activity.secondGroupItems());
        this.activity.secondColumnAdapter.notifyDataSetChanged();
        this.activity.showItems(this.activity.selectedItems());
    }
}
