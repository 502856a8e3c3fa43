package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Closes the identification dialog; with the agreement marked it is not shown again.
 */
class IdentifyOkListener implements View.OnClickListener {

	final CommitOrderActivity activity;

	IdentifyOkListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.agreeImg.isSelected()) {
			AppSettings.setSettingBoolean(activity, "isCommit", true);
		}
		activity.identifyDialog.dismiss();
	}
}
