/*
 * Action callback for the code-checking screen whose onAction does nothing, so any action sent to
 * it is dropped.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class EmptyCallback implements ActionCallback {
    final FindPassWordChecking activity;

    EmptyCallback(FindPassWordChecking activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int nAction, Object... data) {
    }
}
