package com.sylevo.caibo.activity;

/**
 * Runnable that scrolls the activity's horizontal scroll view fully right. 66 is View.FOCUS_RIGHT.
 */
class ScrollToEndRunnable implements Runnable {

    final NumLotteryPlayWayListener listener;

    ScrollToEndRunnable(NumLotteryPlayWayListener numLotteryPlayWayListener) {
        listener = numLotteryPlayWayListener;
    }

    @Override
    public void run() {
        listener.activity.horizontalScrollView.fullScroll(66);
    }
}
