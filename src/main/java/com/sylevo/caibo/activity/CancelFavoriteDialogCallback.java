/*
 * Once the user confirms, sends the cancel-favourite request for tweetId, with its reply going to
 * detailsHandler.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.DialogCallback;

/**
 * Confirms the action kept in pendingAction; only cancel-favourite is set.
 */
class CancelFavoriteDialogCallback implements DialogCallback {

	final BlogDetailsActivity activity;

	CancelFavoriteDialogCallback(BlogDetailsActivity activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		// Both confirm and a matching pendingAction are needed; otherwise nothing is sent.
		if (action == 0 && activity.pendingAction == activity.actionCancelFavorite) {
			RequestSender.getInstance().sendTextItemJ(activity.tweetId, activity.detailsHandler);
			activity.startLogoWaitDialog();
		}
		return true;
	}
}
