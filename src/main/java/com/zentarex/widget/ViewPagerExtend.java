package com.zentarex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of a ScrollViewExtend; scrollable tells its touch listener whether the pages may be
 * swiped.
 */
public class ViewPagerExtend extends ViewPager {

	boolean scrollable = true;

	public ViewPagerExtend(Context context) {
		super(context);
	}

	public ViewPagerExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragging(boolean dragging) {
		scrollable = dragging;
	}
}
