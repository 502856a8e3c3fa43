/*
 * Dialog callback given to PKBetHandler's message dialog; whatever the action id or parameters, it
 * returns true and does nothing else.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class DialogConfirmCallback implements DialogCallback {
    final PKBetHandler handler;

    DialogConfirmCallback(PKBetHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean handleAction(int action, Object... params) {
        return true;
    }
}
