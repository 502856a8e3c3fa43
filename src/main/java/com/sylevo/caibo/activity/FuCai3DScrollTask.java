/*
 * Scrolls the 3D screen's scroll view only when the pager is taller than it, to pager + anchor −
 * scroll height; 800, 60 and 600 give y 260.
 */
package com.sylevo.caibo.activity;

/**
 * 福彩3D投注界面滚动任务
 */
class FuCai3DScrollTask implements Runnable {

    final FuCai3DActivity activity;

    FuCai3DScrollTask(FuCai3DActivity activity) {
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
