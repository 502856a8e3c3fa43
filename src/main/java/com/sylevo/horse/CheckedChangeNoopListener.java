/*
 * Checked-change listener that keeps an activity reference but ignores every toggle, so state
 * changes on the attached button have no effect.
 */
package com.sylevo.horse;

import android.widget.CompoundButton;

class CheckedChangeNoopListener
		implements
			CompoundButton.OnCheckedChangeListener {
	final HorseActivity activity;

	CheckedChangeNoopListener(
			HorseActivity horseActivity) {
		super();
		activity = horseActivity;
	}

	@Override
	public void onCheckedChanged(
			CompoundButton compoundbutton,
			boolean flag) {
		// do nothing.
	}
}
