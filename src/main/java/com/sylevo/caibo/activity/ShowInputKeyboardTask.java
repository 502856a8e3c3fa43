/*
 * Runnable that shows the soft keyboard for inputEdit, the same effect as FocusInputTask.
 */
package com.sylevo.caibo.activity;

class ShowInputKeyboardTask implements Runnable {

	final SendblogActivity activity;

	ShowInputKeyboardTask(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.inputMethodManager.showSoftInput(activity.inputEdit, 0);

	}

}
