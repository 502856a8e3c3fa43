/*
 * On action 1, clears the cached photo path, hides the photo, and enables sending only when typed
 * text remains. Other actions are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class ServerFaqEventListener implements ActionCallback {

	final ServerFAQActivity activity;

	ServerFaqEventListener(ServerFAQActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void onAction(int action, Object... params) {

		if (action == 1) {

			activity.cachePhotoPath = ""; // $NON-NLS-1$

			activity.setPhotoShown(false);

			activity.sendButton.setEnabled(!StringUtils.isEmpty(activity.getInputText()));

		}

	}

}
