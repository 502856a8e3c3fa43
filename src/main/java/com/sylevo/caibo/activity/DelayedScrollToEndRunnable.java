/*
 * When run, scrolls the activity's horizontal scroll view fully to the right, bringing its last
 * content into view.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DelayedScrollToEndRunnable implements Runnable {

    final NumLotteryActivity activity;

    DelayedScrollToEndRunnable(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void run() {
        activity.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
