/*
 * Forwards each checked-state change of a compound button straight to the activity's
 * setAutoFollow, passing the new state unchanged.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

class BaseZuCaiCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BaseZuCaiActivity activity;

	BaseZuCaiCheckedListener(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setAutoFollow(isChecked);
	}
}
