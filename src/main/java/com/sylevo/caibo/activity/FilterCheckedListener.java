package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * The filter box of the station comments: checked shows only the comments with text ("0"),
 * unchecked all of them; either way the list reloads from page 1.
 */
class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AllCommentActivity activity;

	FilterCheckedListener(AllCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.initLogoWaitDialog(true);
		activity.reloadComments(isChecked ? "0" : "");
	}
}
