/*
 * Runnable that shows the invite popup, the same effect as InvitePopTask.
 */
package com.sylevo.caibo.activity;

class ShowInvitePopTask implements Runnable {

	final SendblogActivity activity;

	ShowInvitePopTask(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.showInvitePop();

	}

}
