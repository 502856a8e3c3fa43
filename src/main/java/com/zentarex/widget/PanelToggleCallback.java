/*
 * Lets the number-input helper flip ChaseDialog's expanded flag and slide the panel to match; the
 * key and values are ignored.
 */
package com.zentarex.widget;

import com.zentarex.common.callback.ActionCallback;

class PanelToggleCallback implements ActionCallback {
    final ChaseDialog dialog;

    PanelToggleCallback(ChaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction(int key, Object... values) {
        dialog.expanded = !dialog.expanded;
        dialog.animatePanel(dialog.expanded);
    }
}
