/*
 * Handles any action from its dialog the same way: it clears passDialogShowing and refreshes the
 * pass options. For play type 16 only, it records in passOptionChecked whether the fourth item of
 * option group 1 is checked. It always returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

class RefreshFlagCallback implements DialogCallback {
    final JingcaiZuQiuNewAcitivity activity;

    RefreshFlagCallback(JingcaiZuQiuNewAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public boolean handleAction(int i, Object... objects) {
        activity.passDialogShowing = false;
        activity.refreshPassOptions();
        if (activity.getPlayType() == 16) {
            // The null and size checks stop get(3) from failing when group 1 has fewer than four
            // items; in that case the flag is set to false.
            if (activity.optionGroups.get(1).getItems() != null
                    && activity.optionGroups.get(1).getItems().size() > 3
                    && ((ControlItem) activity.optionGroups.get(1).getItems().get(3)).isChecked()) {
                activity.passOptionChecked = true;
            } else {
                activity.passOptionChecked = false;
            }
        }
        return false;
    }
}
