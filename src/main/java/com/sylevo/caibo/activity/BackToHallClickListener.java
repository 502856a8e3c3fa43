/*
 * Handles a tap that leaves the number-lottery screen: it starts the hall tab activity with
 * FLAG_ACTIVITY_CLEAR_TOP, then finishes the current activity.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class BackToHallClickListener implements View.OnClickListener {
	final NumLotteryActivity activity;
	BackToHallClickListener(NumLotteryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent it = new Intent(activity, GCNewHallTabActivity.class);

		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		activity.startActivity(it);
		activity.finish();
	}
}
