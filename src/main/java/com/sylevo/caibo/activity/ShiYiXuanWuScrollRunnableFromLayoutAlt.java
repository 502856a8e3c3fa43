/*
 * Same bottom scroll, posted from the qian branch of ShiYiXuanWuLayoutRunnable. The target
 * includes the title bar height: content 1000, title bar 120 and scroll view 700 give scrollTo(0,
 * 420).
 */
package com.sylevo.caibo.activity;

class ShiYiXuanWuScrollRunnableFromLayoutAlt implements Runnable {
	final ShiYiXuanWuLayoutRunnable layoutRunnable;

	ShiYiXuanWuScrollRunnableFromLayoutAlt(ShiYiXuanWuLayoutRunnable layoutRunnable) {
		this.layoutRunnable = layoutRunnable;
	}

	public void run() {
		ShiYiXuanWuActivity activity = layoutRunnable.activity;
		if (activity.missionContent.getMeasuredHeight() > activity.missionScroll.getMeasuredHeight())
			activity.missionScroll.scrollTo(0, activity.missionContent.getMeasuredHeight() + activity.titleBar.getMeasuredHeight()
					- activity.missionScroll.getMeasuredHeight());
	}
}
