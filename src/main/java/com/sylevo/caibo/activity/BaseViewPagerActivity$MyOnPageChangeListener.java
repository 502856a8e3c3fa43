package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

public class BaseViewPagerActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final BaseViewPagerActivity activity;

	public BaseViewPagerActivity$MyOnPageChangeListener(BaseViewPagerActivity baseviewpageractivity) {
		super();
		activity = baseviewpageractivity;
	}

	public void onPageScrollStateChanged(int arg0) {

	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageSelected(int arg0) {
		// Keeps the checked indicator in step with the page. This assumes child order matches page
		// order.
		activity.indicatorGroup.check(activity.indicatorGroup.getChildAt(arg0).getId());
		// Moves the cursor only when the page actually changes.
		if (activity.currentIndex != arg0 && activity.cursorView != null) {
			activity.moveCursor(arg0);
		}
		activity.currentIndex = arg0;
	}
}
