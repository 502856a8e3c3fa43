package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

public class BaseViewPagerActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final BaseViewPagerActivity activity;

	public BaseViewPagerActivity$MyOnPageChangeListener(BaseViewPagerActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// Keeps the checked indicator in step with the page. This assumes child order matches page
		// order.
		activity.indicatorGroup.check(activity.indicatorGroup.getChildAt(position).getId());
		// Moves the cursor only when the page actually changes.
		if (activity.currentIndex != position && activity.cursorView != null) {
			activity.moveCursor(position);
		}
		activity.currentIndex = position;
	}
}
