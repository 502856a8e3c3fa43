/*
 * Dialog callback that acts only on action 0, opening the activity's confirm intent. With
 * isChaodan or isLuck set, it starts the intent and finishes this screen. Otherwise it starts the
 * intent for a result with request code 50.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NumLotteryResultListener implements DialogCallback {

    final NumLotteryActivity activity;

    NumLotteryResultListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public boolean handleAction(int i, Object... params) {
        if (i == 0)
            if (activity.isChaodan || activity.isLuck) {
                activity.startActivity(activity.buildConfirmIntent());
                activity.finish();
            } else {
                activity.startActivityForResult(activity.buildConfirmIntent(), 50);
            }
        return true;
    }
}
