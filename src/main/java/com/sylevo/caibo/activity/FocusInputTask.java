/*
 * Runnable that asks the input method manager to show the soft keyboard for the inputEdit field.
 */
package com.sylevo.caibo.activity;

class FocusInputTask implements Runnable {

	final SendblogActivity activity;

	FocusInputTask(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.inputMethodManager.showSoftInput(activity.inputEdit, 0);

	}

}
