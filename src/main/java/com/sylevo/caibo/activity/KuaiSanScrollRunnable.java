package com.sylevo.caibo.activity;

/**
 * When the mission pager is taller than the main scroll view, scrolls by the difference; e.g.
 * heights 900 and 600 give scrollTo(0, 300).
 */
class KuaiSanScrollRunnable implements Runnable {

    final KuaiSanActivity activity;

    KuaiSanScrollRunnable(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.missionPager.getMeasuredHeight() > activity.mainScrollView.getMeasuredHeight()) {
            activity.mainScrollView.scrollTo(0, activity.missionPager.getMeasuredHeight()
                    - activity.mainScrollView.getMeasuredHeight());
        }
    }

}
