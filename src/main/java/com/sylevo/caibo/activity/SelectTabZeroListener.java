/*
 * Click handler that switches the details activity to tab "0" without first hiding the share menu.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SelectTabZeroListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    SelectTabZeroListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.switchTab("0");
    }
}
