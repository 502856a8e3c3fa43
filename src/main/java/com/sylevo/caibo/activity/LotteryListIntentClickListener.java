/*
 * Click handler that asks LotteryListActivity to build an intent with buildIntent(true) and then
 * starts it from that same activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class LotteryListIntentClickListener implements View.OnClickListener {
    private final LotteryListActivity activity;

    LotteryListIntentClickListener(LotteryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = this.activity.buildIntent(true);
        this.activity.startActivity(intent);
    }
}
