/*
 * Lays out the red, blue and data ball panels of GCBigLotteryActivity in the same way, then sizes
 * the view pager and queues a scroll. For each panel it sizes the view from its helper's left plus
 * right width and right height, hands setBallData the point under the anchor view with item size
 * and items, and sets an offset from the header-height dimension. It reads measured sizes, so it
 * only gives real values when run after layout.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

/**
 * 大乐透投注界面排列任务
 */
class BigLotteryLayoutTask implements Runnable {

    final GCBigLotteryActivity activity;

    BigLotteryLayoutTask(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.redLayoutHelper.setViewLayoutParam(activity.redItemView,
                activity.redLayoutHelper.getRightAllWidth() + activity.redLayoutHelper.getLeftAllWidth(),
                activity.redLayoutHelper.getRightAllHeight());

        // currentY is index 1 of the anchor's screen location plus the anchor's measured height,
        // currentX is index 0; indexes 0 and 200 with a 48-pixel anchor give currentY 248,
        // currentX 0.
        int currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
        int currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
        activity.redItemView.setBallData(currentY, currentX, activity.redLayoutHelper.getRightItemWidth(),
                activity.redLayoutHelper.getRightItemHeight(), activity.getRedItems(), 1,
                MissionSettingBean.TYPE_DLT_AHEAD);
        activity.redItemView.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                activity.redLayoutHelper.getLeftAllWidth());

        activity.blueLayoutHelper.setViewLayoutParam(activity.blueItemView,
                activity.blueLayoutHelper.getRightAllWidth() + activity.blueLayoutHelper.getLeftAllWidth(),
                activity.blueLayoutHelper.getRightAllHeight());

        currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
        currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
        activity.blueItemView.setBallData(currentY, currentX, activity.blueLayoutHelper.getRightItemWidth(),
                activity.blueLayoutHelper.getRightItemHeight(), activity.getBlueItems(), 1,
                MissionSettingBean.TYPE_DLT_BACK);
        activity.blueItemView.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                activity.blueLayoutHelper.getLeftAllWidth());

        activity.dataLayoutHelper.setViewLayoutParam(activity.dataItemView,
                activity.dataLayoutHelper.getRightAllWidth() + activity.dataLayoutHelper.getLeftAllWidth(),
                activity.dataLayoutHelper.getRightAllHeight());

        currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
        currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
        activity.dataItemView.setBallData(currentY, currentX, activity.dataLayoutHelper.getRightItemWidth(),
                activity.dataLayoutHelper.getRightItemHeight(), activity.getDataItems(), 1,
                MissionSettingBean.TYPE_DLT_DATA);
        activity.dataItemView.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                activity.dataLayoutHelper.getLeftAllWidth());

        // The pager takes the red panel's right height only; the blue and data panels don't change
        // it.
        activity.viewPager.getLayoutParams().height = activity.redLayoutHelper.getRightAllHeight();

        // Posted to the pager's queue, so the scroll check runs after this task has returned
        // rather than inline.
        activity.viewPager.post(new BigLotteryScrollTaskFirst(this));
    }

}
