/*
 * Sizes the missing-number views to their tables in PaiLieThreeActivity and gives them ball data,
 * then posts a scroll to the bottom. When isZhixuan is false it sets up the three "other" tables.
 * When it is true it sets up the ge, shi and bai tables. Each table goes through the same three
 * steps in order: size the mission view to the table, hand it the on-screen position below the
 * header with the cell size and data, then set its offset. Finally contentLayout takes the first
 * table's height, and a scroll runnable is posted.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

class PaiLieThreeLayoutUpdater implements Runnable {
    final PaiLieThreeActivity activity;

    PaiLieThreeLayoutUpdater(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The two modes are exclusive. The early return keeps the zhixuan block from running as
        // well.
        if (!this.activity.isZhixuan) {
            // The mission view's width is the table's left plus right widths, so it spans the
            // label column too. Its height is only the right part's height.
            this.activity.otherOneTable.setViewLayoutParam(this.activity.otherOneMission, this.activity.otherOneTable.getRightAllWidth() + this.activity.otherOneTable.getLeftAllWidth(), this.activity.otherOneTable.getRightAllHeight());
            // The y handed on is the header's top on screen plus its measured height. For example,
            // a header at y 150 with height 60 gives 210. The x is the header's left edge.
            int y = MissionSettingBean.getLocationOnScreen(this.activity.headerView)[1];
            int h = this.activity.headerView.getMeasuredHeight();
            this.activity.otherOneMission.setBallData(y + h, MissionSettingBean.getLocationOnScreen(this.activity.headerView)[0], this.activity.otherOneTable.getRightItemWidth(), this.activity.otherOneTable.getRightItemHeight(), this.activity.getOtherOneData(), 1, MissionSettingBean.TYPE_PAILIESAN_OTHER_ONE);
            // The offset is the header-height dimension truncated to int, paired with the table's
            // left width, so the balls start after the label column.
            this.activity.otherOneMission.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.otherOneTable.getLeftAllWidth());
            this.activity.otherTwoTable.setViewLayoutParam(this.activity.otherTwoMission, this.activity.otherTwoTable.getRightAllWidth() + this.activity.otherTwoTable.getLeftAllWidth(), this.activity.otherTwoTable.getRightAllHeight());
            int y2 = MissionSettingBean.getLocationOnScreen(this.activity.headerView)[1];
            int h2 = this.activity.headerView.getMeasuredHeight();
            this.activity.otherTwoMission.setBallData(y2 + h2, MissionSettingBean.getLocationOnScreen(this.activity.headerView)[0], this.activity.otherTwoTable.getRightItemWidth(), this.activity.otherTwoTable.getRightItemHeight(), this.activity.getOtherTwoData(), 1, MissionSettingBean.TYPE_PAILIESAN_OTHER_TWO);
            this.activity.otherTwoMission.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.otherTwoTable.getLeftAllWidth());
            this.activity.otherThreeTable.setViewLayoutParam(this.activity.otherThreeMission, this.activity.otherThreeTable.getRightAllWidth() + this.activity.otherThreeTable.getLeftAllWidth(), this.activity.otherThreeTable.getRightAllHeight());
            int y3 = MissionSettingBean.getLocationOnScreen(this.activity.headerView)[1];
            int h3 = this.activity.headerView.getMeasuredHeight();
            this.activity.otherThreeMission.setBallData(y3 + h3, MissionSettingBean.getLocationOnScreen(this.activity.headerView)[0], this.activity.otherThreeTable.getRightItemWidth(), this.activity.otherThreeTable.getRightItemHeight(), this.activity.getOtherThreeData(), 1, MissionSettingBean.TYPE_PAILIESAN_OTHER_THREE);
            this.activity.otherThreeMission.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.otherThreeTable.getLeftAllWidth());
            // Only otherOneTable's right height is used for the content height.
            this.activity.contentLayout.getLayoutParams().height = this.activity.otherOneTable.getRightAllHeight();
            // Posted to contentLayout's queue instead of being called directly, so the scroll runs
            // on a later turn of the main loop, after this method returns.
            this.activity.contentLayout.post(new PaiLieThreeFirstScrollRunnable(this));
            return;
        }
        // Zhixuan path: the same three steps for the ge, shi and bai tables, each with its own
        // data getter and type constant.
        this.activity.geTable.setViewLayoutParam(this.activity.geMission, this.activity.geTable.getRightAllWidth() + this.activity.geTable.getLeftAllWidth(), this.activity.geTable.getRightAllHeight());
        int y4 = MissionSettingBean.getLocationOnScreen(this.activity.headerView)[1];
        int h4 = this.activity.headerView.getMeasuredHeight();
        this.activity.geMission.setBallData(y4 + h4, MissionSettingBean.getLocationOnScreen(this.activity.headerView)[0], this.activity.geTable.getRightItemWidth(), this.activity.geTable.getRightItemHeight(), this.activity.getGeData(), 1, MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_GE);
        this.activity.geMission.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.geTable.getLeftAllWidth());
        this.activity.shiTable.setViewLayoutParam(this.activity.shiMission, this.activity.shiTable.getRightAllWidth() + this.activity.shiTable.getLeftAllWidth(), this.activity.shiTable.getRightAllHeight());
        int y5 = MissionSettingBean.getLocationOnScreen(this.activity.headerView)[1];
        int h5 = this.activity.headerView.getMeasuredHeight();
        this.activity.shiMission.setBallData(y5 + h5, MissionSettingBean.getLocationOnScreen(this.activity.headerView)[0], this.activity.shiTable.getRightItemWidth(), this.activity.shiTable.getRightItemHeight(), this.activity.getShiData(), 1, MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_SHI);
        this.activity.shiMission.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.shiTable.getLeftAllWidth());
        this.activity.baiTable.setViewLayoutParam(this.activity.baiMission, this.activity.baiTable.getRightAllWidth() + this.activity.baiTable.getLeftAllWidth(), this.activity.baiTable.getRightAllHeight());
        int y6 = MissionSettingBean.getLocationOnScreen(this.activity.headerView)[1];
        int h6 = this.activity.headerView.getMeasuredHeight();
        this.activity.baiMission.setBallData(y6 + h6, MissionSettingBean.getLocationOnScreen(this.activity.headerView)[0], this.activity.baiTable.getRightItemWidth(), this.activity.baiTable.getRightItemHeight(), this.activity.getBaiData(), 1, MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_BAI);
        this.activity.baiMission.setOffset((int) this.activity.getDimen(R.dimen.mission_ssq_headheight), this.activity.baiTable.getLeftAllWidth());
        // The content height is taken from geTable alone.
        this.activity.contentLayout.getLayoutParams().height = this.activity.geTable.getRightAllHeight();
        // PaiLieThreeSecondScrollRunnable uses the same scroll arithmetic as the first-path
        // runnable.
        this.activity.contentLayout.post(new PaiLieThreeSecondScrollRunnable(this));
    }
}
