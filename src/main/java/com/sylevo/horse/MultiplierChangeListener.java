/*
 * Whenever the multiplier control changes, sets yingfuJifen to the new value times totalBetPoints,
 * converted to text by string concatenation.
 */
package com.sylevo.horse;

import android.view.View;

import com.sylevo.widget.mission.AddAndSubValueListener;

class MultiplierChangeListener
		implements
			AddAndSubValueListener {

	final HorseActivity activity;

	MultiplierChangeListener(
			HorseActivity horseActivity) {
		super();
		activity = horseActivity;
	}

	@Override
	public void onValueChanged(View view,
			int value) {
		activity.yingfuJifen
				.setText(value
						* activity.totalBetPoints
						+ "");
	}
}
