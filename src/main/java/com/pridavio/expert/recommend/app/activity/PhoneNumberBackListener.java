/*
 * Closes the phone number screen when its back control is clicked.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class PhoneNumberBackListener implements View.OnClickListener {
    final PhoneNumberActivity activity;

    PhoneNumberBackListener(PhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
