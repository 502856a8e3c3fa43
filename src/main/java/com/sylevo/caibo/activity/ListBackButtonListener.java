/*
 * Back button handler for the lottery list. When the activity's backToHome flag is set, it starts
 * KaiJiangActivity with backtohome false and justleftbacktohome true. Otherwise it only finishes
 * the current activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class ListBackButtonListener implements View.OnClickListener {
    private final LotteryListActivity activity;

    ListBackButtonListener(LotteryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.backToHome) {
            Intent backIntent = new Intent(this.activity, KaiJiangActivity.class);
            backIntent.putExtra("backtohome", false);
            backIntent.putExtra("justleftbacktohome", true);
            this.activity.startActivity(backIntent);
        } else {
            this.activity.finish();
        }
    }
}
