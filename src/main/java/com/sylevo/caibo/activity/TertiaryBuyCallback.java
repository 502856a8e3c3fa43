/*
 * Runs when a tertiary buy request calls back: it recomputes the activity's totals and refreshes
 * the list row at the listener's position, ignoring cmd and args.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class TertiaryBuyCallback implements ActionCallback {
    final TertiaryBuyClickListener listener;

    TertiaryBuyCallback(TertiaryBuyClickListener tertiaryBuyClickListener) {
        this.listener = tertiaryBuyClickListener;
    }

    @Override
    public void onAction(int cmd, Object... args) {
        this.listener.activity.refreshTotals();
        this.listener.activity.updateRow(this.listener.position);
    }
}
