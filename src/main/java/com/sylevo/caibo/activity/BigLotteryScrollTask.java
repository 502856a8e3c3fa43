/*
 * When the pager is taller than the scroll view, scrolls to y = pager + anchor − scroll height, so
 * 900, 100 and 700 give 300; otherwise the scroll position is left as it is.
 */
package com.sylevo.caibo.activity;

/**
 * 大乐透投注界面滚动任务1
 */
class BigLotteryScrollTask implements Runnable {

    final GCBigLotteryActivity activity;

    BigLotteryScrollTask(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.viewPager.getMeasuredHeight() > activity.scrollView.getMeasuredHeight()) {
            activity.scrollView.scrollTo(
                    0,
                    activity.viewPager.getMeasuredHeight() + activity.anchorView.getMeasuredHeight()
                            - activity.scrollView.getMeasuredHeight());
        }
    }

}
