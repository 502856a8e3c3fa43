/*
 * Returns to the hall tab activity and finishes this one. FLAG_ACTIVITY_CLEAR_TOP removes
 * activities stacked above an existing hall instance.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class ZucaiBackToHallListener implements View.OnClickListener {
	final ZucaiLotteryActivity activity;

	ZucaiBackToHallListener(ZucaiLotteryActivity zucaiLotteryActivity) {
		activity = zucaiLotteryActivity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, GCNewHallTabActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
		activity.finish();
	}
}
