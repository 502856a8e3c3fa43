/*
 * Scrolls to the pager's bottom edge: a pager height of 1200 in an 800-tall scroller gives y =
 * 400.
 */
package com.zentarex.widget;

class ScrollToBottomRunnable implements Runnable {
	final ScrollViewExtend scroller;

	ScrollToBottomRunnable(ScrollViewExtend p) {
		scroller = p;
	}

	@Override
	public void run() {
		// 根据它的滚动版面高度，而不是contentLayout的版面高度；
		scroller.scrollTo(0, scroller.viewPager.getHeight()
				- scroller.getHeight());
	}
}
