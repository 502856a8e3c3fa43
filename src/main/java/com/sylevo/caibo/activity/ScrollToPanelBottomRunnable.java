/*
 * Scrolls mainScrollView by the amount missionPager is taller: 1400 against 1000 gives scrollTo(0,
 * 400). It does not scroll when the pager fits.
 */
package com.sylevo.caibo.activity;

final class ScrollToPanelBottomRunnable implements Runnable {

	final LayoutPanelRunnable parent;

	ScrollToPanelBottomRunnable(LayoutPanelRunnable parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		if (parent.activity.missionPager.getMeasuredHeight() > parent.activity.mainScrollView.getMeasuredHeight())
			parent.activity.mainScrollView.scrollTo(0, parent.activity.missionPager.getMeasuredHeight() - parent.activity.mainScrollView.getMeasuredHeight());
	}
}
