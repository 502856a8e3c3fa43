/*
 * Lays out the FuCai3DActivity ball panels, choosing one set of three by zhixuanMode. When it is
 * false the One, Two and Three panels are built with the OTHER type constants; when true the Ge,
 * Shi and Bai panels with the ZHIXUAN ones. Each panel gets the same three steps: size its view
 * from its helper, pass setBallData the point under the anchor view, and set an offset from the
 * header-height dimension. Then the pager height is taken from the set's first panel and a scroll
 * task is posted.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

/**
 * 福彩3D投注界面排列任务
 */
class FuCai3DLayoutTask implements Runnable {

    final FuCai3DActivity activity;

    FuCai3DLayoutTask(FuCai3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each branch touches only its own three views; this task leaves the other set's views as
        // they were.
        if (!activity.zhixuanMode) {
            // View width is the helper's left width plus right width and height is its right
            // height, so 60 + 540 gives a 600-pixel-wide view.
            activity.layoutHelperOne.setViewLayoutParam(activity.itemViewOne,
                    activity.layoutHelperOne.getRightAllWidth() + activity.layoutHelperOne.getLeftAllWidth(),
                    activity.layoutHelperOne.getRightAllHeight());

            // currentY is index 1 of the anchor's screen location plus the anchor's measured
            // height, currentX is index 0; indexes 20 and 300 with a 40-pixel anchor give currentY
            // 340, currentX 20.
            int currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
            int currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
            activity.itemViewOne.setBallData(currentY, currentX, activity.layoutHelperOne.getRightItemWidth(),
                    activity.layoutHelperOne.getRightItemHeight(), activity.getOneItems(), 1,
                    MissionSettingBean.TYPE_FUCAI3D_OTHER_ONE);
            // The first offset is the header-height dimension cast to int, which drops any
            // fraction (44.5 becomes 44); the second is the helper's left width.
            activity.itemViewOne.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                    activity.layoutHelperOne.getLeftAllWidth());

            activity.layoutHelperTwo.setViewLayoutParam(activity.itemViewTwo,
                    activity.layoutHelperTwo.getRightAllWidth() + activity.layoutHelperTwo.getLeftAllWidth(),
                    activity.layoutHelperTwo.getRightAllHeight());

            // Recomputed from the same anchor for each panel, so all three panels receive the same
            // point.
            currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
            currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
            activity.itemViewTwo.setBallData(currentY, currentX, activity.layoutHelperTwo.getRightItemWidth(),
                    activity.layoutHelperTwo.getRightItemHeight(), activity.getTwoItems(), 1,
                    MissionSettingBean.TYPE_FUCAI3D_OTHER_TWO);
            activity.itemViewTwo.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                    activity.layoutHelperTwo.getLeftAllWidth());

            activity.layoutHelperThree.setViewLayoutParam(activity.itemViewThree,
                    activity.layoutHelperThree.getRightAllWidth() + activity.layoutHelperThree.getLeftAllWidth(),
                    activity.layoutHelperThree.getRightAllHeight());

            currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
            currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
            activity.itemViewThree.setBallData(currentY, currentX, activity.layoutHelperThree.getRightItemWidth(),
                    activity.layoutHelperThree.getRightItemHeight(), activity.getThreeItems(), 1,
                    MissionSettingBean.TYPE_FUCAI3D_OTHER_THREE);
            activity.itemViewThree.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                    activity.layoutHelperThree.getLeftAllWidth());

            // The pager height follows panel One only; panels Two and Three don't change it.
            activity.viewPager.getLayoutParams().height = activity.layoutHelperOne.getRightAllHeight();

            // Posted to the pager's queue so the scroll check runs after this task returns;
            // FuCai3DScrollTaskFirst reaches the activity through this task.
            activity.viewPager.post(new FuCai3DScrollTaskFirst(this));
        } else {
            // Same three steps for the Ge panel, now using the ZHIXUAN type constants.
            activity.layoutHelperGe.setViewLayoutParam(activity.itemViewGe,
                    activity.layoutHelperGe.getRightAllWidth() + activity.layoutHelperGe.getLeftAllWidth(),
                    activity.layoutHelperGe.getRightAllHeight());

            int currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
            int currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
            activity.itemViewGe.setBallData(currentY, currentX, activity.layoutHelperGe.getRightItemWidth(),
                    activity.layoutHelperGe.getRightItemHeight(), activity.getGeItems(), 1,
                    MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_GE);
            activity.itemViewGe.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                    activity.layoutHelperGe.getLeftAllWidth());

            // 十位
            activity.layoutHelperShi.setViewLayoutParam(activity.itemViewShi,
                    activity.layoutHelperShi.getRightAllWidth() + activity.layoutHelperShi.getLeftAllWidth(),
                    activity.layoutHelperShi.getRightAllHeight());

            currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
            currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
            activity.itemViewShi.setBallData(currentY, currentX, activity.layoutHelperShi.getRightItemWidth(),
                    activity.layoutHelperShi.getRightItemHeight(), activity.getShiItems(), 1,
                    MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_SHI);
            activity.itemViewShi.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                    activity.layoutHelperShi.getLeftAllWidth());

            // 百位
            activity.layoutHelperBai.setViewLayoutParam(activity.itemViewBai,
                    activity.layoutHelperBai.getRightAllWidth() + activity.layoutHelperBai.getLeftAllWidth(),
                    activity.layoutHelperBai.getRightAllHeight());

            currentY = MissionSettingBean.getLocationOnScreen(activity.anchorView)[1] + activity.anchorView.getMeasuredHeight();
            currentX = MissionSettingBean.getLocationOnScreen(activity.anchorView)[0];
            activity.itemViewBai.setBallData(currentY, currentX, activity.layoutHelperBai.getRightItemWidth(),
                    activity.layoutHelperBai.getRightItemHeight(), activity.getBaiItems(), 1,
                    MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_BAI);
            activity.itemViewBai.setOffset((int) activity.getDimen(R.dimen.mission_ssq_headheight),
                    activity.layoutHelperBai.getLeftAllWidth());

            // In this branch the pager height follows the Ge panel only.
            activity.viewPager.getLayoutParams().height = activity.layoutHelperGe.getRightAllHeight();

            // This branch posts FuCai3DScrollTaskSecond, whose scroll check is the same as
            // FuCai3DScrollTaskFirst's.
            activity.viewPager.post(new FuCai3DScrollTaskSecond(this));
        }
    }

}
