/*
 * Click handler that first hides the share menu on the details activity and then switches it to
 * tab "0", in that order.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class HideAndSelectTabZeroListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    HideAndSelectTabZeroListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hideShareMenu();
        this.activity.switchTab("0");
    }
}
