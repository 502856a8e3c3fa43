/*
 * Click listener that finishes the RollBoughtActivity it was built with, closing that screen from
 * whatever view it is set on.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;

class RollBoughtCloseListener implements View.OnClickListener {

    final RollBoughtActivity activity;

    RollBoughtCloseListener(RollBoughtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
