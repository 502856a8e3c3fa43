/*
 * Moves the content layout up once the scroll position passes the view pager's height, by setting
 * a top margin in its FrameLayout parameters; nothing happens while the content layout is null.
 */
package com.zentarex.widget;

import android.widget.FrameLayout;

class ClampTopMarginRunnable implements Runnable {
	final ScrollViewExtend scroller;

	ClampTopMarginRunnable(ScrollViewExtend p) {
		scroller = p;
	}

	@Override
	public void run() {
		/*
		 * 将contentLayout上移，上边距取viewPager高度与滚动位置之差，最大为0；
		 */
		if (scroller.contentLayout != null) {
			// The margin is pager height minus scroll position when that is zero or less, else 0:
			// with a height of 300, scroll 450 gives -150 and scroll 200 gives 0.
			int topMargin = scroller.viewPager.getHeight() - scroller.scrollPosition <= 0 ? (scroller.viewPager.getHeight() - scroller.scrollPosition)
					: 0;
			// setLayoutParams发现布局发生变化，它将自动重新布局；
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scroller.contentLayout
					.getLayoutParams();
			lp.topMargin = topMargin;
			scroller.contentLayout.setLayoutParams(lp);
		}
	}
}
