/*
 * Records the height of ChaseDialog's input panel once it has been laid out; this height is the
 * slide distance.
 */
package com.zentarex.widget;

class PanelHeightRunnable implements Runnable {
    final ChaseDialog dialog;

    PanelHeightRunnable(ChaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.panelHeight = dialog.inputPanel.getHeight();
    }
}
