/*
 * Key listener for the other-login dialog on the register screen. On the back key it restores the
 * other-login layout and dismisses the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class RegisterBackKeyDismissListener implements android.content.DialogInterface.OnKeyListener {
    final RegisterAcitivity activity;

    RegisterBackKeyDismissListener(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                activity.otherLoginLayout.setVisibility(View.VISIBLE);
                activity.otherLoginDialog.dismiss();
                break;
        }
        // True is returned for every key, including keys other than back, so the dialog never
        // processes any key itself.
        return true;
    }
}
