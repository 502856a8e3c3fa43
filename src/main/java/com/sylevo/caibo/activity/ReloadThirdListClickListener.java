/*
 * Shows the third group's items and notifies adapterThird so that list redraws. It then shows the
 * selected items again, so the selection is what is shown last.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ReloadThirdListClickListener implements View.OnClickListener {
    private final LotteryRankFiveActivity activity;

    ReloadThirdListClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showItems(this.activity.thirdGroupItems());
        this.activity.adapterThird.notifyDataSetChanged();
        this.activity.showItems(this.activity.selectedItems());
    }
}
