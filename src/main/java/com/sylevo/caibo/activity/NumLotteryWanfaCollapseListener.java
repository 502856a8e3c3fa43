/*
 * Bridges any view click to collapseWanfaPanel on the NumLotteryActivity it was built with, so one
 * listener can serve several views.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Any click collapses the play panel.
 */
class NumLotteryWanfaCollapseListener implements View.OnClickListener {

    final NumLotteryActivity activity;

    NumLotteryWanfaCollapseListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void onClick(View view) {
        activity.collapseWanfaPanel();
    }
}
