/*
 * Copies the chase check box's state into the owning ChaseDialog's chaseEnabled flag, which the OK
 * button later sends to the callback.
 */
package com.zentarex.widget;

import android.widget.CompoundButton;

class ChaseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChaseDialog dialog;

    ChaseCheckListener(ChaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.chaseEnabled = isChecked;
    }
}
