/*
 * Sizes and fills the mission table panel for the current play way, then asks for a scroll to its
 * bottom. The play-way type picks one pair of activity fields, a setting bean and its MissionView,
 * and the same steps run on that pair. They size the view, anchor its ball data under
 * missionHeadLayout's screen position, set its offsets and match missionPager's height to the
 * table. A type not listed leaves every panel unsized, but the click listeners and the scroll
 * still run.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;
import com.sylevo.widget.mission.MissionView;

final class LayoutPanelRunnable implements Runnable{

    final KuaiSanActivity activity;

    LayoutPanelRunnable(KuaiSanActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
	{
		// Types 3 and 4 share the eth pair. The view's width is the left and right widths added
		// together, and its height is the right height.
		if (activity.getPlayWayType() == 3 || activity.getPlayWayType() == 4) {
			activity.ethSetting.setViewLayoutParam(activity.ethMissionView, activity.ethSetting.getRightAllWidth() + activity.ethSetting.getLeftAllWidth(), activity.ethSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			// yMax adds the header's measured height to the second element of its screen location,
			// so 300 and 80 give 380. A header that is not yet measured adds 0.
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			// The ball data takes the single item size, this pair's number source, the constant 2
			// and this pair's table type.
			activity.ethMissionView.setBallData(yMax, xStart, activity.ethSetting.getRightItemWidth(), activity.ethSetting.getRightItemHeight(), activity.ethNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_ETH);
			// The head-height dimension is cast to int, dropping any fraction.
			activity.ethMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.ethSetting.getLeftAllWidth());
			// Writing the height into the existing LayoutParams makes the pager exactly as tall as
			// the table's right part.
			activity.missionPager.getLayoutParams().height = activity.ethSetting.getRightAllHeight();
		}
		else if (activity.getPlayWayType() == 1) {
			activity.sthSetting.setViewLayoutParam(activity.sthMissionView, activity.sthSetting.getRightAllWidth() + activity.sthSetting.getLeftAllWidth(), activity.sthSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			activity.sthMissionView.setBallData(yMax, xStart, activity.sthSetting.getRightItemWidth(), activity.sthSetting.getRightItemHeight(), activity.sthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_STH);
			activity.sthMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.sthSetting.getLeftAllWidth());
			activity.missionPager.getLayoutParams().height = activity.sthSetting.getRightAllHeight();
		}
		else if (activity.getPlayWayType() == 2) {
			activity.sthSetting.setViewLayoutParam(activity.sthMissionView, activity.sthSetting.getRightAllWidth() + activity.sthSetting.getLeftAllWidth(), activity.sthSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			activity.sthMissionView.setBallData(yMax, xStart, activity.sthSetting.getRightItemWidth(), activity.sthSetting.getRightItemHeight(), activity.sthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_STH);
			activity.sthMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.sthSetting.getLeftAllWidth());
			activity.missionPager.getLayoutParams().height = activity.sthSetting.getRightAllHeight();
		}
		else if (activity.getPlayWayType() == 0) {
			activity.hzSetting.setViewLayoutParam(activity.hzMissionView, activity.hzSetting.getRightAllWidth() + activity.hzSetting.getLeftAllWidth(), activity.hzSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			activity.hzMissionView.setBallData(yMax, xStart, activity.hzSetting.getRightItemWidth(), activity.hzSetting.getRightItemHeight(), activity.hzNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_HZ);
			activity.hzMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.hzSetting.getLeftAllWidth());
			activity.missionPager.getLayoutParams().height = activity.hzSetting.getRightAllHeight();
		}
		else if (activity.getPlayWayType() == 5 || activity.getPlayWayType() == 9) {
			activity.sbthSetting.setViewLayoutParam(activity.sbthMissionView, activity.sbthSetting.getRightAllWidth() + activity.sbthSetting.getLeftAllWidth(), activity.sbthSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			activity.sbthMissionView.setBallData(yMax, xStart, activity.sbthSetting.getRightItemWidth(), activity.sbthSetting.getRightItemHeight(), activity.sbthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_SBTH);
			activity.sbthMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.sbthSetting.getLeftAllWidth());
			activity.missionPager.getLayoutParams().height = activity.sbthSetting.getRightAllHeight();
		}
		else if (activity.getPlayWayType() == 7) {
			activity.slhSetting.setViewLayoutParam(activity.slhMissionView, activity.slhSetting.getRightAllWidth() + activity.slhSetting.getLeftAllWidth(), activity.slhSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			activity.slhMissionView.setBallData(yMax, xStart, activity.slhSetting.getRightItemWidth(), activity.slhSetting.getRightItemHeight(), activity.slhtxNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_SLHTX);
			activity.slhMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.slhSetting.getLeftAllWidth());
			activity.missionPager.getLayoutParams().height = activity.slhSetting.getRightAllHeight();
		}
		else if (activity.getPlayWayType() == 6 || activity.getPlayWayType() == 8) {
			activity.ebthSetting.setViewLayoutParam(activity.ebthMissionView, activity.ebthSetting.getRightAllWidth() + activity.ebthSetting.getLeftAllWidth(), activity.ebthSetting.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[1];
			int yMax = top + activity.missionHeadLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.missionHeadLayout)[0];
			activity.ebthMissionView.setBallData(yMax, xStart, activity.ebthSetting.getRightItemWidth(), activity.ebthSetting.getRightItemHeight(), activity.ebthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_EBTH);
			activity.ebthMissionView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.ebthSetting.getLeftAllWidth());
			activity.missionPager.getLayoutParams().height = activity.ebthSetting.getRightAllHeight();
		}
		// This is posted rather than run inline, so it runs on a later turn of the UI thread,
		// after the new panel height has been laid out.
		// A tap on a ball of the table picks the number on the page too (KuaiSanActivity.onClick).
		for (MissionView view : new MissionView[] { activity.hzMissionView, activity.sthMissionView, activity.ethMissionView,
				activity.slhMissionView, activity.sbthMissionView, activity.ebthMissionView }) {
			// Panels not yet created are skipped. Every panel that exists gets the activity as its
			// listener, not only the one laid out above.
			if (view != null) {
				view.setOnClickListener(activity);
			}
		}
		// The scroll compares this pager's measured height with mainScrollView's.
		activity.missionPager.post(new ScrollToPanelBottomRunnable(this));
	}
}
