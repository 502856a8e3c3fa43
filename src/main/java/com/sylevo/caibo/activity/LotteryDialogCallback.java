/*
 * Dialog callback for MyLotteryActivity that accepts every action and ignores it.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class LotteryDialogCallback implements DialogCallback {
    final MyLotteryActivity activity;

    LotteryDialogCallback(MyLotteryActivity lotteryActivity) {
        activity = lotteryActivity;
    }

    @Override
    public boolean handleAction(int action, Object... params) {
        // Returns true for any action without using action or params.
        return true;
    }
}
