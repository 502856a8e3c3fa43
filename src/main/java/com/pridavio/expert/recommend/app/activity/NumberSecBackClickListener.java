/*
 * Finishes ReleaseNumberSecActivity when the attached view is clicked, so this click acts as the
 * screen's back control.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class NumberSecBackClickListener implements View.OnClickListener {
    final ReleaseNumberSecActivity activity;

    NumberSecBackClickListener(ReleaseNumberSecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
