/*
 * Pushes the view pager down by the content layout's current height, so the pager's top margin
 * always equals that height; it relies on the content already having been laid out.
 */
package com.zentarex.widget;

import android.widget.LinearLayout;

// 对齐item与内容之间的间距；
class AlignTopMarginRunnable implements Runnable {
	final ScrollViewExtend scroller;

	AlignTopMarginRunnable(ScrollViewExtend p) {
		scroller = p;
	}

	@Override
	public void run() {
		// 动态调整Item的位移，它是根据内容区域来调整的；
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scroller.viewPager
				.getLayoutParams();
		lp.topMargin = scroller.contentLayout.getHeight();
		scroller.viewPager.setLayoutParams(lp);
	}
}
