/*
 * Closes the AlipayActivity's explainDialog when the view this listener is attached to is clicked;
 * the dialog field must already be set.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 支付宝页面弹窗关闭监听器
 */
class AlipayDismissClickListener implements View.OnClickListener {

    final AlipayActivity activity;

    AlipayDismissClickListener(AlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.explainDialog.dismiss();
    }
}
