/*
 * Reads measured heights, which are zero before layout, stores the top height, gives the content
 * the bottom layout's height as its minimum, and sends message 2 to layoutHandler.
 */
package com.sylevo.caibo.activity;

class SevenHappyLayoutRunnable implements Runnable {

	final SevenHappyActivity activity;

	SevenHappyLayoutRunnable(SevenHappyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.topLayoutHeight = activity.topLayout.getHeight();
		activity.contentLayout.setMinimumHeight(activity.bottomLayout.getHeight());
		activity.layoutHandler.sendEmptyMessage(2);
	}
}
