/*
 * Runnable that calls immControl(true) on the send page when it runs.
 */
package com.sylevo.caibo.activity;

class ImmControlTask implements Runnable {

	final SendblogActivity activity;

	ImmControlTask(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.immControl(true);

	}

}
