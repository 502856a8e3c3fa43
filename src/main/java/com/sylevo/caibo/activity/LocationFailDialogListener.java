package com.sylevo.caibo.activity;

import android.content.Intent;
import android.provider.Settings;

import com.zentarex.control.DialogCallback;

/**
 * Confirming the location-failed dialog opens the system location settings.
 */
class LocationFailDialogListener implements DialogCallback {

	final CommitOrderActivity activity;

	LocationFailDialogListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
		return true;
	}
}
