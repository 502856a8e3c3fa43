package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView inside a ScrollViewExtend: hasLeft / hasRight are true while it stands at
 * its left / right end, so the pager may take the swipe.
 */
public class HorizontalScrollViewExtend extends HorizontalScrollView {

	boolean hasLeft = true;
	boolean hasRight;

	public HorizontalScrollViewExtend(Context context) {
		super(context);
	}

	public HorizontalScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateEnds(getScrollX());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateEnds(l);
	}

	private void updateEnds(int x) {
		int content = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
		hasLeft = x <= 0;
		hasRight = x + getWidth() >= content;
	}
}
