/*
 * Forwards a confirm tap to the pay dialog's callback. If no callback was set, it shows a toast
 * reporting the missing callback instead, and it never dismisses the dialog.
 */
package com.pridavio.expert.recommend.app.view;

import android.view.View;

import com.pridavio.expert.recommend.app.util.ToastUtils;

class PayConfirmListener implements View.OnClickListener {
    final PayDialog dialog;

    PayConfirmListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog.callback) {
            dialog.callback.onConfirm();
        } else {
            ToastUtils.show(dialog.context, "mCallBack为null");
        }
    }
}
