/*
 * Runs when a quaternary buy request calls back: it recomputes the activity's totals and refreshes
 * the list row at the listener's position, ignoring cmd and args.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class QuaternaryBuyCallback implements ActionCallback {
    final QuaternaryBuyClickListener listener;

    QuaternaryBuyCallback(QuaternaryBuyClickListener quaternaryBuyClickListener) {
        this.listener = quaternaryBuyClickListener;
    }

    @Override
    public void onAction(int cmd, Object... args) {
        this.listener.activity.refreshTotals();
        this.listener.activity.updateRow(this.listener.position);
    }
}
