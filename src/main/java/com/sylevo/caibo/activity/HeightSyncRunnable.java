/*
 * Copies the menu height into pendingCount and stretches the content layout to at least the menu
 * height plus the scroll view height. It then sends message 2 to the refresh handler; heights read
 * as 0 if the views are not laid out yet.
 */
package com.sylevo.caibo.activity;

class HeightSyncRunnable implements Runnable {
	final HappyPockerActivity activity;

	HeightSyncRunnable(HappyPockerActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.pendingCount = activity.menuLayout.getHeight();
		activity.contentLayout.setMinimumHeight(activity.menuLayout.getHeight() + activity.mainScrollView.getHeight());
		activity.refreshHandler.sendEmptyMessage(2);
	}
}
