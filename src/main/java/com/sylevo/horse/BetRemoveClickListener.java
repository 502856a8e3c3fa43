package com.sylevo.horse;

import android.view.View;

import com.sylevo.caibowin.R;

class BetRemoveClickListener implements View.OnClickListener {

	final HorseActivity activity;
	final View           chipView;

	BetRemoveClickListener(
			HorseActivity horseActivity,
			View chip) {
		super();
		activity = horseActivity;
		chipView = chip;
	}

	@Override
	public void onClick(View view) {
		activity.duyingLayout
				.removeView(chipView);
		int selectedCount = activity
				.getSelectedCount();
		// When the last chip goes, the bet button is reset and made unclickable. This listener
		// sets duyingEnabled; the other two set other flags.
		if (selectedCount < 1) {
			activity.betBtn
					.setBackgroundResource(R.drawable.horse_betbtn);
			activity.betBtn
					.setClickable(false);
			activity.duyingEnabled = true;
		}
	}
}
