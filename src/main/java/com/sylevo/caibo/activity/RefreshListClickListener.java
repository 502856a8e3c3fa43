/*
 * Redraws the balls from the first slot list and then from the selection, and notifies
 * adapterSlot1.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RefreshListClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    RefreshListClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.updateBalls(this.activity.getSlotList1());
        this.activity.updateBalls(this.activity.getSelectedBalls());
        this.activity.adapterSlot1.notifyDataSetChanged();
        // In dan mode adapterSlot2 is refilled from the first selection list, so the second grid
        // follows changes made in the first.
        if (this.activity.isDanMode) {
            this.activity.adapterSlot2.setItems(this.activity.getSelectedList1());
            this.activity.adapterSlot2.notifyDataSetChanged();
        }
    }
}
