/*
 * Redraws the balls from the fourth slot list and then from the current selection, so the
 * selection is applied last. It then notifies adapterSlot4 to redraw.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class RefreshFourthListClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    RefreshFourthListClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.updateBalls(this.activity.getSlotList4());
        this.activity.updateBalls(this.activity.getSelectedBalls());
        this.activity.adapterSlot4.notifyDataSetChanged();
    }
}
