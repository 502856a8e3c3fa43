/*
 * Sizes and fills ShiYiXuanWuActivity's missing-number charts and must run once layout has
 * produced measurements. When isRenXuan is true it configures four table and view pairs (ren,
 * daXiao, jiOu, zhiHe); otherwise it configures three (qian1, qian2, qian3). Each pair gets the
 * same steps: view size from its table, ball data anchored at the title bar's screen position, and
 * an offset. missionContent's height is then set from the first table, and a scroll runnable is
 * posted.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

class ShiYiXuanWuLayoutRunnable implements Runnable {
	final ShiYiXuanWuActivity activity;

	ShiYiXuanWuLayoutRunnable(ShiYiXuanWuActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.isRenXuan) {
			// The view's width is the table's left width plus its right width, and its height is
			// the right part's height, so one view spans the whole table.
			activity.renMissionTable.setViewLayoutParam(activity.renMissionView, activity.renMissionTable.getRightAllWidth()
					+ activity.renMissionTable.getLeftAllWidth(), activity.renMissionTable.getRightAllHeight());
			// startY is element 1 of the title bar location plus its measured height, e.g. 48 + 96 =
			// 144; startX is element 0. Both go to init.
			int titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			int startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			int startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			// Cell width and height come from the table's right part, and the data come from
			// getRenMissionData tagged with TYPE_SYXW_REN; the other charts repeat this with their
			// own getter and type.
			activity.renMissionView.setBallData(startY, startX, activity.renMissionTable.getRightItemWidth(), activity.renMissionTable
					.getRightItemHeight(), activity.getRenMissionData(), 1,
					MissionSettingBean.TYPE_SYXW_REN);
			// The header-height dimension is truncated to int, so 44.5 becomes 44; the left width
			// is the same value that was added to the view width above.
			activity.renMissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.renMissionTable
					.getLeftAllWidth());

			// The title bar position is read again for each chart, so each chart uses the position
			// at the moment it is configured.
			activity.daXiaoMissionTable.setViewLayoutParam(activity.daXiaoMissionView, activity.daXiaoMissionTable.getRightAllWidth()
					+ activity.daXiaoMissionTable.getLeftAllWidth(), activity.daXiaoMissionTable.getRightAllHeight());
			titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			activity.daXiaoMissionView.setBallData(startY, startX, activity.daXiaoMissionTable.getRightItemWidth(), activity.daXiaoMissionTable
					.getRightItemHeight(), activity.getDaXiaoMissionData(), 1,
					MissionSettingBean.TYPE_SYXW_DX);
			activity.daXiaoMissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.daXiaoMissionTable
					.getLeftAllWidth());

			activity.jiOuMissionTable.setViewLayoutParam(activity.jiOuMissionView, activity.jiOuMissionTable.getRightAllWidth()
					+ activity.jiOuMissionTable.getLeftAllWidth(), activity.jiOuMissionTable.getRightAllHeight());
			titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			activity.jiOuMissionView.setBallData(startY, startX, activity.jiOuMissionTable.getRightItemWidth(), activity.jiOuMissionTable
					.getRightItemHeight(), activity.getJiOuMissionData(), 1,
					MissionSettingBean.TYPE_SYXW_JO);
			activity.jiOuMissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.jiOuMissionTable
					.getLeftAllWidth());

			activity.zhiHeMissionTable.setViewLayoutParam(activity.zhiHeMissionView, activity.zhiHeMissionTable.getRightAllWidth()
					+ activity.zhiHeMissionTable.getLeftAllWidth(), activity.zhiHeMissionTable.getRightAllHeight());
			titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			activity.zhiHeMissionView.setBallData(startY, startX, activity.zhiHeMissionTable.getRightItemWidth(), activity.zhiHeMissionTable
					.getRightItemHeight(), activity.getZhiHeMissionData(), 1,
					MissionSettingBean.TYPE_SYXW_ZH);
			activity.zhiHeMissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.zhiHeMissionTable
					.getLeftAllWidth());

			// The content height follows the ren table only, so a taller daXiao, jiOu or zhiHe
			// table does not change it.
			activity.missionContent.getLayoutParams().height = activity.renMissionTable.getRightAllHeight();// 重新设置控件高度
			// Posted rather than called, so the scroll check runs after this runnable returns and
			// reads measured heights then.
			activity.missionContent.post(new ShiYiXuanWuScrollRunnableFromLayout(this));
		} else {
			// Non-ren branch: the same three steps for the qian1, qian2 and qian3 charts, each
			// with its own data getter and type constant.
			activity.qian1MissionTable.setViewLayoutParam(activity.qian1MissionView, activity.qian1MissionTable.getRightAllWidth()
					+ activity.qian1MissionTable.getLeftAllWidth(), activity.qian1MissionTable.getRightAllHeight());
			int titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			int startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			int startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			activity.qian1MissionView.setBallData(startY, startX, activity.qian1MissionTable.getRightItemWidth(), activity.qian1MissionTable
					.getRightItemHeight(), activity.getQian1MissionData(), 1,
					MissionSettingBean.TYPE_SYXW_QIAN_1);
			activity.qian1MissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.qian1MissionTable
					.getLeftAllWidth());

			activity.qian2MissionTable.setViewLayoutParam(activity.qian2MissionView, activity.qian2MissionTable.getRightAllWidth()
					+ activity.qian2MissionTable.getLeftAllWidth(), activity.qian2MissionTable.getRightAllHeight());
			titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			activity.qian2MissionView.setBallData(startY, startX, activity.qian2MissionTable.getRightItemWidth(), activity.qian2MissionTable
					.getRightItemHeight(), activity.getQian2MissionData(), 1,
					MissionSettingBean.TYPE_SYXW_QIAN_2);
			activity.qian2MissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.qian2MissionTable
					.getLeftAllWidth());

			activity.qian3MissionTable.setViewLayoutParam(activity.qian3MissionView, activity.qian3MissionTable.getRightAllWidth()
					+ activity.qian3MissionTable.getLeftAllWidth(), activity.qian3MissionTable.getRightAllHeight());
			titleBarTop = MissionSettingBean.getLocationOnScreen(activity.titleBar)[1];
			startY = activity.titleBar.getMeasuredHeight() + titleBarTop;
			startX = MissionSettingBean.getLocationOnScreen(activity.titleBar)[0];
			activity.qian3MissionView.setBallData(startY, startX, activity.qian3MissionTable.getRightItemWidth(), activity.qian3MissionTable
					.getRightItemHeight(), activity.getQian3MissionData(), 1,
					MissionSettingBean.TYPE_SYXW_QIAN_3);
			activity.qian3MissionView.setOffset((int) activity.getDimen(R
					.dimen.mission_ssq_headheight), activity.qian3MissionTable
					.getLeftAllWidth());

			// Here the content height follows the qian1 table only.
			activity.missionContent.getLayoutParams().height = activity.qian1MissionTable.getRightAllHeight();// 重新设置控件高度
			activity.missionContent.post(new ShiYiXuanWuScrollRunnableFromLayoutAlt(this));
		}
	}
}
