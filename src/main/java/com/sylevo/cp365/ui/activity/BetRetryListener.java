/*
 * Dialog callback that resubmits the stored order message with the activity's default tag when
 * button 0 is chosen; every id returns true.
 */
package com.sylevo.cp365.ui.activity;

import com.zentarex.control.DialogCallback;

class BetRetryListener implements DialogCallback {
    final JingcaiConfirmActivity activity;
    final String message;

    BetRetryListener(JingcaiConfirmActivity parent, String message){
        this.activity = parent;
        this.message = message;
    }

    @Override
    public boolean handleAction(int id, Object... args) {

        if (id == 0) {
            activity.placeOrder(message, activity.getDefaultTag());
        }

        return true;
    }
}
