package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class HorseLotteryBackClickListener implements View.OnClickListener {
    final LotteryListActivity activity;
    HorseLotteryBackClickListener(LotteryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // With backToHome set, back opens KaiJiangActivity with these two extras instead of
        // finishing. Otherwise the activity just closes.
        if (activity.backToHome) {
            Intent intent = new Intent(activity, KaiJiangActivity.class);
            intent.putExtra("backtohome", false);
            intent.putExtra("justleftbacktohome", true);
            activity.startActivity(intent);
        }
        else {
            activity.finish();
        }
    }
}
