/*
 * When a play type is picked, the panel is closed in the way the lottery id needs. The picked
 * item's string is then passed to handleMenuClick.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

class NumLotteryPlayListener implements SelectionListener {

    final NumLotteryActivity activity;

    NumLotteryPlayListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void onSelectionChanged(Object... params) {
        if (!activity.lotteryId.equals("013") && !activity.lotteryId.equals("012")
                && !activity.lotteryId.equals("018") && !activity.lotteryId.equals("019"))
            activity.collapseWanfaPanel();
        else
            activity.onWanfaExpanded();
        // params[0] must be a String, or the cast throws ClassCastException.
        String s = (String) params[0];
        activity.handleMenuClick(s);
    }
}
