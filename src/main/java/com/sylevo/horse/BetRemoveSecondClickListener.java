package com.sylevo.horse;

import android.view.View;

import com.sylevo.caibowin.R;

class BetRemoveSecondClickListener
		implements
			View.OnClickListener {

	final HorseActivity activity;

	final View          chipView;

	BetRemoveSecondClickListener(
			HorseActivity horseActivity, View chip) {
		super();
		activity = horseActivity;
		chipView = chip;
	}

	@Override
	public void onClick(View view) {
		activity.lianyingLayout
				.removeView(chipView);
		int selectedCount = activity
				.getSelectedCount();
		// When the last chip goes, the bet button is reset and made unclickable. This listener
		// sets lianyingEnabled, unlike the other two.
		if (selectedCount < 1) {
			activity.betBtn
					.setBackgroundResource(R.drawable.horse_betbtn);
			activity.betBtn
					.setClickable(false);
			activity.lianyingEnabled = true;
		}
	}
}
