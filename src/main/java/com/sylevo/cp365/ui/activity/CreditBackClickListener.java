/*
 * Click listener that sends each click it receives to the given CreditActivity's goBack method and
 * does nothing else.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class CreditBackClickListener implements View.OnClickListener {
    final CreditActivity activity;

    CreditBackClickListener(final CreditActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
