package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Any click collapses the play panel.
 */
class NumLotteryClickListener2 implements View.OnClickListener {

    final NumLotteryActivity activity;

    NumLotteryClickListener2(NumLotteryActivity numlotteryactivity) {
        activity = numlotteryactivity;
    }

    @Override
    public void onClick(View view) {
        activity.collapseWanfaPanel();
    }
}
