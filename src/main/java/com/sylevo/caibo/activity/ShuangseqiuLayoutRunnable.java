/*
 * Sizes and places the red, blue and data chart views. Each view is sized to its layout's left
 * plus right width and its right height. It is then given a start point just below headerView on
 * screen, the layout's cell size and its current selection, and is offset by the header dimension
 * and the left width. Finally the pager height is matched to the red layout and a scroll check is
 * posted on the pager.
 */
package com.sylevo.caibo.activity;

import android.view.ViewGroup;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

class ShuangseqiuLayoutRunnable implements Runnable {
	ShuangseqiuLayoutRunnable(GCShuangseqiuActivity activity){
		this.activity = activity;
	}
	
	final GCShuangseqiuActivity activity;
	
	@Override
	public void run()
	{
		activity.redLayout.setViewLayoutParam(activity.redBallView,
				(activity.redLayout.getRightAllWidth() + activity.redLayout
						.getLeftAllWidth()), activity.redLayout
						.getRightAllHeight());
		// startY is the header's screen top plus its measured height; for example, top 200 and
		// height 120 give 320, the row just under the header.
		int startY = MissionSettingBean
				.getLocationOnScreen(activity.headerView)[1]
				+ activity.headerView.getMeasuredHeight();
		int startX = MissionSettingBean
				.getLocationOnScreen(activity.headerView)[0];
		activity.redBallView
				.setBallData(startY,
						startX,
						activity.redLayout
								.getRightItemWidth(),
						activity.redLayout
								.getRightItemHeight(),
						activity.getRedSelection(),
						1,
						MissionSettingBean.TYPE_SSQ_REDBALL);
		activity.redBallView
				.setOffset(
						(int) activity.getDimen(R.dimen.mission_ssq_headheight),
						activity.redLayout.getLeftAllWidth());

		activity.blueLayout.setViewLayoutParam(activity.blueBallView,
				(activity.blueLayout.getRightAllWidth() + activity.blueLayout
						.getLeftAllWidth()), activity.blueLayout
						.getRightAllHeight());
		startY = MissionSettingBean.getLocationOnScreen(activity.headerView)[1]
				+ activity.headerView.getMeasuredHeight();
		startX = MissionSettingBean.getLocationOnScreen(activity.headerView)[0];
		activity.blueBallView
				.setBallData(startY,
						startX,
						activity.blueLayout
								.getRightItemWidth(),
						activity.blueLayout
								.getRightItemHeight(),
						activity.getBlueSelection(), 1,
						MissionSettingBean.TYPE_SSQ_BLUEBALL);
		activity.blueBallView
				.setOffset(
						(int) activity.getDimen(R.dimen.mission_ssq_headheight),
						activity.blueLayout.getLeftAllWidth());

		activity.dataLayout.setViewLayoutParam(activity.dataView,
				(activity.dataLayout.getRightAllWidth() + activity.dataLayout
						.getLeftAllWidth()), activity.dataLayout
						.getRightAllHeight());
		startY = MissionSettingBean
				.getLocationOnScreen(activity.headerView)[1]
				+ activity.headerView.getMeasuredHeight();
		startX = MissionSettingBean
				.getLocationOnScreen(activity.headerView)[0];
		activity.dataView
				.setBallData(startY,
						startX,
						activity.dataLayout
								.getRightItemWidth(),
						activity.dataLayout
								.getRightItemHeight(),
						activity.getDataSelection(), 1,
						MissionSettingBean.TYPE_SSQ_DATA);
		activity.dataView
				.setOffset(
						(int) activity.getDimen(R.dimen.mission_ssq_headheight),
						activity.dataLayout.getLeftAllWidth());

		// The pager height is set to the red layout's full right height.
		ViewGroup.LayoutParams pgParams = activity.pager.getLayoutParams();
		pgParams.height = activity.redLayout.getRightAllHeight();
		// The scroll check runs later from the pager's queue and reads the measured heights at
		// that time.
		activity.pager.post(new ShuangseqiuScrollPostRunnable(this));
	}
}
