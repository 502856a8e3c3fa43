/*
 * Runnable that scrolls the activity's scroll view to scrollHeight. It reads the value current
 * when it runs, so the height task must run first.
 */
package com.sylevo.caibo.activity;

class PKGameNewHelperScrollTask implements Runnable {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperScrollTask(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.scrollTo(0, activity.scrollHeight);
	}
}
