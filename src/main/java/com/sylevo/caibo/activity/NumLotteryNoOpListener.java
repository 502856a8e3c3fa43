/*
 * Dialog callback whose handleAction ignores every action and parameter and returns true. The
 * activity field is unused.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NumLotteryNoOpListener implements DialogCallback {

    final NumLotteryActivity activity;

    NumLotteryNoOpListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public boolean handleAction(int i, Object... params) {
        return true;
    }
}
