/*
 * Confirmation dialog callback: button 0 starts the gesture-or-password check with the activity's
 * gestureState and false; other ids do nothing, and true is returned for all.
 */
package com.sylevo.cp365.ui.activity;

import com.zentarex.control.DialogCallback;

class ConfirmDialogListener implements DialogCallback {
    final JingcaiConfirmActivity activity;

    ConfirmDialogListener(JingcaiConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int id, Object... args) {

        if (id == 0) {

            activity.checkGestureOrPassword(activity.gestureState, false);
        }

        return true;
    }
}
