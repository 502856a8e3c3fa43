/*
 * Closes the activity's explainDialog on click. The field must be set before the view can be
 * clicked, or dismiss throws NullPointerException.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentDiyicaiCardDismissListener implements View.OnClickListener {
    final PaymentByDiyicaiCardActivity activity;

    PaymentDiyicaiCardDismissListener(PaymentByDiyicaiCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.explainDialog.dismiss();
    }
}
