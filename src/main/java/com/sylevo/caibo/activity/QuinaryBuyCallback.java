/*
 * Runs when a quinary buy request calls back: it recomputes the activity's totals and refreshes
 * the list row at the listener's position, ignoring cmd and args.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class QuinaryBuyCallback implements ActionCallback {
    final QuinaryBuyClickListener listener;

    QuinaryBuyCallback(QuinaryBuyClickListener quinaryBuyClickListener) {
        this.listener = quinaryBuyClickListener;
    }

    @Override
    public void onAction(int cmd, Object... args) {
        this.listener.activity.refreshTotals();
        this.listener.activity.updateRow(this.listener.position);
    }
}
