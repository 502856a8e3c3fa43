/*
 * Opens MoreItemsActivity for a logged-in user; anyone else is sent to LoginActivity first.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;

class MoreItemsClickListener implements View.OnClickListener {
    final MyLotteryActivity activity;

    MoreItemsClickListener(MyLotteryActivity lotteryActivity) {
        activity = lotteryActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isLogin()) {
            // The activity itself is the context here, while the other branch uses
            // activity.context.
            Intent browserNew = new Intent(activity, LoginActivity.class);
            activity.startActivity(browserNew);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity.context, MoreItemsActivity.class);
            activity.startActivity(intent);
        }
    }
}
