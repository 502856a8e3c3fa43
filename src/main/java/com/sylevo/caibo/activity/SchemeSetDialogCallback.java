/*
 * Receives actions from the dialog's TapeEditView. Only action 105 is handled: its first argument,
 * a String, becomes the dialog's expertCode. Other ids are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class SchemeSetDialogCallback implements ActionCallback {
    final SchemeSetDialog dialog;

    SchemeSetDialogCallback(SchemeSetDialog dialog) {
        this.dialog = dialog;
    }
    public void onAction(int actionId, Object... objs) {
        switch (actionId) {
            case 105:
                dialog.expertCode = (String) objs[0];
                break;
        }
    }
}
