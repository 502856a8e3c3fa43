/*
 * Dialog callback that reacts to no action. The activity reference it keeps is never read in this
 * class.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NumLotteryNoOpEventListener implements DialogCallback {

    final NumLotteryActivity activity;

    NumLotteryNoOpEventListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    /**
     * 空实现，直接返回 true
     */
    @Override
    public boolean handleAction(int i, Object... params) {
        return true;
    }
}
