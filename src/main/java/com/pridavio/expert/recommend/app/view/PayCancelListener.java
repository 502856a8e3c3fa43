/*
 * Forwards a cancel tap to the pay dialog's callback. With no callback set, the tap does nothing,
 * and this listener never dismisses the dialog.
 */
package com.pridavio.expert.recommend.app.view;

import android.view.View;

class PayCancelListener implements View.OnClickListener {

    final PayDialog dialog ;

    PayCancelListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.callback) {
            dialog.callback.onCancel();
        }
    }
}
