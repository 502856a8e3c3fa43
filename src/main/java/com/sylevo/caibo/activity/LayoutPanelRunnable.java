package com.sylevo.caibo.activity;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.caibowin.R;

/**
 * Sizes and positions the number panel for the current play type, then scrolls it into view. Play
 * types 3/4, 1/2, 0, 5/9, 7 and 6/8 each use their own layout and view pair. Any other play type
 * changes nothing here, but the scroll is still posted.
 */
final class LayoutPanelRunnable implements Runnable{

    final KuaiSanActivity activity;

    LayoutPanelRunnable(KuaiSanActivity activity1)
    {
        super();
        activity = activity1;
    }

    /**
     * The head layout must already be measured, because its measured height and screen position
     * feed the item positions.
     */
    public void run()
	{
		if (activity.getPlayType() == 3 || activity.getPlayType() == 4) {
			// The view spans the left and right columns together, but its height is the right
			// column's height only.
			activity.ethLayout.setViewLayoutParam(activity.ethView, activity.ethLayout.getRightAllWidth() + activity.ethLayout.getLeftAllWidth(), activity.ethLayout.getRightAllHeight());
			// Index 1 of the screen location is y and index 0 is x. yMax is the head's bottom
			// edge: for example, top 200 plus height 96 gives 296.
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			// Items are placed from the head's bottom edge and left x, using the right column's
			// item size.
			activity.ethView.initPositions(yMax, xStart, activity.ethLayout.getRightItemWidth(), activity.ethLayout.getRightItemHeight(), activity.ethNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_ETH);
			// The offset pairs the head-height dimension with the left column width, so touch
			// positions skip the header and the left labels.
			activity.ethView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.ethLayout.getLeftAllWidth());
			// The panel takes the right column's height, and the scroll step below compares that
			// height with the scroll view.
			activity.panelLayout.getLayoutParams().height = activity.ethLayout.getRightAllHeight();
		}
		else if (activity.getPlayType() == 1) {
			activity.sthLayout.setViewLayoutParam(activity.sthView, activity.sthLayout.getRightAllWidth() + activity.sthLayout.getLeftAllWidth(), activity.sthLayout.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			activity.sthView.initPositions(yMax, xStart, activity.sthLayout.getRightItemWidth(), activity.sthLayout.getRightItemHeight(), activity.sthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_STH);
			activity.sthView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.sthLayout.getLeftAllWidth());
			activity.panelLayout.getLayoutParams().height = activity.sthLayout.getRightAllHeight();
		}
		else if (activity.getPlayType() == 2) {
			activity.sthLayout.setViewLayoutParam(activity.sthView, activity.sthLayout.getRightAllWidth() + activity.sthLayout.getLeftAllWidth(), activity.sthLayout.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			activity.sthView.initPositions(yMax, xStart, activity.sthLayout.getRightItemWidth(), activity.sthLayout.getRightItemHeight(), activity.sthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_STH);
			activity.sthView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.sthLayout.getLeftAllWidth());
			activity.panelLayout.getLayoutParams().height = activity.sthLayout.getRightAllHeight();
		}
		else if (activity.getPlayType() == 0) {
			activity.hzLayout.setViewLayoutParam(activity.hzView, activity.hzLayout.getRightAllWidth() + activity.hzLayout.getLeftAllWidth(), activity.hzLayout.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			activity.hzView.initPositions(yMax, xStart, activity.hzLayout.getRightItemWidth(), activity.hzLayout.getRightItemHeight(), activity.hzNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_HZ);
			activity.hzView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.hzLayout.getLeftAllWidth());
			activity.panelLayout.getLayoutParams().height = activity.hzLayout.getRightAllHeight();
		}
		else if (activity.getPlayType() == 5 || activity.getPlayType() == 9) {
			activity.sbthLayout.setViewLayoutParam(activity.sbthView, activity.sbthLayout.getRightAllWidth() + activity.sbthLayout.getLeftAllWidth(), activity.sbthLayout.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			activity.sbthView.initPositions(yMax, xStart, activity.sbthLayout.getRightItemWidth(), activity.sbthLayout.getRightItemHeight(), activity.sbthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_SBTH);
			activity.sbthView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.sbthLayout.getLeftAllWidth());
			activity.panelLayout.getLayoutParams().height = activity.sbthLayout.getRightAllHeight();
		}
		else if (activity.getPlayType() == 7) {
			activity.slhtxLayout.setViewLayoutParam(activity.slhtxView, activity.slhtxLayout.getRightAllWidth() + activity.slhtxLayout.getLeftAllWidth(), activity.slhtxLayout.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			activity.slhtxView.initPositions(yMax, xStart, activity.slhtxLayout.getRightItemWidth(), activity.slhtxLayout.getRightItemHeight(), activity.slhtxNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_SLHTX);
			activity.slhtxView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.slhtxLayout.getLeftAllWidth());
			activity.panelLayout.getLayoutParams().height = activity.slhtxLayout.getRightAllHeight();
		}
		else if (activity.getPlayType() == 6 || activity.getPlayType() == 8) {
			activity.ebthLayout.setViewLayoutParam(activity.ebthView, activity.ebthLayout.getRightAllWidth() + activity.ebthLayout.getLeftAllWidth(), activity.ebthLayout.getRightAllHeight());
			int top = MissionSettingBean.getLocationOnScreen(activity.headLayout)[1];
			int yMax = top + activity.headLayout.getMeasuredHeight();
			int xStart = MissionSettingBean.getLocationOnScreen(activity.headLayout)[0];
			activity.ebthView.initPositions(yMax, xStart, activity.ebthLayout.getRightItemWidth(), activity.ebthLayout.getRightItemHeight(), activity.ebthNumbers(), 2, MissionSettingBean.TYPE_KUAISAN_EBTH);
			activity.ebthView.setOffset((int) activity.getDimen(R.dimen.mission_kuaisan_headheight), activity.ebthLayout.getLeftAllWidth());
			activity.panelLayout.getLayoutParams().height = activity.ebthLayout.getRightAllHeight();
		}
		// This is posted rather than run inline, so it runs on a later turn of the UI thread,
		// after the new panel height has been laid out.
		activity.panelLayout.post(new ScrollToPanelBottomRunnable(this));
	}
}
