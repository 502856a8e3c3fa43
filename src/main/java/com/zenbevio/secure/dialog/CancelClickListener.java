/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked.
 */
package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
