/*
 * Handles a city pick in a dialog. The clicked index is resolved through selectedCity.getCity,
 * together with the selected province index, into pendingIndex. Both indexes are returned to the
 * caller with RESULT_OK, and then the activity finishes.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class SetLocationDialogClickListener implements DialogInterface.OnClickListener {
	final SetLocationActivity activity;

	SetLocationDialogClickListener(SetLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pendingIndex = activity.selectedCity.getCity(activity.selectedIndex,
				which, activity.cities);
		Intent intent = new Intent();
		intent.putExtra("province", activity.selectedIndex);
		intent.putExtra("city", activity.pendingIndex);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
