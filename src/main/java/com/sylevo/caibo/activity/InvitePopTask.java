/*
 * Runnable that shows the send page's invite popup when it runs.
 */
package com.sylevo.caibo.activity;

class InvitePopTask implements Runnable {

	final SendblogActivity activity;

	InvitePopTask(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.showInvitePop();

	}

}
