package com.sylevo.caibo.activity;

/**
 * fullScroll(66) is FOCUS_RIGHT, which scrolls to the right end.
 */
class SavedPlayWayScrollToEndRunnable implements Runnable {

    final NumLotteryActivity activity;

    SavedPlayWayScrollToEndRunnable(NumLotteryActivity numlotteryactivity) {
        activity = numlotteryactivity;
    }

    @Override
    public void run() {
        activity.horizontalScrollView.fullScroll(66);
    }
}
