/*
 * Click handler that starts BeiDanActivity with the issue number, auto-follow flag, bet list,
 * selected numbers and play type of the QR activity, all read at the moment of the click.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

class OpenBeiDanClickListener implements View.OnClickListener {

	final BeiDanQRActivity activity;

	OpenBeiDanClickListener(BeiDanQRActivity beiDanQRActivity) {
		activity = beiDanQRActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = BeiDanActivity.createIntent(activity, activity.issueNo,
				activity.isAutoFollow(), activity.betList,
				activity.selectedNums, activity.getPlayType());
		activity.startActivity(intent);
	}
}
