/*
 * Click listener that forwards the four parameter strings stored on the CreditActivity, together
 * with its web view, to the static page-action callback.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class CreditSubmitClickListener implements View.OnClickListener {
    final CreditActivity activity;

    CreditSubmitClickListener(final CreditActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        // The callback is static and may be unset; in that case the click is ignored.
        if (CreditActivity.callback != null) {
            CreditActivity.callback.onPageAction(this.activity.webView, this.activity.firstParam, this.activity.secondParam,
                    this.activity.thirdParam, this.activity.fourthParam
                    );
        }
    }
}
