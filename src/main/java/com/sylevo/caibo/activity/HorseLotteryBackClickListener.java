package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class HorseLotteryBackClickListener implements View.OnClickListener {
    final HorseLotteryListActivity activity;
    HorseLotteryBackClickListener(HorseLotteryListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // With backToKaiJiang set, back opens KaiJiangActivity with these two extras instead of
        // finishing. Otherwise the activity just closes.
        if (activity.backToKaiJiang) {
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
