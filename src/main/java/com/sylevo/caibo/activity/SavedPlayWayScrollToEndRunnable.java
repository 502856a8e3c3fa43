/*
 * When run, scrolls the activity's horizontal scroll view fully to its right end, as a Runnable
 * that can be posted to a view or handler.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SavedPlayWayScrollToEndRunnable implements Runnable {

    final NumLotteryActivity activity;

    SavedPlayWayScrollToEndRunnable(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void run() {
        activity.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
