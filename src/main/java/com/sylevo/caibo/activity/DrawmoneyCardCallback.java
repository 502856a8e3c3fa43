/*
 * Dialog callback for the add-card screen. It does nothing for any action and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class DrawmoneyCardCallback implements DialogCallback {
    final AddDrawmoneyCardActivity activity;

    DrawmoneyCardCallback(AddDrawmoneyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int action, Object... datas) {
        return true;
    }
}
