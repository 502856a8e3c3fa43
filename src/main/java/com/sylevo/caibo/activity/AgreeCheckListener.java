package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Toggles the agreement mark of the identification dialog.
 */
class AgreeCheckListener implements View.OnClickListener {

	final CommitOrderActivity activity;

	AgreeCheckListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.agreeImg.setSelected(!activity.agreeImg.isSelected());
	}
}
