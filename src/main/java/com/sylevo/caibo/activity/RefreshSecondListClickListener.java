/*
 * Redraws the balls from the second slot list and then from the selection, and notifies
 * adapterSlot2.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RefreshSecondListClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    RefreshSecondListClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.updateBalls(this.activity.getSlotList2());
        this.activity.updateBalls(this.activity.getSelectedBalls());
        this.activity.adapterSlot2.notifyDataSetChanged();
        // In dan mode adapterSlot1 is refilled from the second selection list, so the first grid
        // follows changes made in the second.
        if (this.activity.isDanMode) {
            this.activity.adapterSlot1.setItems(this.activity.getSelectedList2());
            this.activity.adapterSlot1.notifyDataSetChanged();
        }
    }
}
