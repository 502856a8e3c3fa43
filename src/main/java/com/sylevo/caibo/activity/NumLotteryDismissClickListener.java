/*
 * Click listener that only dismisses the activity's alert dialog, leaving the selection and panel
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class NumLotteryDismissClickListener implements View.OnClickListener {

    final NumLotteryActivity activity;

    NumLotteryDismissClickListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
    }
}
