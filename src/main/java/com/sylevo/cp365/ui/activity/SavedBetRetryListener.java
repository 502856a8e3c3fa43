/*
 * Dialog callback that, on button 0, resubmits the order message with activity.nextTag() instead
 * of the default tag that BetRetryListener uses; all ids return true.
 */
package com.sylevo.cp365.ui.activity;

import com.zentarex.control.DialogCallback;

class SavedBetRetryListener implements DialogCallback {
    final JingcaiConfirmActivity activity;
    final String message;

    SavedBetRetryListener(JingcaiConfirmActivity parent, String message){
        this.activity = parent;
        this.message = message;
    }

    @Override
    public boolean handleAction(int id, Object... args) {

        if (id == 0) {
            activity.placeOrder(message, activity.nextTag());
        }

        return true;
    }
}
