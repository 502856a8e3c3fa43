package com.zenbevio.secure.dialog;

import android.view.View;

/**
 * A foot button of MessageDialog: runs the caller's listener.
 */
class BrightButtonListener implements View.OnClickListener {

    final View.OnClickListener listener;

    BrightButtonListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
