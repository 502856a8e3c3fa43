/*
 * Click handler that only dismisses the Alipay activity's coupon dialog and changes no other
 * state.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class AlipayCancelListener implements View.OnClickListener {
    final AlipayActivity activity;

    AlipayCancelListener(AlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.couponDialog.dismiss();
    }
}
