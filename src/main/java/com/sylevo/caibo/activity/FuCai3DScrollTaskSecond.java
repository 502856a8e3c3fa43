/*
 * Posted by FuCai3DLayoutTask when zhixuanMode is true; runs the same check as
 * FuCai3DScrollTaskFirst, scrolling to pager + anchor − scroll height, so 700 + 60 − 500 = 260,
 * only when the pager is taller.
 */
package com.sylevo.caibo.activity;

/**
 * 福彩3D投注界面滚动任务1
 */
class FuCai3DScrollTaskSecond implements Runnable {

    final FuCai3DLayoutTask layoutTask;

    FuCai3DScrollTaskSecond(FuCai3DLayoutTask layoutTask) {
        this.layoutTask = layoutTask;
    }

    @Override
    public void run() {
        if (layoutTask.activity.viewPager.getMeasuredHeight() > layoutTask.activity.scrollView.getMeasuredHeight()) {
            layoutTask.activity.scrollView.scrollTo(
                    0,
                    layoutTask.activity.viewPager.getMeasuredHeight()
                            + layoutTask.activity.anchorView.getMeasuredHeight()
                            - layoutTask.activity.scrollView.getMeasuredHeight());
        }
    }

}
