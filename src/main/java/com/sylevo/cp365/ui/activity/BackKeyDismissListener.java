/*
 * Key listener for the other-login dialog: on the back key it makes the other-login layout visible
 * again and dismisses the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    final LoginActivity activity;

    BackKeyDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // The switch reads the event's key code rather than the keyCode parameter, and true is
        // returned for every key, so the dialog consumes all key events, not only back.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK: {
                activity.otherLoginLayout.setVisibility(View.VISIBLE);
                activity.otherLoginDialog.dismiss();
            }
            break;
            default:
                break;
        }
        return true;
    }
}
