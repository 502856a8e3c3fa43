/*
 * On click, opens ShengfuRenJiuActivity built from the current lottery type, issue number,
 * joint-buy flag and bet data, plus the fixed arguments false and "1". This activity is not
 * finished, so Back returns here.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class ShiSiChangQRRenJiuClickListener implements View.OnClickListener {
	final ShiSiChangQRActivity activity;

	ShiSiChangQRRenJiuClickListener(ShiSiChangQRActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent ii = ShengfuRenJiuActivity
				.buildIntent(activity, false,
						activity.lotteryType, activity.issueNo, "1", activity.getJointBuy(), activity.betData);
		activity.startActivity(ii);
	}
}
