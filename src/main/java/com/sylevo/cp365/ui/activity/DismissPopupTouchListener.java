/*
 * Touch listener on the register screen that closes the username suggestion popup when it is
 * showing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
    final RegisterAcitivity activity;

    DismissPopupTouchListener(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.usernameTipPopup != null && activity.usernameTipPopup.isShowing()) {
            activity.usernameTipPopup.dismiss();
            // Clearing the field lets later touches skip the check until a new popup is built.
            activity.usernameTipPopup = null;
        }

        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
