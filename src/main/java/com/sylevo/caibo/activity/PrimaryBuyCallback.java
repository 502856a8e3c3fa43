/*
 * Runs when a primary buy request calls back: it recomputes the activity's totals and refreshes
 * the list row at the listener's position, ignoring cmd and args.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class PrimaryBuyCallback implements ActionCallback {
    final PrimaryBuyClickListener listener;

    PrimaryBuyCallback(PrimaryBuyClickListener primaryBuyClickListener) {
        this.listener = primaryBuyClickListener;
    }

    @Override
    public void onAction(int cmd, Object... args) {
        this.listener.activity.refreshTotals();
        this.listener.activity.updateRow(this.listener.position);
    }
}
