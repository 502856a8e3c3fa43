/*
 * Keeps the page dots of the activity's missionPager in step with the selected page, so that one
 * dot shows and the others of its set turn invisible. useWideDots picks the four-dot A set,
 * otherwise the three-dot B set.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class ShiYiXuanWuMissionPageListener
        implements ViewPager.OnPageChangeListener {
    final ShiYiXuanWuActivity activity;

    ShiYiXuanWuMissionPageListener(final ShiYiXuanWuActivity shiYiXuanWuActivity) {
        super();
        activity = shiYiXuanWuActivity;
    }

    /**
     * Any scroll state change, including the return to idle, marks the pager as dragging.
     */
    public void onPageScrollStateChanged(int state) {
        activity.missionPager.setDragging(true);
    }

    /**
     * Scroll offsets are ignored; only a selection moves the dots.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

	/**
	 * Pages 0 to 2 switch the set chosen by useWideDots, and positions above 3 change nothing.
	 */
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			if (activity.useWideDots) {
				activity.dotOneA.setVisibility(View.VISIBLE);
				activity.dotTwoA.setVisibility(View.INVISIBLE);
				activity.dotThreeA.setVisibility(View.INVISIBLE);
				activity.dotFourA.setVisibility(View.INVISIBLE);
			} else {
				activity.dotOneB.setVisibility(View.VISIBLE);
				activity.dotTwoB.setVisibility(View.INVISIBLE);
				activity.dotThreeB.setVisibility(View.INVISIBLE);
			}
			break;
		case 1:
			if (activity.useWideDots) {
				activity.dotOneA.setVisibility(View.INVISIBLE);
				activity.dotTwoA.setVisibility(View.VISIBLE);
				activity.dotThreeA.setVisibility(View.INVISIBLE);
				activity.dotFourA.setVisibility(View.INVISIBLE);
			} else {
				activity.dotOneB.setVisibility(View.INVISIBLE);
				activity.dotTwoB.setVisibility(View.VISIBLE);
				activity.dotThreeB.setVisibility(View.INVISIBLE);
			}
			break;
		case 2:
			if (activity.useWideDots) {
				activity.dotOneA.setVisibility(View.INVISIBLE);
				activity.dotTwoA.setVisibility(View.INVISIBLE);
				activity.dotThreeA.setVisibility(View.VISIBLE);
				activity.dotFourA.setVisibility(View.INVISIBLE);
			} else {
				activity.dotOneB.setVisibility(View.INVISIBLE);
				activity.dotTwoB.setVisibility(View.INVISIBLE);
				activity.dotThreeB.setVisibility(View.VISIBLE);
			}
			break;
		// Page 3 sets only the A dots, whatever useWideDots is, so the fourth A dot shows.
		case 3:
			activity.dotOneA.setVisibility(View.INVISIBLE);
			activity.dotTwoA.setVisibility(View.INVISIBLE);
			activity.dotThreeA.setVisibility(View.INVISIBLE);
			activity.dotFourA.setVisibility(View.VISIBLE);
			break;
		}
	
    }
}
