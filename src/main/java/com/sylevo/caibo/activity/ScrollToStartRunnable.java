package com.sylevo.caibo.activity;

/**
 * Runnable that scrolls the horizontal scroll view fully left. 17 is View.FOCUS_LEFT.
 */
class ScrollToStartRunnable implements Runnable {

    final NumLotteryActivity activity;

    ScrollToStartRunnable(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void run() {
        activity.horizontalScrollView.fullScroll(17);
    }
}
