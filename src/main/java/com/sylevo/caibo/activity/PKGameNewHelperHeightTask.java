/*
 * Runnable that copies the first card's current height into the activity's scrollHeight, which the
 * scroll task later reads.
 */
package com.sylevo.caibo.activity;

class PKGameNewHelperHeightTask implements Runnable {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperHeightTask(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollHeight = activity.cards[0].getHeight();
	}
}
