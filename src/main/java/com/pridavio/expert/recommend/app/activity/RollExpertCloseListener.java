/*
 * Click listener that finishes the RollExpertActivity it was built with, closing that screen from
 * whatever view it is set on.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class RollExpertCloseListener implements View.OnClickListener {

    final RollExpertActivity activity;

    RollExpertCloseListener(RollExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
