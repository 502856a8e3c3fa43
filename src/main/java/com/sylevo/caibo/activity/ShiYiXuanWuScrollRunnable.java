/*
 * Scrolls missionScroll to the bottom when missionContent is taller than it, adding the title bar
 * height. For example, content 1200, title bar 100 and scroll view 800 scroll to 500; shorter or
 * equal content is left unscrolled.
 */
package com.sylevo.caibo.activity;

class ShiYiXuanWuScrollRunnable implements Runnable {
	final ShiYiXuanWuActivity activity;

	ShiYiXuanWuScrollRunnable(ShiYiXuanWuActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.missionContent.getMeasuredHeight() > activity.missionScroll.getMeasuredHeight())
			activity.missionScroll.scrollTo(0, activity.missionContent.getMeasuredHeight() + activity.titleBar.getMeasuredHeight()
					- activity.missionScroll.getMeasuredHeight());
	}
}
