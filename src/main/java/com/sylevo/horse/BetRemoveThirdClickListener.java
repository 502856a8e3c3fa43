package com.sylevo.horse;

import android.view.View;

import com.sylevo.caibowin.R;

class BetRemoveThirdClickListener
		implements
			View.OnClickListener {

	final HorseActivity activity;

	final View          chipView;

	BetRemoveThirdClickListener(
			HorseActivity horseActivity, View chip) {
		super();
		activity = horseActivity;
		chipView = chip;
	}

	@Override
	public void onClick(View view) {
		activity.dantLayout
				.removeView(chipView);

		int selectedCount = activity
				.getSelectedCount();
		// When the last chip goes, the bet button is reset and made unclickable. This listener
		// sets dantEnabled, unlike the other two.
		if (selectedCount < 1) {
			activity.betBtn
					.setBackgroundResource(R.drawable.horse_betbtn);
			activity.betBtn
					.setClickable(false);
			activity.dantEnabled = true;
		}
	}
}
