/*
 * Handles the open-mode choice dialog. Action 8 records the picked index from args[0], and action
 * 14 applies it: it sets the button text and size, stores the "touzhu_open" setting and sets
 * openMode.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BaseZuCaiEventListener implements DialogCallback {
	final BaseZuCaiActivity activity;

	BaseZuCaiEventListener(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public boolean handleAction(int actionType, Object... args) {
		if (actionType == 8) {
			activity.openModeIndex = (Integer) args[0];
		}
		if (actionType == 14) {
			activity.openModeButton.setText(activity.openModeOptions.get(activity.openModeIndex));
			AppSettings.setSettingString(activity.appContext2, "touzhu_open", activity.openModeOptions.get(activity.openModeIndex));
			if (activity.openModeIndex == 2) {
				activity.openModeButton.setTextSize(12.0F);
			} else {
				activity.openModeButton.setTextSize(15.0F);
			}
			// Index 3 maps to openMode 4, and every other index is stored as-is, so index 2 gives
			// openMode 2.
			activity.openMode = (byte) (activity.openModeIndex == 3 ? 4 : activity.openModeIndex);
		}
		return false;
	}
}
