/*
 * Shows the first group's items and notifies firstColumnAdapter so that column redraws. It then
 * shows the selected items again, so the selection is what ends up shown last.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SevenStartFirstListClickListener implements View.OnClickListener {
    private final LotterySevenStartActivity activity;

    SevenStartFirstListClickListener(LotterySevenStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showItems(this.activity.firstGroupItems());
        this.activity.firstColumnAdapter.notifyDataSetChanged();
        this.activity.showItems(this.activity.selectedItems());
    }
}
