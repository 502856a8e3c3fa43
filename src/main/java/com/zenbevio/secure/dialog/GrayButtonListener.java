package com.zenbevio.secure.dialog;

import android.view.View;

/**
 * A foot button of MessageDialog: runs the caller's listener.
 */
class GrayButtonListener implements View.OnClickListener {

    final View.OnClickListener listener;

    GrayButtonListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
