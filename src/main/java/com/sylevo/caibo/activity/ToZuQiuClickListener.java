/*
 * Reopens the football selection screen with this screen's match IDs, single-bet flag, both extras
 * and option text. The current screen is not finished.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class ToZuQiuClickListener implements View.OnClickListener {
	
	final JingcaiQRActivity activity;
	
	ToZuQiuClickListener(JingcaiQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = JingcaiZuQiuNewAcitivity.createIntent(activity,
				activity.getMatchIds(), activity.isSingleBet(),
				activity.extraOne, activity.extraTwo,
				activity.getOptionText());
		activity.startActivity(i);
	}
}
