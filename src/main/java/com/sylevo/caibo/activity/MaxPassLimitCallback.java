/*
 * Dialog callback keyed on the action code. Action 1 resets the pass type to 0. Action 3 is
 * refused with a toast, returning false, when more than five pass types are selected. Every other
 * case returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class MaxPassLimitCallback implements DialogCallback {
    final JingcaiZuQiuNewAcitivity activity;

    MaxPassLimitCallback(JingcaiZuQiuNewAcitivity acitivity) {
        activity = acitivity;
    }

    @Override
    public boolean handleAction(int i, Object... objects) {
        if (i == 1) {
            activity.resetPassType(0);
        } else if (i == 3) {
            if (activity.getSelectedPassCount() > 5) {
                activity.showToast("最多只能选择5个串法");
                return false;
            }
        }
        return true;
    }
}
