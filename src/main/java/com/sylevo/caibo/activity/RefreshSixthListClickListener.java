/*
 * Redraws the balls from the sixth slot list and then from the current selection, so the selection
 * is applied last. It then notifies adapterSlot6 to redraw.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RefreshSixthListClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    RefreshSixthListClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.updateBalls(this.activity.getSlotList6());
        this.activity.updateBalls(this.activity.getSelectedBalls());
        this.activity.adapterSlot6.notifyDataSetChanged();
    }
}
