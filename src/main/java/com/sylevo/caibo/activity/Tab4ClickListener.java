/*
 * Switches to tab 4's data, resets the summary with 0 and redraws the fourth list; no other list
 * is synced.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class Tab4ClickListener implements View.OnClickListener {
	Tab4ClickListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onClick(View v) {
		activity.applyTabData(activity.getTabData(4));
		activity.refreshSummary(0);
		activity.fourthAdapter.notifyDataSetChanged();
	}
}
